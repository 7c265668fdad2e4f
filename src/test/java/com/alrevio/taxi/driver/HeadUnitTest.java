/*
 * Tests head-unit sign-in from MainActivity and AutoQRCodeSignInActivity, and the head-unit screen
 * AutoOnlineActivity. Scan codes are built here the way the app reads them, AES-encrypted with a
 * key taken from the plate, and handed to MainActivity as the scanner's result. The plate and
 * qualification certificate in the account MMKV store decide whether sign-in can start. The
 * offline code is read back from the shown bitmap and DES-decrypted with the plate's GBK bytes.
 * The head-unit test enters through a sign-in made on the server and leaves through the exit card.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.AutoOnlineActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.AutoQRCodeSignInActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.InAppWebActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ProfileActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRecommendCodeActivity;
import com.amap.api.navi.AmapRouteActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Signing in on the car head unit by scan or by code, and the head-unit mode. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadUnitTest extends AppTest {
    private static final String PLATE = "苏A12345";
    private static final String CERTIFICATE = "320102198001011234";

    /** A head unit's sign-in QR text: 6 characters, then the unit's JSON, AES-encrypted as MainActivity decrypts it. */
    private static String headUnitCode(String plate, String devId, String carNo) throws Exception {
        String json = "{\"devId\":\"" + devId + "\",\"carNo\":\"" + carNo + "\",\"jd\":118.7969,\"wd\":32.0603,"
                + "\"devTime\":\"20261217080000\",\"itmState\":1,\"signTime\":\"20261217080000\"}";
        return encrypted(plate, "ITM21:" + json);
    }

    private static String encrypted(String plate, String text) throws Exception {
        // Padding the plate and taking characters 1 to 16 gives a 16-character key, so the plate's
        // first character never counts. For 苏A12345 the key is A12345 followed by ten spaces: 16
        // ASCII bytes, an AES-128 key.
        String key = (plate + "                 ").substring(1, 17);
        Cipher aes = Cipher.getInstance("AES/CFB/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"), new IvParameterSpec("DYjrCXCPMrt1P6rI".getBytes()));
        // The Base64 of the ciphertext is the text the scanner returns.
        return Base64.getEncoder().encodeToString(aes.doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Grants location and camera before opening MainActivity, then lets its startup loading settle
     * before the caller acts.
     */
    private static MainActivity mainWithPermissions() {
        loggedIn();
        grantLocation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class, new Intent());
        settled();
        return main;
    }

    /** Taps the scanner in the more-menu and hands MainActivity what the scanner returns for the text. */
    private static void scan(MainActivity main, String text) {
        click(main, R.id.ll_auto_scanner);
        Intent started = waitForStart(CaptureActivity.class);
        // A real CaptureActivity is built with the text in EXTRA_SCAN_TEXT, and the result it sets
        // is delivered to MainActivity as the answer to the intent it started.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(started).putExtra(CaptureActivity.EXTRA_SCAN_TEXT, text)).setup().get();
        shadowOf(main).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    @Test
    public void scanSignsInOnHeadUnit() throws Exception {
        MainActivity main = mainWithPermissions();
        // The main screen stores the plate from the driver's profile; a profile without it:
        assertFalse(MMKVUtil.getInstance("account").getString("taxiPlateNumber").isEmpty());
        MMKVUtil.getInstance("account").remove("taxiPlateNumber");
        // With no plate in the store, the scan stops at a dialog asking for the profile to be
        // completed.
        scan(main, headUnitCode(PLATE, "ITM21-0001", PLATE));
        assertEquals("请先完善个人信息", dialogText());
        ShadowDialog.getLatestDialog().dismiss();

        MMKVUtil.getInstance("account").put("taxiPlateNumber", PLATE);
        MMKVUtil.getInstance("account").put("qualificationCertificateNumber", CERTIFICATE);
        scan(main, headUnitCode(PLATE, "ITM21-0001", PLATE));
        waitUntil(() -> "成功".equals(dialogText()));
        // The server's record for unit ITM21-0001 now holds driver 1001.
        assertTrue(StandIn.admin("GET", "/_admin/auto/ITM21-0001", null).contains("\"driverId\":1001"));
    }

    @Test
    public void badCodesAreRefused() throws Exception {
        MainActivity main = mainWithPermissions();
        MMKVUtil.getInstance("account").put("taxiPlateNumber", PLATE);
        MMKVUtil.getInstance("account").put("qualificationCertificateNumber", CERTIFICATE);
        // Made for another plate's key: it cannot be decrypted.
        scan(main, headUnitCode("苏B99999", "ITM21-0001", PLATE));
        assertEquals("扫码解析失败", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // It opens with this key, but to plain text rather than a head unit's record.
        scan(main, encrypted(PLATE, "hello"));
        assertEquals("数据解析失败", dialogText());
        ShadowDialog.getLatestDialog().dismiss();
        // A unit in another car: the server checks the scanned plate against the driver's taxi.
        scan(main, headUnitCode(PLATE, "ITM21-0002", "苏A67890"));
        waitUntil(() -> "该车辆未登记在您名下".equals(dialogText()));
        ShadowDialog.getLatestDialog().dismiss();
        scan(main, headUnitCode(PLATE, "ITM21-0009", PLATE));
        waitUntil(() -> "车机不存在".equals(dialogText()));
        // None of the refused scans signed the driver in on unit ITM21-0001.
        assertFalse(StandIn.admin("GET", "/_admin/auto/ITM21-0001", null).contains("driverId"));
    }

    @Test
    public void offlineCodeFromPlateAndCertificate() throws Exception {
        loggedIn();
        // With no plate or certificate stored the screen shows a dialog, and its positive button
        // finishes the screen.
        AutoQRCodeSignInActivity missing = open(AutoQRCodeSignInActivity.class, new Intent());
        assertEquals("请先完善个人信息", dialogText());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(missing.isFinishing());

        MMKVUtil.getInstance("account").put("taxiPlateNumber", PLATE);
        MMKVUtil.getInstance("account").put("qualificationCertificateNumber", CERTIFICATE);
        AutoQRCodeSignInActivity screen = null;
        String hex = null;
        // The shown bitmap is scaled to the view, and now and then neither binarizer reads it: the
        // screen is opened again a second later, which makes a new code (its time changes).
        for (int attempt = 0; hex == null && attempt < 3; attempt++) {
            // The one-second wait changes the code's time part, so each retry shows a different
            // code.
            if (attempt > 0) Thread.sleep(1_000);
            screen = open(AutoQRCodeSignInActivity.class, new Intent());
            hex = shownCode(screen.findViewById(R.id.iv_code));
        }
        assertTrue("the shown code is read", hex != null);
        Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
        // The first seven characters of the plate take 8 bytes in GBK: two for 苏 and one for each
        // of A12345. That is exactly a DES key.
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(PLATE.substring(0, 7).getBytes("GBK"), "DES"));
        String plain = new String(des.doFinal(HexFormat.of().parseHex(hex)), "GBK");
        // The plain text is SIGNIN, the plate, a space, the certificate, a space and 14 digits. In
        // GBK that is 6 + 8 + 1 + 18 + 1 + 14 = 48 bytes, a multiple of the 8-byte DES block,
        // which NoPadding needs.
        assertTrue(plain, plain.matches("SIGNIN苏A12345 320102198001011234 \\d{14}"));
        assertEquals(PLATE, text(screen, R.id.tv_taxi));
    }

    @Test
    public void headUnitModeFromPushAndExit() throws Exception {
        mainWithPermissions();
        Intent[] entered = new Intent[1];
        // Posts the sign-in again on each poll and drains the started intents until one is for
        // AutoOnlineActivity, so a push that misses one attempt is caught on a later one.
        waitUntil(() -> {
            StandIn.admin("POST", "/_admin/auto/ITM21-0001/signin/1001", null);
            sleep(200);
            for (Intent i = nextStarted(); i != null && entered[0] == null; i = nextStarted()) {
                if (AutoOnlineActivity.class.getName().equals(i.getComponent().getClassName())) entered[0] = i;
            }
            return entered[0] != null;
        });
        AutoOnlineActivity auto = open(AutoOnlineActivity.class, entered[0]);
        // Entering head-unit mode stores device_online under auto_state in the auto MMKV store.
        assertEquals("device_online", MMKVUtil.getInstance("auto").getString("auto_state"));

        click(auto, R.id.cv_auto_profile);
        waitForStart(ProfileActivity.class);
        click(auto, R.id.cv_auto_study);
        assertEquals("https://driver-portal.example/driver_h5/classroom", waitForStart(InAppWebActivity.class).getStringExtra("url"));
        click(auto, R.id.cv_auto_recommend);
        waitForStart(ShowRecommendCodeActivity.class);
        click(auto, R.id.cv_auto_search);
        waitForStart(AmapRouteActivity.class);

        // Exit goes back to MainActivity and finishes this screen. It also marks the device
        // offline and clears the driver from the unit's record on the server.
        click(auto, R.id.cv_auto_exit);
        waitForStart(MainActivity.class);
        assertTrue(auto.isFinishing());
        assertEquals("device_offline", MMKVUtil.getInstance("auto").getString("auto_state"));
        assertFalse(StandIn.admin("GET", "/_admin/auto/ITM21-0001", null).contains("driverId"));
    }
}
