/*
 * Shows a news item as an image. initData shows loading, requests the news from the presenter and
 * sets the title. The presenter answers through setNewsContent with an image url, which hides the
 * text title, shows the zoomable image view and passes both back to the presenter to load. The
 * back button finishes the activity.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerRewardNewsComponent;
import com.alrevio.taxi.driver.di.module.RewardNewsModule;
import com.alrevio.taxi.driver.mvp.contract.RewardNewsContract;
import com.alrevio.taxi.driver.mvp.presenter.RewardNewsPresenter;
import com.alrevio.taxi.driver.mvp.ui.widget.ZoomImageView;

public class RewardNewsActivity extends BaseActivity<RewardNewsPresenter> implements RewardNewsContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.iv_news_content)
    ZoomImageView ivNewsContent;


    /**
     * Builds the component with a module that holds this view and injects the presenter before
     * initData uses it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRewardNewsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .rewardNewsModule(new RewardNewsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reward_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The loading indicator is shown before the request is made, so it is already visible
        // while the presenter works.
        showLoading();
        mPresenter.getRewardNews();
        tvTitle.setText("最新活动");
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * The text title stays visible until a url arrives; this swap then leaves only the image view
     * showing.
     */
    @Override
    public void setNewsContent(String url) {
        tvNewsTitle.setVisibility(View.GONE);
        ivNewsContent.setVisibility(View.VISIBLE);
        mPresenter.setImage(url,ivNewsContent);
    }
}
