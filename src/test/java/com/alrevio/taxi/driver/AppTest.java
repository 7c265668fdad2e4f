package com.alrevio.taxi.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.Looper;
import android.widget.TextView;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.model.LoginModel;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;

import java.util.Collection;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: the app from the manifest, the stand-in backend from its data file, and
 * stores that begin empty as on a new install. Network replies arrive on real threads, so waits
 * run the main looper until a condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startBackend() throws Exception {
        StandIn.start();
        // An installed app is signed; the launcher logs the certificate's SHA1.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).signatures = new Signature[]{new Signature("0a0b")};
        // Presenters of earlier tests' screens are still subscribed to the process-wide bus.
        ReflectionHelpers.<List<?>>getField(EventBus.getDefault(), "mSubscriptions").clear();
        // So are earlier tests' activities to AppCompat, which recreates them on a night-mode change.
        ReflectionHelpers.<Collection<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        for (String store : new String[]{"app", "account", "acceptOption", "notify", "latlng", "ad", "ride",
                "auto", "setting", "version", "timeZone", "mqtt", "driver_rule", "guide"}) {
            MMKVUtil.getInstance(store).clear();
        }
    }

    /** Signs the driver in on the stand-in and keeps what LoginPresenter keeps, as after J02. */
    public static void loggedIn() {
        AppComponent app = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication());
        ResponseEntity.LoginResponseEntity login = new LoginModel(app.repositoryManager())
                .login("13800000001", "Driver#2024").blockingFirst().getData();
        MMKVUtil.getInstance("app").put("agreementPass", true);
        MMKVUtil.getInstance("account").put("mobile", "13800000001");
        MMKVUtil.getInstance("account").put("token", login.access_token);
        MMKVUtil.getInstance("account").put("driverId", login.account_id);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until no network request has been in flight for a while (about 300 ms): the screen's loads have landed. */
    public static void settled() {
        okhttp3.Dispatcher http = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).okHttpClient().dispatcher();
        int[] quiet = new int[1];
        waitUntil(() -> {
            quiet[0] = http.runningCallsCount() == 0 && http.queuedCallsCount() == 0 ? quiet[0] + 1 : 0;
            return quiet[0] >= 15;
        });
    }

    public static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Intent waitForStart(Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent intent = nextStarted();
            if (intent != null && screen.getName().equals(intent.getComponent().getClassName())) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
