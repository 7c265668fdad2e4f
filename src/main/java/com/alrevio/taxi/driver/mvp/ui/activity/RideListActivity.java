/*
 * Shows the driver's rides in a swipe-to-refresh RecyclerView and switches it among realtime and
 * appointment tabs, a simple "other" list, an unpaid list and, when isSub() holds, a sub ride
 * list. The flags isShowingUnpaid and isSimpleRide, together with defaultCategory, decide which
 * presenter call onResume, onRefresh, the back button and the Paginate load-more callback make.
 * Each of these checks unpaid first, then simple, then isSub(), and otherwise loads the current
 * category. The presenter reports back through showLoading/hideLoading, startLoadMore/endLoadMore,
 * hasRequest and setIsLoadingAll, which drive the spinner, the empty view and paging.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerRideListComponent;
import com.alrevio.taxi.driver.mvp.contract.RideListContract;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.presenter.RideListPresenter;
import com.paginate.Paginate;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

import javax.inject.Inject;

public class RideListActivity extends BaseActivity<RideListPresenter> implements RideListContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_ride_realtime)
    TextView tvRideRealtime;
    @BindView(R.id.tv_ride_appointment)
    TextView tvRideAppointment;
    @BindView(R.id.rtv_bottom_line)
    RTextView rtvBottomLine;
    @BindView(R.id.tv_ride_count)
    TextView tvRideCount;
    @BindView(R.id.rrl_wait_pay)
    RRelativeLayout rrlWaitPay;
    @BindView(R.id.rl_ride)
    RecyclerView rlRide;
    @BindView(R.id.srl_ride)
    SwipeRefreshLayout srlRide;
    @BindView(R.id.ll_no_ride)
    LinearLayout llNoRide;
    @BindView(R.id.iv_no_ride)
    ImageView ivNoRide;
    @BindView(R.id.tv_no_ride)
    TextView tvNoRide;
    @BindView(R.id.ll_choose_group)
    LinearLayout llChooseGroup;

    /**
     * Filled by RideListActivity_MembersInjector when setupActivityComponent calls inject;
     * initData hands it to ArmsUtils.configRecyclerView.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Also set by the injector; initData attaches it to rlRide before Paginate is built on the
     * same RecyclerView.
     */
    @Inject
    RecyclerView.Adapter mAdapter;


    /**
     * Built only once, in initPaginate, and reused afterwards by setIsLoadingAll.
     */
    private Paginate mPaginate;
    /**
     * Set and cleared by the presenter through startLoadMore/endLoadMore; Paginate reads it in
     * isLoading() and asks for no further page while it is true.
     */
    private boolean isLoadingMore;
    /**
     * When true, hasLoadedAllItems reports the list as complete and Paginate stops calling
     * onLoadMore; onRefresh resets it to false.
     */
    private boolean isLoadingAll = false;
    /**
     * Set by tapping the wait-pay banner and cleared by the back button; while it is true,
     * load-more requests are ignored.
     */
    private boolean isShowingUnpaid;
    private boolean isSimpleRide;
    private boolean isSubRide;
    /**
     * Read from the "rideUnpaidCount" extra and defaulting to 0; any nonzero value shows the
     * wait-pay banner.
     */
    private int unpaidCount;
    /**
     * Holds the last realtime/appointment tab; changeCategory never stores a simple category here,
     * so leaving the simple list can return to this tab.
     */
    private EnumEntity.RideCategory defaultCategory = EnumEntity.RideCategory.realtime;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRideListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_ride_list;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        ImmersionBar.with(this)
                .titleBar(R.id.rtl_title)
                .init();
        // Without an intent the count falls back to 0, which hides the banner.
        if (getIntent() != null) {
            unpaidCount = getIntent().getIntExtra("rideUnpaidCount", 0);
        } else {
            unpaidCount = 0;
        }
        // For example, an extra of 3 shows the banner with text reading "You have 3 unpaid
        // orders".
        if (unpaidCount != 0) {
            this.rrlWaitPay.setVisibility(View.VISIBLE);
            tvRideCount.setText("您有"+ unpaidCount +"笔未付款订单");
        } else {
            this.rrlWaitPay.setVisibility(View.GONE);
        }
        // if start from sub call btn, do not show choose group, unpaid btn
        if (isSub()){
            // The sub branch hides the tabs and banner, overriding whatever banner visibility was
            // set just above.
            tvTitle.setText("代驾订单");
            tvOption.setVisibility(View.GONE);
            tvOption.setText("其他订单");
            llChooseGroup.setVisibility(View.GONE);
            rrlWaitPay.setVisibility(View.GONE);
        } else {
            tvTitle.setText("订单列表");
            tvOption.setVisibility(View.VISIBLE);
            tvOption.setText("其他订单");
        }
        // The layout manager is configured first, then the adapter is set, and only then is
        // Paginate attached to rlRide.
        initRecyclerView();
        rlRide.setAdapter(mAdapter);
        initPaginate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These extras are re-read on every resume, so the tab switch repeats each time the
        // activity resumes. changeCategory reads the tabs' getX positions, which only hold real
        // values once the views are laid out, and it fires its own load after the immediate load
        // below.
        if (getIntent().getBooleanExtra("appointSearch", false)) {
            new Handler().postDelayed(()-> changeCategory(EnumEntity.RideCategory.appointment), 500);
        }
        if (getIntent().getBooleanExtra("otherAppointSearch", false)){
            new Handler().postDelayed(()-> changeCategory(EnumEntity.RideCategory.simple), 500);
        }
        // Same mode precedence as onRefresh; true requests the first page.
        if (isShowingUnpaid) {
            mPresenter.rideTaxiDriverListUnpaid();
        } else if (isSimpleRide) {
            mPresenter.simpleRideTaxiDriverList(true);
        } else if (isSub()){
            mPresenter.subRideList(true);
        } else {
            mPresenter.rideTaxiDriverList(true,defaultCategory);
        }

    }

    @Override
    public void showLoading() {
        // The isRefreshing guard stops the spinner state from being set again when it is already
        // in the wanted state.
        if (!srlRide.isRefreshing()) {
            srlRide.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (srlRide.isRefreshing()) {
            srlRide.setRefreshing(false);
        }
    }

    @Override
    public void startLoadMore() {
        isLoadingMore = true;
    }

    @Override
    public void endLoadMore() {
        isLoadingMore = false;
    }

    /**
     * When inside is true the empty view is hidden. Its text depends only on defaultCategory, so
     * an appointment tab shows the "no appointment orders" text and every other mode, including
     * the simple and unpaid lists, shows the "no realtime orders" text.
     */
    @Override
    public void hasRequest(boolean inside) {
        if (defaultCategory == EnumEntity.RideCategory.appointment){
            tvNoRide.setText("暂无预约订单");
        }else{
            tvNoRide.setText("暂无实时订单");
        }
        llNoRide.setVisibility(inside ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setIsLoadingAll(boolean loadingAll) {
        this.isLoadingAll = loadingAll;
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.tv_option, R.id.tv_ride_realtime,R.id.tv_ride_appointment,
            R.id.rrl_wait_pay, R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The option text opens the simple "other" list.
            case R.id.tv_option:
                changeCategory(EnumEntity.RideCategory.simple);
                break;
            case R.id.tv_ride_realtime:
                changeCategory(EnumEntity.RideCategory.realtime);
                break;
            case R.id.tv_ride_appointment:
                changeCategory(EnumEntity.RideCategory.appointment);
                break;
            case R.id.rrl_wait_pay:
                // Taps are ignored while the spinner shows, so the mode changes only when no
                // refresh is on screen.
                if (srlRide.isRefreshing()) return;
                //重置对象显示未付款订单
                isShowingUnpaid = true;
                llChooseGroup.setVisibility(View.GONE);
                rrlWaitPay.setVisibility(View.GONE);
                tvOption.setVisibility(View.GONE);
                tvTitle.setText("待支付订单");
                mPresenter.rideTaxiDriverListUnpaid();
                // Marks the list as complete so Paginate requests no further pages; onLoadMore
                // also returns early in this mode.
                setIsLoadingAll(true);
                break;
            // Back first leaves unpaid mode, then simple mode, and only otherwise closes the
            // activity; each exit restores the title, the tab group and the banner for the current
            // unpaidCount.
            case R.id.btn_back:
                if (isShowingUnpaid) {
                    if (srlRide.isRefreshing()) return;
                    isShowingUnpaid = false;
                    llChooseGroup.setVisibility(View.VISIBLE);
                    tvOption.setVisibility(View.VISIBLE);
                    tvTitle.setText("订单列表");
                    if (unpaidCount != 0) {
                        this.rrlWaitPay.setVisibility(View.VISIBLE);
                        tvRideCount.setText("您有"+ unpaidCount +"笔未付款订单");
                    } else {
                        this.rrlWaitPay.setVisibility(View.GONE);
                    }
                    // Reloads defaultCategory directly rather than through changeCategory, so the
                    // underline and tab colours stay as they were.
                    mPresenter.rideTaxiDriverList(true,defaultCategory);
                } else if (isSimpleRide) {
                    if (srlRide.isRefreshing()) return;
                    isSimpleRide = false;
                    llChooseGroup.setVisibility(View.VISIBLE);
                    tvTitle.setText("订单列表");
                    if (unpaidCount != 0) {
                        this.rrlWaitPay.setVisibility(View.VISIBLE);
                        tvRideCount.setText("您有"+ unpaidCount +"笔未付款订单");
                    } else {
                        this.rrlWaitPay.setVisibility(View.GONE);
                    }
                    tvOption.setVisibility(View.VISIBLE);
                    // Reuses changeCategory so the underline animates back to the stored tab and
                    // its first page loads.
                    changeCategory(defaultCategory);
                } else {
                    killMyself();
                }
                break;
        }
    }
    /**
     * 改变预约和实时目录。对应显示不同的内容。
     */
    private void changeCategory(EnumEntity.RideCategory category) {
        // spare is the horizontal gap between the two tabs. For example, with realtime at x=0 and
        // appointment at x=200, spare is 200: picking realtime animates the underline's
        // translationX from 200 to 0, and any other category animates it from 0 to 200 over 100
        // ms.
        float spare = (tvRideAppointment.getX() - tvRideRealtime.getX());
        float fromX = 0;
        float toX = 0;
        if (category == EnumEntity.RideCategory.realtime) {
            fromX = spare;
            toX = 0;
        } else {
            fromX = 0;
            toX = spare;
        }
        ObjectAnimator moveAnim = ObjectAnimator.ofFloat(rtvBottomLine, "translationX", fromX, toX);
        moveAnim.setDuration(100);
        moveAnim.start();
        // Only categories for which isRideCategorySimple is false replace defaultCategory; the
        // others leave it unchanged.
        if (!EnumEntity.isRideCategorySimple(category)) {
            defaultCategory = category;
        }
        if (category == EnumEntity.RideCategory.realtime) {
            tvRideRealtime.setTextColor(ContextCompat.getColor(this, R.color.ride_list_type_picked));
            tvRideAppointment.setTextColor(ContextCompat.getColor(this, R.color.ride_list_type_unpicked));
            mPresenter.rideTaxiDriverList(true, defaultCategory);
        } else if (category == EnumEntity.RideCategory.appointment) {
            tvRideRealtime.setTextColor(ContextCompat.getColor(this, R.color.ride_list_type_unpicked));
            tvRideAppointment.setTextColor(ContextCompat.getColor(this, R.color.ride_list_type_picked));
            mPresenter.rideTaxiDriverList(true, defaultCategory);
        } else if (EnumEntity.isRideCategorySimple(category)) {
            isSimpleRide = true;
            llChooseGroup.setVisibility(View.GONE);
            rrlWaitPay.setVisibility(View.GONE);
            tvTitle.setText("其他订单");
            tvOption.setVisibility(View.GONE);
            mPresenter.simpleRideTaxiDriverList(true);
        } else if (category == EnumEntity.RideCategory.designated_call){
            mPresenter.subRideList(true);
            isSubRide = true;
            llChooseGroup.setVisibility(View.GONE);
            rrlWaitPay.setVisibility(View.GONE);
            tvTitle.setText("其他订单");
            tvOption.setVisibility(View.GONE);
        }
    }

    /**
     * Registers this activity as the swipe listener, so a pull calls onRefresh.
     */
    private void initRecyclerView() {
        srlRide.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rlRide, mLayoutManager);
    }

    @Override
    public void onRefresh() {
        setIsLoadingAll(false);
        if (isShowingUnpaid) {
            mPresenter.rideTaxiDriverListUnpaid();
        } else if (isSimpleRide) {
            mPresenter.simpleRideTaxiDriverList(true);
        } else if (isSub()){
            mPresenter.subRideList(true);
        } else {
            mPresenter.rideTaxiDriverList(true, defaultCategory);
        }

    }

    /**
     * The null check keeps a repeated call from attaching a second Paginate to the same
     * RecyclerView.
     */
    private void initPaginate() {
        if (mPaginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // The unpaid list never pages.
                    if (isShowingUnpaid) return;
                    if (isSimpleRide) {
                        // false asks for the next page instead of a fresh first page.
                        mPresenter.simpleRideTaxiDriverList(false);
                    } else if (isSub()){
                        mPresenter.subRideList(false);
                    } else {
                        mPresenter.rideTaxiDriverList(false, defaultCategory);
                    }
                }

                @Override
                public boolean isLoading() {
                    return isLoadingMore;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return isLoadingAll;
                }
            };
            mPaginate = Paginate.with(rlRide, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            // At build time isLoadingAll is normally false, so Paginate starts out expecting more
            // data.
            mPaginate.setHasMoreDataToLoad(!isLoadingAll);
        }
    }
}
