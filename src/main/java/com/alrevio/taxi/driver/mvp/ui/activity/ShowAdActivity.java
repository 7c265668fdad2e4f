/*
 * Ad screen driven entirely by intent extras. The image address goes to the presenter, which loads
 * it into the image view. A tap on the image reads the target address and category to decide what
 * to open. The screen closes only when a target page is actually launched, while the close button
 * always closes it.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerShowAdComponent;
import com.alrevio.taxi.driver.di.module.ShowAdModule;
import com.alrevio.taxi.driver.mvp.contract.ShowAdContract;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.presenter.ShowAdPresenter;

/**
 * @Desc：首页广告
 * Shows the ad image from the "adImageUrl" extra. Tapping it opens "adPointTo": in the simple web
 * page for a webredirect ad, in the in-app web page for an inappredirect ad; a view ad only shows.
 */
public class ShowAdActivity extends BaseActivity<ShowAdPresenter> implements ShowAdContract.View {
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerShowAdComponent
                .builder()
                .appComponent(appComponent)
                .showAdModule(new ShowAdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_show_ad;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // If the extra is absent, the presenter receives null.
        mPresenter.setAdImage(getIntent().getStringExtra("adImageUrl"), ivAd);
    }

    @OnClick({R.id.iv_ad, R.id.iv_ad_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ad:
                // The extras are read at click time rather than stored in fields.
                String pointTo = getIntent().getStringExtra("adPointTo");
                String category = getIntent().getStringExtra("adShowCategory");
                // With no target address the tap is ignored and the ad stays on screen.
                if (TextUtils.isEmpty(pointTo)) {
                    return;
                }
                // Categories are matched by enum constant name, so a missing or unknown category
                // matches neither branch and leaves the ad open. For example, "webredirect" with
                // an address set opens the simple web page and then finishes.
                if (EnumEntity.ADCategory.webredirect.name().equals(category)) {
                    launchActivity(new Intent(this, SimpleWebActivity.class).putExtra(SimpleWebActivity.URL, pointTo));
                } else if (EnumEntity.ADCategory.inappredirect.name().equals(category)) {
                    launchActivity(new Intent(this, InAppWebActivity.class).putExtra(InAppWebActivity.URL, pointTo));
                } else {
                    return;
                }
                // Reached only after one of the two launches, so the ad closes behind the page it
                // opened.
                killMyself();
                break;
            case R.id.iv_ad_close:
                killMyself();
                break;
            default:
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
