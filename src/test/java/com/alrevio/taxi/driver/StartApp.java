/*
 * Runs a first launch of the app under Robolectric and saves a PNG of each screen it reaches. It
 * builds the launcher activity and captures it and the consent dialog it shows, then accepts the
 * terms. It fills in and submits the login form, then captures the main screen. Screens open
 * through the main looper, so the test advances the looper clock between steps. Each capture draws
 * a decor view into a bitmap and writes it under target/screens.
 */
package com.alrevio.taxi.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): runs the app from its launcher activity as a new install, with the
 * stand-in backend up, and saves each screen it shows to target/screens/. The driver agrees to the
 * privacy terms and logs in with the stand-in's account.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so its first
        // dialog is already showing when the next lines read it.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        controller.windowFocusChanged(true);
        shot("1-start", controller.get());
        // getLatestDialog gives null when no dialog was shown, so this line fails with an
        // exception if the start screen never asked for consent.
        shot("2-privacy-consent", ShadowDialog.getLatestDialog().getWindow().getDecorView());

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_btn_ok).performClick();
        // The main looper is paused, so delayed work posted after the consent click runs only as
        // this moves the clock; anything scheduled more than 5 seconds out does not run here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        LoginActivity login = open(LoginActivity.class, waitForStart(LoginActivity.class));
        type(login, R.id.et_login_mobile, "13800000001");
        type(login, R.id.et_login_password, "Driver#2024");
        shot("3-login", login);

        click(login, R.id.rtv_btn_login);
        MainActivity main = open(MainActivity.class, waitForStart(MainActivity.class));
        // Lets work the main screen posts within 2 seconds finish before it is captured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        shot("4-main", main);
    }

    private static void shot(String name, Activity activity) throws Exception {
        shot(name, activity.getWindow().getDecorView());
    }

    private static void shot(String name, View view) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        // createBitmap throws on a zero width or height, which a view that was never laid out
        // reports, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved: target/screens/" + name + ".png");
    }
}
