package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;

import com.alrevio.taxi.driver.mvp.ui.activity.InAppWebActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRecommendCodeActivity;

import org.junit.Test;

/** J24: the invite screen shows the stand-in's QR image and opens the rule page. */
public class ShowRecommendCodeActivityTest extends AppTest {

    @Test
    public void showsTheQrImageAndOpensTheRules() {
        loggedIn();
        ShowRecommendCodeActivity screen = open(ShowRecommendCodeActivity.class, new Intent());
        ImageView code = screen.findViewById(R.id.iv_code);
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable);

        click(screen, R.id.rtv_sale_detail);
        String url = waitForStart(InAppWebActivity.class).getStringExtra("url");
        assertTrue(url, url.startsWith("https://taxi-online.example/rule-h5/index.html?app="));
        InAppWebActivity web = open(InAppWebActivity.class, new Intent().putExtra("url", url));
        assertEquals(url, shadowOf(views(web.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl());
    }
}
