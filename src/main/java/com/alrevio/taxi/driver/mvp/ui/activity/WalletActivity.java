/*
 * Shows the driver's account flow list, which can be filtered by all, income or expense and by a
 * picked day, with pull-to-refresh and paging. initData reads today's amount from the intent, then
 * sets up the recycler, pagination and date picker, and calls updateFilter(all) to start the first
 * presenter load. The presenter answers through the View methods, which drive the swipe indicator,
 * the empty state and the paging flags read by Paginate. lastData and lastPosition track the one
 * expanded row, and every reload resets them to null and -1 because old positions no longer apply.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.contrarywind.view.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerWalletComponent;
import com.alrevio.taxi.driver.di.module.WalletModule;
import com.alrevio.taxi.driver.mvp.contract.WalletContract;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.model.entity.Flow;
import com.alrevio.taxi.driver.mvp.presenter.WalletPresenter;
import com.alrevio.taxi.driver.mvp.ui.adapter.FlowAdapter;
import com.paginate.Paginate;
import com.ruffian.library.widget.RTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * 账户明细
 */
public class WalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.View, SwipeRefreshLayout.OnRefreshListener, DefaultAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;

    @BindView(R.id.tv_i_o)
    TextView tvIO;
    @BindView(R.id.tv_i)
    TextView tvI;
    @BindView(R.id.tv_o)
    TextView tvO;
    @BindView(R.id.rtv_i_o)
    RTextView rtvIO;
    @BindView(R.id.rtv_i)
    RTextView rtvI;
    @BindView(R.id.rtv_o)
    RTextView rtvO;

    @BindView(R.id.rl_flow)
    RecyclerView rlFlow;
    @BindView(R.id.srl_flow)
    SwipeRefreshLayout srlFlow;
    @BindView(R.id.iv_no_flow)
    ImageView ivNoFlow;
    @BindView(R.id.tv_no_flow)
    TextView tvNoFlow;
    @BindView(R.id.ll_no_flow)
    LinearLayout llNoFlow;
    @BindView(R.id.tv_today_flow)
    TextView tvTodayFlow;
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    private Paginate mPaginate;
    /**
     * Set by the presenter through startLoadMore and endLoadMore, and read by Paginate's isLoading
     * so no new page is requested while one is in flight.
     */
    private boolean isLoadingMore;
    /**
     * Returned to Paginate from hasLoadedAllItems; true means paging stops.
     */
    private boolean isLoadingAll = false;
    /**
     * Turns the picked date into searchDay as year-month-day, for example 2-digit month and day
     * after a 4-digit year.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The filter passed on every getFlowList call, and used by hasRequest to choose the
     * empty-state image and text.
     */
    private EnumEntity.FlowInOut currentType = EnumEntity.FlowInOut.all;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWalletComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .walletModule(new WalletModule(this))
                .build()
                .inject(this);
    }

    /**
     * Today's total from the intent extra "driverFlowToday", or 0 when the extra is absent.
     */
    private double todayAmount;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_wallet;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        todayAmount = getIntent().getDoubleExtra("driverFlowToday", 0d);
        tvTitle.setText(R.string.activity_wallet);
        tvOption.setText("其他收入");
        tvOption.setVisibility(View.VISIBLE);
        ImmersionBar.with(this).titleBar(R.id.rtl_title).init();
        initRecyclerView();
        rlFlow.setAdapter(mAdapter);
        ((FlowAdapter) mAdapter).setOnItemClickListener(this);
        // Must run before updateFilter below, because updateFilter calls setIsLoadingAll, which
        // dereferences mPaginate.
        initPaginate();
        initTimePicker();
        // The first load runs with searchDay still null, since no day has been picked yet.
        updateFilter(EnumEntity.FlowInOut.all);

        // Shows today's total as two spans: the formatted amount at 33dp in bold, then the
        // currency label at 17dp in another color.
        SpanUtils.with(tvTodayFlow)
                .append(LocalUtil.simpleFormatNumber(todayAmount))
                .setFontSize(SizeUtils.dp2px(33), false)
                .setForegroundColor(Color.parseColor("#FF5E30"))
                .setBold()
                .append(" 元").setFontSize(SizeUtils.dp2px(17), false)
                .setForegroundColor(Color.parseColor("#333436"))
                .create();

    }

    @Override
    public void showLoading() {
        // The check avoids setting a state the indicator is already in; hideLoading mirrors it.
        if (!srlFlow.isRefreshing()) {
            srlFlow.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (srlFlow.isRefreshing()) {
            srlFlow.setRefreshing(false);
        }
    }

    @OnClick({R.id.btn_back, R.id.rl_i_o, R.id.rl_o, R.id.rl_i, R.id.tv_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.rl_i_o:
                updateFilter(EnumEntity.FlowInOut.all);
                break;
            case R.id.rl_i:
                updateFilter(EnumEntity.FlowInOut.income);
                break;
            case R.id.rl_o:
                updateFilter(EnumEntity.FlowInOut.expense);
                break;
            case R.id.tv_option:
                launchActivity(new Intent(this, CashFlowActivity.class));
                break;
        }
    }

    /**
     * Records the filter, clears the expanded-row tracking, and requests the list for the current
     * searchDay. It then restyles the three tabs: the chosen label is bold in ride_pop_text, the
     * others are in pay_item_text_tip_light, and only the chosen RTextView indicator stays
     * visible.
     */
    public void updateFilter(EnumEntity.FlowInOut currentType) {
        this.currentType = currentType;
        lastData = null;
        lastPosition = -1;
        mPresenter.getFlowList(currentType, searchDay);
        // Clears isLoadingAll so Paginate may page again for the new filter.
        setIsLoadingAll(false);
        switch (currentType) {
            case all:
                SpanUtils.with(tvIO).append("全部").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.ride_pop_text)).create();
                SpanUtils.with(tvI).append("仅收入").setForegroundColor(ContextCompat.getColor(this, R.color.pay_item_text_tip_light)).create();
                SpanUtils.with(tvO).append("仅支出").setForegroundColor(ContextCompat.getColor(this, R.color.pay_item_text_tip_light)).create();

                rtvIO.setVisibility(View.VISIBLE);
                rtvI.setVisibility(View.GONE);
                rtvO.setVisibility(View.GONE);
                break;
            case income:
                SpanUtils.with(tvIO).append("全部").setForegroundColor(ContextCompat.getColor(this, R.color.pay_item_text_tip_light)).create();
                SpanUtils.with(tvI).append("仅收入").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.ride_pop_text)).create();
                SpanUtils.with(tvO).append("仅支出").setForegroundColor(ContextCompat.getColor(this, R.color.pay_item_text_tip_light)).create();
                rtvIO.setVisibility(View.GONE);
                rtvI.setVisibility(View.VISIBLE);
                rtvO.setVisibility(View.GONE);
                break;
            case expense:
                SpanUtils.with(tvIO).append("全部").setForegroundColor(ContextCompat.getColor(this, R.color.pay_item_text_tip_light)).create();
                SpanUtils.with(tvI).append("仅收入").setForegroundColor(ContextCompat.getColor(this, R.color.pay_item_text_tip_light)).create();
                SpanUtils.with(tvO).append("仅支出").setBold().setForegroundColor(ContextCompat.getColor(this, R.color.ride_pop_text)).create();
                rtvIO.setVisibility(View.GONE);
                rtvI.setVisibility(View.GONE);
                rtvO.setVisibility(View.VISIBLE);
                break;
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

    @Override
    public void hasRequest(boolean hasData) {
        // Any type that is neither all nor income falls through to the expense image and text.
        if (currentType == EnumEntity.FlowInOut.all) {
            ivNoFlow.setImageResource(R.drawable.svg_no_flow);
            tvNoFlow.setText("暂无账户明细");
        } else if (currentType == EnumEntity.FlowInOut.income) {
            ivNoFlow.setImageResource(R.drawable.svg_no_flow_in);
            tvNoFlow.setText("暂无收入明细");
        } else {
            ivNoFlow.setImageResource(R.drawable.svg_no_flow_out);
            tvNoFlow.setText("暂无支出明细");
        }
        // The empty-state layout shows only when the presenter reports no data.
        llNoFlow.setVisibility(hasData ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setIsLoadingAll(boolean isLoadingAll) {
        this.isLoadingAll = isLoadingAll;
        // Passes false to Paginate whatever the argument, so each call also turns off Paginate's
        // more-data state.
        mPaginate.setHasMoreDataToLoad(false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    private String searchDay;
    private TimePickerView timePickerView;

    /**
     * Builds a picker with year, month and day columns only. It ranges from the epoch up to now
     * and opens on today. On confirm, the date becomes searchDay, the expanded-row tracking is
     * cleared, and the list reloads from the start for that day with the three-argument
     * getFlowList. In the custom layout, submit calls returnData to fire that callback and then
     * dismisses, while cancel only dismisses.
     */
    public void initTimePicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.setTimeInMillis(0);
        endDate.setTimeInMillis(System.currentTimeMillis());
        selectedDate.setTimeInMillis(System.currentTimeMillis());
        timePickerView = new TimePickerBuilder(this, (date, v1) -> {
            searchDay = df.format(date);
            lastData = null;
            lastPosition = -1;
            mPresenter.getFlowList(true, currentType, searchDay);
        })
                .setLayoutRes(R.layout.dialog_time_picker, v -> {
                    final View btnSubmit = v.findViewById(R.id.btnSubmit);
                    btnSubmit.setOnClickListener(v1 -> {
                        timePickerView.returnData();
                        timePickerView.dismiss();
                    });
                    v.findViewById(R.id.btnCancel).setOnClickListener(v12 -> {
                        timePickerView.dismiss();
                    });
                })
                .setType(new boolean[]{true, true, true, false, false, false})//分别代表年月日时分秒
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(20)//标题文字大小
                .setLineSpacingMultiplier(3f)
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setSubmitColor(0xFF004783)//确定按钮文字颜色
                .setCancelColor(0xFF000000)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDividerColor(0xFF004783)//设置分割线的颜色
                .setOutSideColor(0xA0494C5B)//设置外部遮罩颜色
                .setDividerType(WheelView.DividerType.WRAP)//设置分隔线的类型
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)
                .build();

        // When the picker has a dialog, its container is stretched to full width, and the window
        // slides up from the bottom with a light dim.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // This replaces the BOTTOM gravity given to the constructor; bottom placement comes
            // from the window gravity set below.
            params.gravity = Gravity.CENTER;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    private void initRecyclerView() {
        srlFlow.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(rlFlow, mLayoutManager);
    }

    /**
     * The null check means only the first call builds Paginate. A threshold of 2 asks for the next
     * page once the list is scrolled within two items of its end.
     */
    private void initPaginate() {
        if (null == mPaginate) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // Next pages are asked for with refresh false and a null day; the presenter
                    // decides how that null is treated.
                    mPresenter.getFlowList(false, currentType, null);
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
            mPaginate = Paginate.with(rlFlow, callbacks)
                    .setLoadingTriggerThreshold(2)
                    .build();
            // isLoadingAll is still false on the first call, so this starts Paginate with more
            // data to load.
            mPaginate.setHasMoreDataToLoad(!isLoadingAll);
        }
    }

    @Override
    public void onRefresh() {
        setIsLoadingAll(false);
        lastData = null;
        lastPosition = -1;
        mPresenter.getFlowList(true, currentType, null);
    }

    /**
     * lastData and lastPosition always change together; null and -1 mean no row is expanded.
     */
    public Flow lastData;
    public int lastPosition = -1;

    /**
     * Rows of type 1 open the date picker. Any other row toggles: tapping the expanded row
     * collapses it, and tapping a different row first collapses the previous one, if any, then
     * expands the tapped one. Each change is written back through setFlowList and the row is
     * redrawn. For example, with row 3 expanded, tapping 5 collapses 3 and expands 5; tapping 5
     * again collapses it and resets the tracking to -1.
     */
    @Override
    public void onItemClick(View view, int viewType, Object data, int position) {
        final Flow flowList = (Flow) data;
        if (flowList.type == 1) {//时间选择器
            timePickerView.show();//弹出时间选择器
        } else {
            if (lastPosition == position) {
                lastData.expended = false;
                mPresenter.setFlowList(lastPosition, lastData);
                mAdapter.notifyItemChanged(lastPosition);

                lastData = null;
                lastPosition = -1;
            } else {
                if (lastPosition != -1 && null != lastData) {
                    lastData.expended = false;
                    mPresenter.setFlowList(lastPosition, lastData);
                    mAdapter.notifyItemChanged(lastPosition);
                }
                lastPosition = position;
                lastData = flowList;
                lastData.expended = true;
                mPresenter.setFlowList(lastPosition, lastData);
                mAdapter.notifyItemChanged(position);
            }
        }
    }
}
