package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegate;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ProfileActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

/** The profile from the stand-in, night mode and logout. */
public class ProfileActivityTest extends AppTest {

    @After
    public void dayMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void profileNightModeAndLogout() throws Exception {
        loggedIn();
        ProfileActivity screen = open(ProfileActivity.class, new Intent());
        waitUntil(() -> "王建国".contentEquals(text(screen, R.id.tv_driver_name)));
        assertEquals("苏A·12345", text(screen, R.id.rtv_taxi_plate_number));
        waitUntil(() -> "您有2笔未付款订单".contentEquals(text(screen, R.id.tv_ride_tip)));
        assertEquals("****", text(screen, R.id.tv_driver_saving));
        click(screen, R.id.iv_show_save);
        assertEquals("356.8", text(screen, R.id.tv_driver_saving));

        click(screen, R.id.ll_dark);
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        modes.getContentView().findViewById(R.id.rtv_btn_dark).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, MMKVUtil.getInstance("account").getInt("nightMode"));

        String token = MMKVUtil.getInstance("account").getString("token");
        ProfileActivity again = open(ProfileActivity.class, new Intent());
        click(again, R.id.rtv_btn_logout);
        waitForStart(LoginActivity.class);
        assertTrue(again.isFinishing());
        assertEquals("", MMKVUtil.getInstance("account").getString("token", ""));
        assertEquals(401, status(token));
    }

    @Test
    public void logoutRefusedByTheServerStillSignsOut() throws Exception {
        loggedIn();
        String token = MMKVUtil.getInstance("account").getString("token");
        ProfileActivity screen = open(ProfileActivity.class, new Intent());
        waitUntil(() -> "王建国".contentEquals(text(screen, R.id.tv_driver_name)));
        MMKVUtil.getInstance("account").put("token", "expired");
        click(screen, R.id.rtv_btn_logout);
        waitForStart(LoginActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals("", MMKVUtil.getInstance("account").getString("token", ""));
        assertEquals(200, status(token));
    }

    /** The stand-in's HTTP status for a request made with the token. */
    static int status(String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.driver.example/v1/driver/balance").openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        return connection.getResponseCode();
    }
}
