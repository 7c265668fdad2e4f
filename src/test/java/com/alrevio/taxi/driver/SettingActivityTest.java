/*
 * Tests the settings screen against the backend. In the first test the version check finds no
 * newer edition and shows only a toast. The service entry then dials its number, and change
 * password opens the reset screen without the forgot flag. The second test seeds an edition for
 * the Android driver app and expects a non-cancelable update dialog titled with it. It also shows
 * that the service number, once fetched, is reused when the token no longer works, and that a
 * toast appears once the kept number is removed.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.ResetPasswordActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings: version check, customer service and change password. */
public class SettingActivityTest extends AppTest {

    @Test
    public void latestVersionDialsServiceAndChangesPassword() {
        loggedIn();
        SettingActivity screen = open(SettingActivity.class, new Intent());
        click(screen, R.id.ll_check_version);
        waitForToast("已经是最新版本");

        click(screen, R.id.ll_customer_service);
        // The dial intent carries the number as a tel: URI.
        assertEquals("tel:025-84000000", waitForDial().getDataString());

        click(screen, R.id.ll_change_password);
        Intent change = waitForStart(ResetPasswordActivity.class);
        // The default passed is false, so the assertion fails only if the screen set the flag to
        // true.
        assertFalse(change.getBooleanExtra("resetPasswordForgot", false));
    }

    @Test
    public void newerVersionAndServiceNumberWithoutNetwork() throws Exception {
        loggedIn();
        // The seeded edition is what the version check receives, and its title is what the dialog
        // must show.
        StandIn.admin("POST", "/_admin/list/editions", "{\"model\":\"android\",\"useGroup\":\"driver\",\"newVersion\":\"1.0.1\","
                + "\"label\":1,\"title\":\"重大升级\",\"downloadUrl\":\"https://store.example/packages/driver-app/driver-v-1.0.1.apk\"}");
        SettingActivity screen = open(SettingActivity.class, new Intent());
        click(screen, R.id.ll_check_version);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("重大升级", ((TextView) update.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The update dialog must refuse dismissal by back or an outside touch.
        assertFalse(shadowOf(update).isCancelable());

        // Once fetched, the number is kept for when the backend cannot be reached.
        click(screen, R.id.ll_customer_service);
        // The first tap fetches the number while the token is still valid and keeps it.
        waitForDial();
        // Replacing the token makes the next fetch fail, so this dial must come from the kept
        // number.
        MMKVUtil.getInstance("account").put("token", "expired");
        click(screen, R.id.ll_customer_service);
        assertEquals("tel:025-84000000", waitForDial().getDataString());
        // With the kept "driverContact" entry removed and fetching still failing, there is no
        // number to dial and a toast is shown instead.
        MMKVUtil.getInstance("account").remove("driverContact");
        click(screen, R.id.ll_customer_service);
        waitUntil(() -> ShadowToast.showedToast("由于网络原因暂未获取到联系方式,请稍后再试"));
    }
}
