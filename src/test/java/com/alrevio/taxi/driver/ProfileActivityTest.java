/*
 * Checks the profile screen's data from the backend, the night-mode choice and logout. Logout must
 * clear the local token whether the server accepts it or not. status() makes a raw HTTP request to
 * find out whether the server still accepts a given token. The last test drives the activity
 * through an ActivityController, so that pause and resume can reload the counts the screen hands
 * to the ride and reward lists. dayMode() restores the default night mode after each test.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatDelegate;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ProfileActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.RewardActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.RideListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

/** The profile from the stand-in, night mode and logout. */
public class ProfileActivityTest extends AppTest {

    /**
     * setDefaultNightMode is a process-wide setting, so a test's night mode would otherwise carry
     * into later tests.
     */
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
        // The balance is masked until the eye icon is tapped, which shows 356.8.
        assertEquals("****", text(screen, R.id.tv_driver_saving));
        click(screen, R.id.iv_show_save);
        assertEquals("356.8", text(screen, R.id.tv_driver_saving));

        click(screen, R.id.ll_dark);
        // The mode picker is a PopupWindow, found as the latest one on the shadow application.
        PopupWindow modes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        modes.getContentView().findViewById(R.id.rtv_btn_dark).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The choice is applied to AppCompatDelegate and also stored as an int under nightMode.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, MMKVUtil.getInstance("account").getInt("nightMode"));

        // The token is kept before logout so that status() can show afterwards that the server
        // revoked it.
        String token = MMKVUtil.getInstance("account").getString("token");
        ProfileActivity again = open(ProfileActivity.class, new Intent());
        click(again, R.id.rtv_btn_logout);
        waitForStart(LoginActivity.class);
        assertTrue(again.isFinishing());
        assertEquals("", MMKVUtil.getInstance("account").getString("token", ""));
        // A 401 shows the server-side logout went through.
        assertEquals(401, status(token, "/v1/driver/balance"));
    }

    @Test
    public void logoutRefusedByTheServerStillSignsOut() throws Exception {
        loggedIn();
        String token = MMKVUtil.getInstance("account").getString("token");
        ProfileActivity screen = open(ProfileActivity.class, new Intent());
        waitUntil(() -> "王建国".contentEquals(text(screen, R.id.tv_driver_name)));
        // Replacing the token makes the logout request fail. The app still clears the local token
        // and opens login, while the real token keeps working (200).
        MMKVUtil.getInstance("account").put("token", "expired");
        click(screen, R.id.rtv_btn_logout);
        waitForStart(LoginActivity.class);
        assertTrue(screen.isFinishing());
        assertEquals("", MMKVUtil.getInstance("account").getString("token", ""));
        assertEquals(200, status(token, "/v1/driver/balance"));
    }

    @Test
    public void countsThatFallToZeroAreHandedOnAsZero() throws Exception {
        loggedIn();
        // Built with a controller instead of open() so that pause() and resume() can be driven by
        // hand.
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup();
        ProfileActivity screen = controller.get();
        waitUntil(() -> "您有2笔未付款订单".contentEquals(text(screen, R.id.tv_ride_tip)));
        // Both unpaid rides are paid and both red packets opened elsewhere; the screen is back on top.
        Rides.patch(9006, "{\"isPaid\":true}");
        Rides.patch(9007, "{\"isPaid\":true}");
        // Opens every red packet with a direct request; a 200 confirms it was accepted.
        assertEquals(200, status(MMKVUtil.getInstance("account").getString("token"), "/v1/driver/open/redpacket"));
        // Resuming reloads the counts. With no unpaid rides left, the tip is hidden.
        controller.pause().resume();
        waitUntil(() -> screen.findViewById(R.id.tv_ride_tip).getVisibility() == View.GONE);

        click(screen, R.id.ll_ride_list);
        // The extras default to -1 here, so reading 0 proves an explicit zero was passed on, not a
        // missing extra.
        assertEquals(0, waitForStart(RideListActivity.class).getIntExtra("rideUnpaidCount", -1));
        click(screen, R.id.ll_reward_list);
        assertEquals(0, waitForStart(RewardActivity.class).getIntExtra("rewardNotOpenCount", -1));
    }

    /** The stand-in's HTTP status for a request to the path made with the token. */
    static int status(String token, String path) throws Exception {
        // Only the response code is read; the body is never consumed.
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.driver.example" + path).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        return connection.getResponseCode();
    }
}
