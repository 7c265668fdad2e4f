/*
 * Drives a referral screen: a ViewPager whose pages are the views held in mCodes, two text tabs
 * that switch pages, and a button that opens a reward-rules web page. initData fills mCodes with
 * one inflated page, attaches the adapter and page listener, and then asks the presenter for a
 * code and for the reward amounts. Results come back through view callbacks. setCode takes an
 * image URL and setRecommendCode takes text encoded into a bitmap; both draw into iv_code on page
 * 0. setReward stores the amounts that the tab labels and the rules link read later. Selecting a
 * page restyles the tabs through setViewsWithPosition.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerShowRecommendCodeComponent;
import com.alrevio.taxi.driver.mvp.contract.ShowRecommendCodeContract;
import com.alrevio.taxi.driver.mvp.presenter.ShowRecommendCodePresenter;
import com.ruffian.library.widget.RTextView;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ShowRecommendCodeActivity extends BaseActivity<ShowRecommendCodePresenter> implements ShowRecommendCodeContract.View, ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_app_rec)
    TextView tvAppRec;
    @BindView(R.id.tv_wxapp_rec)
    TextView tvWxappRec;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;

    /**
     * Pages of vpPager, indexed by position. The list is null until initData fills it, so the
     * adapter must not be attached earlier, because getCount reads its size. Index 0 holds the
     * page whose iv_code receives every code image.
     */
    private List<View> mCodes;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rtv_sale_detail)
    RTextView rtvSaleDetail;
    private String url;

    /**
     * Reward amounts as strings. Both are null until setReward runs; after that neither is empty,
     * because empty input is replaced by "0".
     */
    private String appAmount, wxAppAmount;

    /**
     * Uses each page View itself as the page key: instantiateItem adds the view to the container
     * and returns it, and isViewFromObject matches by reference.
     */
    private PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mCodes.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(mCodes.get(position));
            return mCodes.get(position);
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app-wide component and this view, then injects
        // the presenter that initData calls.
        DaggerShowRecommendCodeComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_recommend_code;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("推荐乘客");
        // Fits the title bar under the status bar and switches the status bar icons to dark.
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();
        mCodes = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        mCodes.add(inflater.inflate(R.layout.item_wxapp_code, null));
        vpPager.addOnPageChangeListener(this);
        vpPager.setAdapter(mPagerAdapter);
        // The requests come last so their result callbacks find the pager and page 0 already in
        // place.
        mPresenter.getCode();
        mPresenter.getRecommendReward();
    }

    @OnClick({R.id.btn_back, R.id.tv_app_rec, R.id.rtv_sale_detail, R.id.tv_wxapp_rec})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.tv_app_rec:
                // The boolean asks the pager to scroll smoothly rather than jump.
                vpPager.setCurrentItem(0, true);
                break;
            case R.id.tv_wxapp_rec:
                vpPager.setCurrentItem(1, true);
                break;
            case R.id.rtv_sale_detail:
                // Both amounts come from setReward, which stores "0" for empty values; the reward
                // is loaded in initData.
                Timber.e("https://taxi-online.example/rule-h5/index.html?app=" + appAmount + "&wxapp=" + wxAppAmount);
                // Example: with appAmount "5" and wxAppAmount "0", the rules page opens with the
                // query app=5&wxapp=0.
                launchActivity(new Intent(this, InAppWebActivity.class)
                        .putExtra("url", "https://taxi-online.example/rule-h5/index.html?app=" + appAmount + "&wxapp=" + wxAppAmount));
                break;
        }
    }

    @Override
    public void setCode(String url) {
        // Loads a code image from a URL into page 0. Loading is hidden on success and on failure,
        // and a failure shows a message. Returning false from both callbacks lets Glide finish with its
        // normal handling of the target.
        GlideArms
                .with(this)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ShowRecommendCodeActivity.this.hideLoading();
                        ShowRecommendCodeActivity.this.showMessage("加载失败，请稍后再试");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ShowRecommendCodeActivity.this.hideLoading();
                        return false;
                    }
                })
                .into((ImageView) mCodes.get(0).findViewById(R.id.iv_code));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the amounts, and sets the app tab label and the rules-button visibility from whether
     * app is empty. tvType is rewritten only while tvAppRec is disabled, which
     * setViewsWithPosition uses to mark page 0 as current; on page 1 the label set there stays.
     */
    @Override
    public void setReward(String app, String wxApp) {
        if (TextUtils.isEmpty(app)) {
            // Normalised so that the rules link and setViewsWithPosition see "0" instead of an
            // empty value.
            app = "0";
            tvAppRec.setText("推广APP");
            rtvSaleDetail.setVisibility(View.GONE);
            if (!tvAppRec.isEnabled()) {
                tvType.setText("推广收款码");
            }
        } else {
            tvAppRec.setText("推荐有奖");
            rtvSaleDetail.setVisibility(View.VISIBLE);
            if (!tvAppRec.isEnabled()) {
                tvType.setText("推荐有奖");
            }
        }

        appAmount = app;

        wxAppAmount = TextUtils.isEmpty(wxApp) ? "0" : wxApp;
    }

    @Override
    public void setRecommendCode(String url) {
        this.url = url;
        createCode(url);
    }

    private void createCode(String content) {
        // Empty or null content draws nothing, but hideLoading below still runs, so the loading
        // state ends either way.
        if (!TextUtils.isEmpty(content)) {
            // Encodes the content into a 200 by 200 bitmap, with the final argument null.
            Bitmap bitmap = CodeUtils.createImage(content, 200, 200, null);
            GlideArms
                    .with(this)
                    .load(bitmap)
                    .into((ImageView) mCodes.get(0).findViewById(R.id.iv_code));
        }

        hideLoading();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    /**
     * Marks the current tab by disabling it and giving it the highlight colour, enables the other
     * tab, and sets tvType. Positions other than 0 and 1 change nothing.
     */
    private void setViewsWithPosition(int position) {
        // 0: app; 1: 微信小程序
        switch (position) {
            case 0:
                tvAppRec.setEnabled(false);
                tvAppRec.setTextColor(Color.parseColor("#7B0C09"));
                tvWxappRec.setEnabled(true);
                tvWxappRec.setTextColor(Color.parseColor("#FFFFFF"));
                // Treats "0", empty, or null (before setReward runs) as no reward. For example,
                // appAmount "0" yields the same label setReward shows for an empty amount, while
                // "5" yields the reward label.
                tvType.setText((TextUtils.equals("0", appAmount) || TextUtils.isEmpty(appAmount)) ? "推广收款码" : "推荐有奖");
                break;
            case 1:
                tvAppRec.setEnabled(true);
                tvAppRec.setTextColor(Color.parseColor("#FFFFFF"));
                tvWxappRec.setEnabled(false);
                tvWxappRec.setTextColor(Color.parseColor("#7B0C09"));
                tvType.setText("推广小程序");
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Called by the pager on each page change, including changes started by taps on the tab
        // views.
        setViewsWithPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
