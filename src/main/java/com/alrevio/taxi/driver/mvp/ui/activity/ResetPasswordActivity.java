/*
 * Drives a two-step password reset screen: step one takes a mobile number and an SMS code, and
 * step two takes the new password twice and hands the code, mobile and password to the presenter.
 * Unless the screen was opened for a forgotten password, the entered mobile must equal the one
 * stored under "mobile" in the "account" store. The text watcher enables or disables the buttons
 * after every edit, and a single 30-second timer gates re-sending the SMS. The back action returns
 * from step two to step one before it closes the screen. On success the screen either just closes,
 * or clears the cache and restarts at login.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.RegexUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.InputFiltersUtil;
import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerResetPasswordComponent;
import com.alrevio.taxi.driver.di.module.ResetPasswordModule;
import com.alrevio.taxi.driver.mvp.contract.ResetPasswordContract;
import com.alrevio.taxi.driver.mvp.presenter.ResetPasswordPresenter;
import com.ruffian.library.widget.RTextView;

import java.util.regex.Pattern;

/**
 * @Desc：重置密码
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter> implements ResetPasswordContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_verify_mobile)
    EditText etVerifyMobile;
    @BindView(R.id.rtv_btn_sms)
    RTextView rtvBtnSms;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.rtl_verify)
    RelativeLayout rtlVerify;
    @BindView(R.id.rtl_new_password)
    RelativeLayout rtlNewPassword;
    @BindView(R.id.rtv_btn_step_one)
    RTextView rtvBtnStepOne;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_repeat_new_password)
    EditText etRepeatNewPassword;
    @BindView(R.id.rtv_btn_step_two)
    RTextView rtvBtnStepTwo;

    /**
     * Running resend cooldown, or null when none runs; onFinish sets it back to null, so null also
     * means the send button may be re-enabled.
     */
    private CountDownTimer cdt;
    /**
     * Which panel is shown, 1 for verification or 2 for the new password; killMyself and the
     * step-one button are the only places that change it.
     */
    private int currentStep = 1;
    /**
     * Set from the launching intent; when true, the entered mobile is not compared with the stored
     * account mobile.
     */
    private boolean isForgot = false;

    //密码强度: 至少包含的字符种类数
    private final static int TYPE_NUM_AT_LEAST = 2;
    /**
     * 特殊字符
     */
    private static final String SPECIAL = "[`~!@#$%^&*()_+\\-=;':,.<>/?]";
    /**
     * 小写字母、大写字母、数字
     */
    private static final String LOWERCASE = "[a-z]";
    private static final String UPPERCASE = "[A-Z]";
    private static final String NUMBER = "[0-9]";

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this view in the module and injects the presenter into
        // mPresenter, which the click handlers use.
        DaggerResetPasswordComponent.builder()
                .appComponent(appComponent)
                .resetPasswordModule(new ResetPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText(R.string.activity_reset_password);
        ImmersionBar.with(this).titleBar(R.id.rtl_title).init();
        // Shows the step-one panel. The three buttons start disabled because afterTextChanged runs
        // only after an edit, so untouched empty fields never enable them.
        setCurrentStep(currentStep);
        rtvBtnStepOne.setEnabled(false);
        rtvBtnStepTwo.setEnabled(false);
        rtvBtnSms.setEnabled(false);
        // Spaces and line breaks are filtered from all four fields, so the equality and regex
        // checks see the typed text without them.
        etVerifyCode.setFilters(new InputFilter[]{InputFiltersUtil.SPACE_AVOID, InputFiltersUtil.LINE_FEED_AVOID});
        etVerifyMobile.setFilters(new InputFilter[]{InputFiltersUtil.SPACE_AVOID, InputFiltersUtil.LINE_FEED_AVOID});
        etNewPassword.setFilters(new InputFilter[]{InputFiltersUtil.SPACE_AVOID, InputFiltersUtil.LINE_FEED_AVOID});
        etRepeatNewPassword.setFilters(new InputFilter[]{InputFiltersUtil.SPACE_AVOID, InputFiltersUtil.LINE_FEED_AVOID});
        if (getIntent() != null) {
            // A missing extra yields false, so the bound-mobile check applies by default.
            isForgot = getIntent().getBooleanExtra("resetPasswordForgot", false);
        }
    }

    @Override
    public void killMyself() {
        // From step two this returns to step one without closing; from step one, or any lower
        // value, it finishes the activity.
        if (currentStep > 1) {
            currentStep -= 1;
            setCurrentStep(currentStep);
        } else {
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.rtv_btn_sms, R.id.rtv_btn_step_one, R.id.rtv_btn_step_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                //返回按钮,返回重置密码步骤,在第一步就直接结束当前界面
                killMyself();
                break;
            case R.id.rtv_btn_sms:
                //发送验证码确认,需要倒计时等待重发后才让点,mPresenter处理接口
                if (RegexUtils.isMobileSimple(etVerifyMobile.getText())) {
                    if (isForgot || TextUtils.equals(etVerifyMobile.getText(), MMKVUtil.getInstance("account").getString("mobile"))) {
                        sendSMSCountDown();
                        mPresenter.sendSMS(etVerifyMobile.getText().toString());
                    } else {
                        showMessage("请输入当前账号绑定的手机号");
                    }
                } else {
                    showMessage("请输入合法手机号");
                }
                break;
            case R.id.rtv_btn_step_one:
                //第一步跳转第二步
                if (isForgot || TextUtils.equals(etVerifyMobile.getText(), MMKVUtil.getInstance("account").getString("mobile"))) {
                    currentStep = 2;
                    setCurrentStep(currentStep);
                } else {
                    showMessage("请输入当前账号绑定的手机号");
                }
                break;
            case R.id.rtv_btn_step_two:
                //最后一步确认修改 ,需要判断两次输入密码是否一致 ,是否符合规则,mPresenter处理zuizhong修改接口
                if (TextUtils.equals(etNewPassword.getText(), etRepeatNewPassword.getText())) {
                    if (check(etNewPassword.getText().toString()))
                        mPresenter.resetPassword(etVerifyCode.getText().toString(), etVerifyMobile.getText().toString(), etRepeatNewPassword.getText().toString());
                    else
                        showMessage("您输入的新密码不符合规则，请重新输入");
                } else {
                    showMessage("您两次输入的新密码不一样");
                }

                break;
            default:
                break;
        }
    }

    @OnTextChanged(value = {R.id.et_verify_mobile, R.id.et_verify_code, R.id.et_new_password, R.id.et_repeat_new_password}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        //这里需要控制两个btn
        if (TextUtils.isEmpty(etVerifyMobile.getText())) {
            rtvBtnSms.setEnabled(false);
        } else {
            // cancel() does not call onFinish, so it is called by hand to restore the label and
            // clear cdt. Only an edit to the mobile field does this; other edits keep the cooldown.
            if (cdt != null && s == etVerifyMobile.getText()) {
                cdt.cancel();
                cdt.onFinish();
            }
            rtvBtnSms.setEnabled(cdt == null);
        }

        // Step one needs both mobile and code non-empty, and step two needs both password fields
        // non-empty; the content rules are enforced only on click.
        if (TextUtils.isEmpty(etVerifyCode.getText()) || TextUtils.isEmpty(etVerifyMobile.getText())) {
            rtvBtnStepOne.setEnabled(false);
        } else {
            rtvBtnStepOne.setEnabled(true);
        }

        if (TextUtils.isEmpty(etNewPassword.getText()) || TextUtils.isEmpty(etRepeatNewPassword.getText()))
            rtvBtnStepTwo.setEnabled(false);
        else rtvBtnStepTwo.setEnabled(true);
    }

    @Override
    public void sendSMSCountDown() {
        // The button is disabled even when a timer already runs; the null check keeps a second
        // call, from the click or from the presenter, from starting another timer.
        rtvBtnSms.setEnabled(false);
        //开启倒计时,一次性对象
        if (cdt == null) {
            cdt = new CountDownTimer(1000 * 30, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so 29500 ms left shows "29s".
                    rtvBtnSms.setText((millisUntilFinished / 1000) + "s");
                }

                @Override
                public void onFinish() {
                    // Re-enables the button and restores its label; afterTextChanged also calls
                    // this by hand after cancel().
                    rtvBtnSms.setEnabled(true);
                    rtvBtnSms.setText("获取验证码");
                    cdt = null;
                }
            }.start();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops further onTick calls from touching the button after the screen is gone.
        if (cdt != null) {
            cdt.cancel();
            cdt = null;
        }
        super.onDestroy();
    }

    @Override
    public void resetSuccess() {
        //忘记密码时直接结束当前界面，否则清除缓存后跳回登录界面
        if (isForgot)
            finish();
        else {
            // The cache is cleared and this screen finished before every activity is killed and
            // the login screen is started.
            LocalUtil.clearSPCache();
            finish();
            ArmsUtils.killAll();
            ArmsUtils.startActivity(LoginActivity.class);
        }
    }

    /**
     * 设置重置密码步骤
     *
     * @param currentStep 步骤
     */
    public void setCurrentStep(int currentStep) {
        // Any value other than 1 or 2 leaves the panel visibility unchanged.
        switch (currentStep) {
            case 1:
                rtlVerify.setVisibility(View.VISIBLE);
                rtlNewPassword.setVisibility(View.GONE);
                break;
            case 2:
                rtlVerify.setVisibility(View.GONE);
                rtlNewPassword.setVisibility(View.VISIBLE);
                break;
            default:
        }
    }

    /**
     * 判断密码复杂程度
     *
     * @param str 密码
     * @return true 合格
     */
    public boolean check(String str) {
        //统计包含的字符种类数
        int level = 0;
        // With isMust true, checkLevel returns 0 when the class is found and -1 when not, so each
        // line adds one per character class present: lowercase, uppercase, digit, special. "Ab"
        // scores 2 and passes, while "abcdef" scores 1 and an empty string 0, and both fail.
        if (checkLevel(true, Pattern.compile(LOWERCASE).matcher(str).find()) == 0) level++;
        if (checkLevel(true, Pattern.compile(UPPERCASE).matcher(str).find()) == 0) level++;
        if (checkLevel(true, Pattern.compile(NUMBER).matcher(str).find()) == 0) level++;
        if (checkLevel(true, Pattern.compile(SPECIAL).matcher(str).find()) == 0) level++;
        return level >= TYPE_NUM_AT_LEAST;
    }

    /**
     * 分数计算
     *
     * @param isMust  是否必须
     * @param isCheck 是否满足
     * @return 分数
     */
    private int checkLevel(boolean isMust, boolean isCheck) {
        // Returns -1 for a required but unmet condition, 1 for an optional met one, and 0
        // otherwise; check only passes isMust true, so it sees only -1 or 0.
        if (isMust && !isCheck) {
            return -1;
        } else if (!isMust && isCheck) {
            return 1;
        } else {
            return 0;
        }
    }
}
