package com.alrevio.taxi.driver;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.model.LoginModel;
import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.simple.eventbus.EventBus;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
        // Orders handed to the billing stand-in are recorded; none is paid.
        billing.TestBilling.setPaid(false);
        started.clear();
    }

    /** Signs the driver in on the stand-in and keeps what LoginPresenter keeps, as after a login. */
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
            sleep(20);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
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

    /** Started activities taken from Robolectric, which hands out the newest first. */
    private static final Deque<Intent> started = new ArrayDeque<>();

    /** The oldest activity the app started that no wait has taken yet, or null. */
    public static Intent nextStarted() {
        Deque<Intent> newer = new ArrayDeque<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            newer.push(intent);
        }
        started.addAll(newer);
        return started.poll();
    }

    /** Waits for the next started activity that matches; the ones started before it are passed over. */
    public static Intent waitForStart(Predicate<Intent> match) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent intent = nextStarted();
            if (intent != null && match.test(intent)) {
                found[0] = intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    public static Intent waitForStart(Class<? extends Activity> screen) {
        return waitForStart(intent -> screen.getName().equals(intent.getComponent().getClassName()));
    }

    /** The dial screen the app opened next. */
    public static Intent waitForDial() {
        return waitForStart(intent -> Intent.ACTION_DIAL.equals(intent.getAction()));
    }

    /** The SMS code the stand-in sent last to the driver's number, once it answers with one other than previous (may be null). */
    public static String waitForSms(String previous) {
        String[] code = new String[1];
        waitUntil(() -> {
            try {
                String reply = StandIn.admin("GET", "/_admin/sms?mobile=13800000001", null);
                code[0] = reply.replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
                return !code[0].equals(previous);
            } catch (RuntimeException e) {
                return false;
            }
        });
        return code[0];
    }

    /** Grants the location permissions, the background one included, and turns the device's location on. */
    public static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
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

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog while it shows, or null. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /** The list's row at the position once a frame has passed after scrolling to it, or an empty view when it is not laid out. */
    public static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // A frame passes, so that the list is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? new View(list.getContext()) : holder.itemView;
    }

    /** The shown view (in any window, popups included, the latest first) that matches. */
    public static View shown(Predicate<View> match) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), match);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, Predicate<View> match) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (match.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static View shownText(String text) {
        return shown(v -> v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText())));
    }

    public static View shownId(int id) {
        return shown(v -> v.getId() == id);
    }

    /** Waits for the shown text (e.g. a popup button) and taps it. */
    public static void tap(String text) {
        waitUntil(() -> shownText(text) != null);
        shownText(text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views of the type in the tree under root (root included), shown or not, in tree order. */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The text of the QR code the image view shows once its picture is in (with real graphics), or null. */
    public static String shownCode(ImageView code) {
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        for (com.google.zxing.Binarizer binarizer : new com.google.zxing.Binarizer[]{new HybridBinarizer(source),
                new com.google.zxing.common.GlobalHistogramBinarizer(source)}) {
            try {
                return new QRCodeReader().decode(new BinaryBitmap(binarizer),
                        java.util.Map.of(com.google.zxing.DecodeHintType.TRY_HARDER, true)).getText();
            } catch (com.google.zxing.ReaderException unread) {
                // the next binarizer
            }
        }
        return null;
    }
}
