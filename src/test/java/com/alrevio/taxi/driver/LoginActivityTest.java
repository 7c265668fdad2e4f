/*
 * Drives the login screen through two field checks, a rejected password and an accepted one, then
 * checks what the sign-in leaves in the account store.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;

import org.junit.Test;

/** The login screen checks its fields, and the backend's answer decides what follows. */
public class LoginActivityTest extends AppTest {

    @Test
    public void emptyFieldsWrongPasswordThenLogin() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // With both fields empty the mobile-number toast must come first, and the password check
        // is reached only after a mobile is typed.
        click(login, R.id.rtv_btn_login);
        waitForToast("请输入手机号");
        type(login, R.id.et_login_mobile, "13800000001");
        click(login, R.id.rtv_btn_login);
        waitForToast("请输入密码");

        type(login, R.id.et_login_password, "wrong");
        click(login, R.id.rtv_btn_login);
        waitForToast("账号或密码不正确");

        type(login, R.id.et_login_password, "Driver#2024");
        click(login, R.id.rtv_btn_login);
        // Success is judged by MainActivity starting and by the account store then holding a token
        // and driver id 1001.
        waitForStart(MainActivity.class);
        assertFalse(MMKVUtil.getInstance("account").getString("token").isEmpty());
        assertEquals(1001L, MMKVUtil.getInstance("account").getLong("driverId"));
        // The password is not kept on the device.
        assertEquals("", MMKVUtil.getInstance("account").getString("password", ""));
    }
}
