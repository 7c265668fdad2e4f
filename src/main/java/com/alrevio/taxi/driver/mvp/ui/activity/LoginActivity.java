/*
 * A login screen that passes the typed mobile number and password to the presenter. When the
 * presenter reports success through loginSuccess, it starts the next screen and closes itself.
 * Both fields get input filters, and the mobile field is prefilled from the account store. The
 * next screen is the main one unless the launching intent carried a waiting deep link.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.InputFiltersUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerLoginComponent;
import com.alrevio.taxi.driver.di.module.LoginModule;
import com.alrevio.taxi.driver.mvp.contract.LoginContract;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.presenter.LoginPresenter;

/**
 * @Desc：登录
 * A deep link that arrived before login comes as the "waitLoginScheme" extra (JSON of
 * SchemeIntent) and is opened instead of the main screen once the login succeeds.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.et_login_mobile)
    EditText etLoginMobile;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;

    /**
     * Unlike the other screens here, the view reaches the component through a LoginModule built
     * with this activity, not through a builder view call.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Both fields get the same two filters from InputFiltersUtil, which act as text is
        // entered.
        etLoginMobile.setFilters(new InputFilter[]{InputFiltersUtil.SPACE_AVOID, InputFiltersUtil.LINE_FEED_AVOID});
        etLoginPassword.setFilters(new InputFilter[]{InputFiltersUtil.SPACE_AVOID, InputFiltersUtil.LINE_FEED_AVOID});
        // The last account used is filled in again.
        etLoginMobile.setText(MMKVUtil.getInstance("account").getString("mobile"));
    }

    @OnClick({R.id.rtv_btn_login, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rtv_btn_login:
                // Text is passed as typed, untrimmed and without an empty check on this side.
                mPresenter.login(etLoginMobile.getText().toString(), etLoginPassword.getText().toString());
                break;
            case R.id.tv_forget_password:
                launchActivity(new Intent(this, ResetPasswordActivity.class).putExtra("resetPasswordForgot", true));
                break;
            default:
                break;
        }
    }

    @Override
    public void loginSuccess() {
        // Read from this activity's own intent, so the deep link survives only if whoever started
        // the login passed the extra along.
        String scheme = getIntent().getStringExtra("waitLoginScheme");
        // A missing extra and an empty string both lead to the main screen.
        if (TextUtils.isEmpty(scheme)) {
            launchActivity(new Intent(this, MainActivity.class));
        } else {
            // The same page the splash screen opens for a logged-in user; it returns to the main
            // screen when closed.
            OtherEntity.SchemeIntent schemeIntent = GsonUtils.fromJson(scheme, OtherEntity.SchemeIntent.class);
            // Only the url and isFinishToMain values of the decoded SchemeIntent are forwarded to
            // the web page.
            launchActivity(new Intent(this, InAppWebActivity.class)
                    .putExtra("finishToMain", schemeIntent.isFinishToMain)
                    .putExtra(InAppWebActivity.URL, schemeIntent.url));
        }
        // Runs in both branches after the next screen starts, so pressing back does not return to
        // the login screen.
        killMyself();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
