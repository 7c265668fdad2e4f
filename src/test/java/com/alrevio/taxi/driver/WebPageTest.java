/*
 * Tests the in-app web screen and the splash-ad page by reaching through the X5 view to the
 * platform WebView that Robolectric shadows. The Robolectric web view loads nothing, so loadPage
 * fetches the last loaded URL itself and hands the page title to the chrome client, as a real
 * engine would. The first test prepares the account, ad code and city, then calls the JS bridge
 * methods directly. It polls the last evaluated JavaScript for each reply, because the replies
 * arrive asynchronously. The second test checks where the ad page's back button leads, with and
 * without a login.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alrevio.taxi.driver.app.service.NetDriverLocationService;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.InAppWebActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.LoginActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowRecommendCodeActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.SimpleWebActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** H5 pages in the in-app web view with its JS bridge, and the splash-ad page. */
public class WebPageTest extends AppTest {

    /** The platform web view behind the X5 view a screen put into R.id.ll_web_content. */
    private static android.webkit.WebView webViewOf(Activity screen) {
        // Expects the X5 view to be the first child of the content container; any other layout
        // makes this cast fail.
        WebView x5 = (WebView) ((ViewGroup) screen.findViewById(R.id.ll_web_content)).getChildAt(0);
        return (android.webkit.WebView) x5.getView();
    }

    /** Fetches the page from the stand-in as the web engine would and reports its title to the view. */
    private static String loadPage(android.webkit.WebView view) throws Exception {
        // Gives the URL of the latest loadUrl call, which is the URL the screen asked for.
        String url = shadowOf(view).getLastLoadedUrl();
        String html = new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // A dot does not match a line break, so the title must sit on one line; the greedy group
        // runs to the last closing tag on that line.
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(html);
        // find() must run here before group(1) is read below; the page must also contain its own
        // path, for example /driver_h5/messageCenter.
        assertTrue(html, title.find() && html.contains(new URL(url).getPath()));
        // The screen sets its toolbar title from this callback, which the assertion after the next
        // call checks.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title.group(1));
        return title.group(1);
    }

    @Test
    public void messagePageWithBridge() throws Exception {
        loggedIn();
        MMKVUtil.getInstance("account").put("adCode", "320106");
        // currentCity is a static field, so set() takes null as its target; the city is expected
        // back in the getCoding reply.
        Field city = NetDriverLocationService.class.getDeclaredField("currentCity");
        city.setAccessible(true);
        city.set(null, "南京市");
        // The message pages search the weather forecast; the AMap stand-in answers an empty one.
        InAppWebActivity screen = open(InAppWebActivity.class, new Intent()
                .putExtra("url", "https://driver-app.example/driver_h5/messageCenter").putExtra("finishToMain", true));
        android.webkit.WebView view = webViewOf(screen);
        assertEquals("https://driver-app.example/driver_h5/messageCenter", shadowOf(view).getLastLoadedUrl());
        assertEquals("消息中心", loadPage(view));
        assertEquals("消息中心", text(screen, R.id.toolbar_title));

        ShadowWebView web = shadowOf(view);
        InAppWebActivity.AndroidToJs bridge = (InAppWebActivity.AndroidToJs) web.getJavascriptInterface("androidApp");
        bridge.getToken();
        // The expected string is rebuilt from the stored token on each poll.
        waitUntil(() -> ("javascript:getToken('Bearer " + MMKVUtil.getInstance("account").getString("token") + "')")
                .equals(web.getLastEvaluatedJavascript()));
        bridge.getCoding();
        // The reply must begin with the stored ad code and the reflected city; any further fields
        // are matched by the final wildcard.
        waitUntil(() -> String.valueOf(web.getLastEvaluatedJavascript()).matches(
                "javascript:getCoding\\('\\{\"adcode\":\"320106\",\"city\":\"南京市\",.*\\}'\\)"));
        bridge.taskStatus("finished");
        // taskStatus stores its flag before returning, so this is checked without waiting.
        assertTrue(MMKVUtil.getInstance("account").getBoolean("taskFinished"));
        bridge.taxiPay("{\"payThrough\":\"alipay\",\"orderNumber\":\"T1\",\"order\":{\"orderStr\":\"out_trade_no=T1&total_amount=9.90\"}}");
        // The default Billing payer never pays and answers on a worker thread, so the reply is
        // unpaid and has to be polled for.
        waitUntil(() -> "javascript:getPayResult('1','未支付')".equals(web.getLastEvaluatedJavascript()));
        bridge.taxiPay("{\"payThrough\":\"wechat\",\"orderNumber\":\"T2\",\"order\":{\"prepayid\":\"wxT2\",\"appid\":\"a\"}}");
        // The script text is the same one the Alipay call already left, so only the order check
        // shows that the WeChat payment, referenced by its prepay id, went through.
        waitUntil(() -> "javascript:getPayResult('1','未支付')".equals(web.getLastEvaluatedJavascript())
                && billing.TestBilling.lastOrder().equals("wechat:wxT2"));

        grantLocation();
        bridge.routerLink("recommend");
        waitForStart(ShowRecommendCodeActivity.class);
        bridge.routerLink("home");
        waitForStart(MainActivity.class);
        // The screen was opened with finishToMain, and the home route must close it as the main
        // screen starts.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void splashAdPageClosesToLoginOrMain() throws Exception {
        String url = "https://taxi-online.example/marketing/rights";
        SimpleWebActivity ad = open(SimpleWebActivity.class, new Intent()
                .putExtra("url", url).putExtra("adStartup", true).putExtra("needLogin", true));
        assertEquals(url, shadowOf(webViewOf(ad)).getLastLoadedUrl());
        assertEquals("会员权益", loadPage(webViewOf(ad)));
        // needLogin is true and no one is logged in, so back leads to the login screen.
        click(ad, R.id.btn_back);
        waitForStart(LoginActivity.class);
        assertTrue(ad.isFinishing());

        loggedIn();
        // After loggedIn, the same page with needLogin false returns to the main screen.
        SimpleWebActivity shown = open(SimpleWebActivity.class, new Intent()
                .putExtra("url", url).putExtra("adStartup", true).putExtra("needLogin", false));
        click(shown, R.id.btn_back);
        waitForStart(MainActivity.class);
    }
}
