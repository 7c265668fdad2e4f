/*
 * Tests the invite screen. The image on it must read back through shownCode as the invite link.
 * The reward-detail button then starts the in-app web screen with the rule URL, and that screen,
 * once opened, loads the URL in its WebView. Native graphics mode renders real bitmaps, so the
 * code can be read from the image's pixels.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alrevio.taxi.driver.mvp.ui.activity.InAppWebActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRecommendCodeActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The invite screen shows the stand-in's QR code of the invite link, loads the reward and opens the rule page with it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowRecommendCodeActivityTest extends AppTest {

    @Test
    public void showsTheInviteCodeAndOpensTheRules() {
        loggedIn();
        ShowRecommendCodeActivity screen = open(ShowRecommendCodeActivity.class, new Intent());
        ImageView code = screen.findViewById(R.id.iv_code);
        assertEquals("https://taxi-online.example/marketing/invite?ref=1001", shownCode(code));

        // The screen loads the reward before the rule page is opened with it, so pending work is
        // left to finish before the tap.
        settled();
        click(screen, R.id.rtv_sale_detail);
        String url = waitForStart(InAppWebActivity.class).getStringExtra("url");
        assertEquals("https://taxi-online.example/rule-h5/index.html?app=10&wxapp=5", url);
        InAppWebActivity web = open(InAppWebActivity.class, new Intent().putExtra("url", url));
        // The WebView is found by type in the window's view tree, and its last loaded URL must be
        // exactly the one passed in.
        assertEquals(url, shadowOf(views(web.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl());
    }
}
