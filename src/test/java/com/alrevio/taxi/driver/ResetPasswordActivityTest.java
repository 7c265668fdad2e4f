/*
 * Runs the forgot-password flow from the login screen and ends with a login using the new
 * password. Step one sends the mobile number and the SMS code that waitForSms returns. Step two
 * rejects a mismatched pair and a password that breaks the rules before it accepts a valid one.
 * The login activity opened first stays alive the whole time and is used again for the final
 * login.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ResetPasswordActivity;

import org.junit.Test;

/** Forgot password from the login screen, with the SMS code the backend sent. */
public class ResetPasswordActivityTest extends AppTest {

    @Test
    public void resetWithTheSmsCodeThenLogIn() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.tv_forget_password);
        // The resetPasswordForgot flag marks this launch as the forgot-password case.
        Intent forgot = waitForStart(ResetPasswordActivity.class);
        assertTrue(forgot.getBooleanExtra("resetPasswordForgot", false));

        ResetPasswordActivity reset = open(ResetPasswordActivity.class, forgot);
        type(reset, R.id.et_verify_mobile, "13800000001");
        click(reset, R.id.rtv_btn_sms);
        // The code is only available after the SMS button is clicked, so it is read after that
        // click.
        type(reset, R.id.et_verify_code, waitForSms(null));
        click(reset, R.id.rtv_btn_step_one);

        type(reset, R.id.et_new_password, "Taxi#2025");
        type(reset, R.id.et_repeat_new_password, "Taxi#2026");
        click(reset, R.id.rtv_btn_step_two);
        waitForToast("您两次输入的新密码不一样");
        // A lowercase-only password is refused by the rule check, while "Taxi#2025" is accepted.
        type(reset, R.id.et_new_password, "taxidriver");
        type(reset, R.id.et_repeat_new_password, "taxidriver");
        click(reset, R.id.rtv_btn_step_two);
        waitForToast("您输入的新密码不符合规则，请重新输入");

        type(reset, R.id.et_new_password, "Taxi#2025");
        type(reset, R.id.et_repeat_new_password, "Taxi#2025");
        click(reset, R.id.rtv_btn_step_two);
        // The reset screen finishes itself on success, which returns to the login screen that is
        // still open.
        waitUntil(reset::isFinishing);

        // The login screen opened at the start is reused here.
        type(login, R.id.et_login_mobile, "13800000001");
        type(login, R.id.et_login_password, "Taxi#2025");
        click(login, R.id.rtv_btn_login);
        waitForStart(MainActivity.class);
    }
}
