/*
 * Tests the launcher screen. launch() builds it from a launcher intent, runs setup and gives it
 * window focus, and the tests then idle the main looper so its timers run. Without consent,
 * nothing is started even after five seconds. Accepting stores agreementPass in the "app" store,
 * and the countdown then routes to login. A stored token plus a tap on skip routes to the main
 * screen. A startup ad seeded on the backend is kept in the "ad" store and, when tapped, opens its
 * page in a web screen with needLogin set.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.SimpleWebActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The launcher waits for the privacy consent, counts down or is skipped, then routes; its ad opens the ad's page. */
public class StartActivityTest extends AppTest {

    private StartActivity launch() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        // Window focus is delivered by hand after setup.
        controller.windowFocusChanged(true);
        return controller.get();
    }

    @Test
    public void consentThenCountdownThenLogin() {
        StartActivity start = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // No activity must be started while the consent dialog is still unanswered.
        assertEquals(null, nextStarted());

        consent.findViewById(R.id.tv_pop_btn_ok).performClick();
        assertTrue(MMKVUtil.getInstance("app").getBoolean("agreementPass"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitForStart(LoginActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void aStoredTokenSkipsToTheMainScreen() {
        MMKVUtil.getInstance("app").put("agreementPass", true);
        // With consent already given and a token stored, the route goes to the main screen instead
        // of login.
        MMKVUtil.getInstance("account").put("token", "t");
        StartActivity start = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping skip after one second routes at once instead of waiting out the countdown.
        click(start, R.id.ll_cancel_ad);
        waitForStart(MainActivity.class);
        assertTrue(start.isFinishing());
    }

    @Test
    public void theStandInsStartupAdOpensItsPage() {
        StandIn.admin("POST", "/_admin/list/ads", "{\"location\":\"startup\",\"category\":\"webredirect\","
                + "\"mediaUrl\":\"https://image.driver.example/ad/media/64x32.png\",\"pointTo\":\"https://taxi-online.example/marketing/spring\"}");
        MMKVUtil.getInstance("app").put("agreementPass", true);
        StartActivity start = launch();
        // The tap waits until the ad's target is stored, so the ad has a page to open.
        waitUntil(() -> "https://taxi-online.example/marketing/spring".equals(MMKVUtil.getInstance("ad").getString("pointTo")));
        click(start, R.id.iv_startup_ad);
        Intent page = waitForStart(SimpleWebActivity.class);
        assertEquals("https://taxi-online.example/marketing/spring", page.getStringExtra("url"));
        // The default passed is false, so only a true extra passes.
        assertTrue(page.getBooleanExtra("needLogin", false));
        assertTrue(start.isFinishing());
    }
}
