package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;
import com.alrevio.taxi.driver.mvp.ui.activity.InAppWebActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ProfileActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.RewardActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.RideListActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.ShowAdActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.WalletActivity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import com.liulishuo.okdownload.OkDownloadProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The main screen shows the stand-in's driver and today's figures; its menus open their screens. */
public class HomeScreenTest extends AppTest {

    @Test
    public void figuresFromTheServerAndMenusOpenTheirScreens() {
        loggedIn();
        MainActivity main = open(MainActivity.class, new Intent());
        waitUntil(() -> "5".equals(text(main, R.id.tv_mark)));
        assertEquals("6", text(main, R.id.tv_ride_count));
        assertEquals("3.08小时", text(main, R.id.tv_during));
        assertEquals("236.50", text(main, R.id.tv_cash_earning));
        assertEquals("16.00", text(main, R.id.tv_reward_earning));

        ViewGroup menus = main.findViewById(R.id.rll_menus);
        waitUntil(() -> menus.getChildCount() == 5);
        menus.getChildAt(0).performClick();
        waitForStart(RideListActivity.class);
        menus.getChildAt(1).performClick();
        assertEquals(120.0, waitForStart(RewardActivity.class).getDoubleExtra("rewardSum", 0), 0);
        click(main, R.id.rl_today_earning);
        assertEquals(236.5, waitForStart(WalletActivity.class).getDoubleExtra("driverFlowToday", 0), 0);
        menus.getChildAt(4).performClick();
        waitForToast("敬请期待");

        click(main, R.id.ll_home_me_icon);
        assertEquals("王建国", waitForStart(ProfileActivity.class).getStringExtra("driverName"));
    }

    /** The feed's row at the position, laid out tall enough for every row (the test window gives it no height). */
    private static String message(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        TextView content = holder == null ? null : holder.itemView.findViewById(R.id.tv_message_content);
        return content == null ? null : content.getText().toString();
    }

    /** The feed pages through the stand-in's messages; closing one marks it read; a pushed one reloads it. */
    @Test
    public void messagesPageCloseAndPush() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class, new Intent());
        RecyclerView list = main.findViewById(R.id.rl_news);
        waitUntil(() -> "系统通知12".equals(message(list, 0)));
        // The stand-in holds 12 unread messages: the first page has 10, scrolling loads the rest.
        waitUntil(() -> { list.scrollBy(0, 10); return "系统通知1".equals(message(list, 11)); });

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_message_close).performClick();
        // The reload after the close shows its first page and pages on to the last message; the push waits until that
        // paging has landed, so the new message's reload is the only change under way.
        waitUntil(() -> { list.scrollBy(0, 10); return "系统通知11".equals(message(list, 0)) && "系统通知1".equals(message(list, 10)); });
        settled();

        StandIn.admin("POST", "/_admin/driver/1001/message",
                "{\"eventCategory\":\"system\",\"isPlainText\":true,\"contentStr\":\"新的派单规则\",\"contentJson\":{\"main\":\"新的派单规则\"},\"tts\":\"您有一条新消息\"}");
        waitUntil(() -> "新的派单规则".equals(message(list, 0)));
        assertTrue(spoken().contains("您有一条新消息"));
    }

    /** What the app's one speech engine (TTSUtil's, made once for the process) has been asked to read. */
    private static List<String> spoken() throws Exception {
        Field engine = TTSUtil.class.getDeclaredField("tts");
        engine.setAccessible(true);
        return shadowOf((TextToSpeech) engine.get(TTSUtil.getInstance())).getSpokenTextList();
    }

    /**
     * The showing update pop, found by its content among the app's windows: the main screen's other pops (today's peak-reward
     * pop, once the current ride is known to be none) can come before or after it, so it need not be the latest.
     */
    private static PopupWindow versionPop() {
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            Object pop = window.findViewById(R.id.tv_version_tip_title) == null ? null : ReflectionHelpers.getField(window, "this$0");
            if (pop instanceof PopupWindow && ((PopupWindow) pop).isShowing()) return (PopupWindow) pop;
        }
        return null;
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String popText(PopupWindow pop, int id) {
        return text(pop.getContentView(), id);
    }

    /** Runs the main looper for about a second, for replies that must not change anything. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /** A region broadcast fills the top bar; the peak-reward pop shows once a day, or when tapped. */
    @Test
    public void topMessageAndPeakRewardPopOnceADay() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class, new Intent());
        waitUntil(() -> "5".equals(text(main, R.id.tv_mark)));
        // The rest of the main screen's load (current ride, driver info, its topics) lands before the pushes.
        settled();
        StandIn.admin("POST", "/_admin/region/320100/broadcast", "{\"category\":\"peak_order_reward\",\"content\":\"晚高峰每单奖励8元\"}");
        waitUntil(() -> "晚高峰每单奖励8元".equals(text(main, R.id.tv_top_message_content)));
        assertEquals("高峰奖励", text(main, R.id.tv_top_message_type));
        waitUntil(() -> latestPopup() != null && latestPopup().isShowing());
        PopupWindow pop = latestPopup();
        assertEquals("17:00", popText(pop, R.id.tv_start_time));
        assertEquals("接单奖励  8元", popText(pop, R.id.rtv_reward_amount));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(pop.isShowing());

        // Again the same day: the bar changes, the pop stays closed.
        StandIn.admin("POST", "/_admin/region/320100/broadcast", "{\"category\":\"withdraw\",\"content\":\"提现已到账\"}");
        waitUntil(() -> "提现已到账".equals(text(main, R.id.tv_top_message_content)));
        settle();
        assertSame(pop, latestPopup());

        // Tapping the bar opens it whenever asked.
        click(main, R.id.rrl_top_message);
        waitUntil(() -> latestPopup() != pop && latestPopup().isShowing());
        latestPopup().getContentView().findViewById(R.id.tv_close).performClick();

        // Shown yesterday: shown again today, within its reminder days.
        PopupWindow tapped = latestPopup();
        MMKVUtil.getInstance("account").put("17:00:00", System.currentTimeMillis() - 86_400_000L);
        StandIn.admin("POST", "/_admin/region/320100/broadcast", "{\"category\":\"peak_order_reward\",\"content\":\"高峰奖励继续\"}");
        waitUntil(() -> latestPopup() != tapped && latestPopup().isShowing());
    }

    /** The stand-in's index ad opens from the main screen, shows the picture and opens its link. */
    @Test
    public void indexAdShowsPictureAndOpensLink() {
        loggedIn();
        StandIn.admin("POST", "/_admin/list/ads", "{\"location\":\"index\",\"category\":\"inappredirect\","
                + "\"mediaUrl\":\"https://image.driver.example/ad/media/64x32.png\",\"pointTo\":\"https://taxi-online.example/marketing/spring\"}");
        open(MainActivity.class, new Intent());
        ShowAdActivity ad = open(ShowAdActivity.class, waitForStart(ShowAdActivity.class));
        ImageView picture = ad.findViewById(R.id.iv_ad);
        // The 64x32 picture, fitted to the 300x400 view (the placeholder is 96 wide).
        waitUntil(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicWidth() == 300);
        click(ad, R.id.iv_ad);
        assertEquals("https://taxi-online.example/marketing/spring", waitForStart(InAppWebActivity.class).getStringExtra("url"));
        assertTrue(ad.isFinishing());
    }

    /** An important notification pushed to the driver drops the banner down and is read aloud with its progress bar. */
    @Test
    public void notificationBannerReadAloud() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class, new Intent());
        waitUntil(() -> "5".equals(text(main, R.id.tv_mark)));
        settled();
        StandIn.admin("POST", "/_admin/driver/1001/notify", "{\"title\":\"安全提示\",\"voiceContent\":\"请系好安全带\","
                + "\"priorityCategory\":\"important\",\"mediaCategory\":\"text\",\"triggerMessageType\":\"manual\"}");
        waitUntil(() -> "安全提示".equals(text(main, R.id.tv_notify_title)));
        assertEquals(6, ((ProgressBar) main.findViewById(R.id.pb_tts)).getMax());
        assertTrue(spoken().contains("请系好安全带"));
        // Read: the progress bar gives way to the icon; an important banner stays down with its close button.
        waitUntil(() -> main.findViewById(R.id.rl_notify_progress).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_notify_icon).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rrl_notify).getVisibility());
        click(main, R.id.iv_notify_close);
        assertEquals(View.GONE, main.findViewById(R.id.rrl_notify).getVisibility());
        // The stand-in now holds an unread notification for the driver: the red dot shows.
        waitUntil(() -> main.findViewById(R.id.iv_notify_unread).getVisibility() == View.VISIBLE);
        // One with nothing to read aloud does not hold back the next common one.
        StandIn.admin("POST", "/_admin/driver/1001/notify", "{\"title\":\"路况提示\",\"voiceContent\":\"\","
                + "\"priorityCategory\":\"common\",\"mediaCategory\":\"text\",\"triggerMessageType\":\"manual\"}");
        waitUntil(() -> "路况提示".equals(text(main, R.id.tv_notify_title)));
        StandIn.admin("POST", "/_admin/driver/1001/notify", "{\"title\":\"雨天提示\",\"voiceContent\":\"请减速慢行\","
                + "\"priorityCategory\":\"common\",\"mediaCategory\":\"text\",\"triggerMessageType\":\"manual\"}");
        waitUntil(() -> "雨天提示".equals(text(main, R.id.tv_notify_title)));
    }

    /** A newer edition on the stand-in shows the forced update pop; the file downloads and install is asked for. */
    @Test
    public void forcedUpdateDownloadsAndAsksToInstall() throws Exception {
        loggedIn();
        StandIn.admin("POST", "/_admin/editions", "{\"model\":\"android\",\"useGroup\":\"driver\",\"newVersion\":\"1.1.0.5\","
                + "\"title\":\"重大升级\",\"contentList\":[\"修复已知问题\",\"优化听单\"],\"label\":1,\"image\":\"\"}");
        open(MainActivity.class, new Intent());
        waitUntil(() -> versionPop() != null);
        PopupWindow pop = versionPop();
        assertEquals("重大升级", popText(pop, R.id.tv_version_tip_title));
        assertEquals("修复已知问题\n\n优化听单", popText(pop, R.id.tv_version_tip_content));
        assertEquals(View.GONE, pop.getContentView().findViewById(R.id.iv_version_tip_close).getVisibility());

        // The library's provider, which the system starts from its manifest entry before the app runs.
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.alrevio.taxi.driver.com.liulishuo.okdownload");
        pop.getContentView().findViewById(R.id.btn_update_version).performClick();
        // The download runs on the library's own threads; the clock moves on while waiting.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return "下载完成，点击安装".equals(popText(pop, R.id.tv_download_tips));
        });
        Intent install = waitForStart(intent -> "application/vnd.android.package-archive".equals(intent.getType()));
        assertTrue(install.getData().toString().endsWith("d-v-1-1-0-5.apk"));
    }

    /**
     * A label-3 edition reminds once, with a close button, and not again within its interval. The first opening also
     * shows today's peak-reward pop (once a day; closing the update pop looks for the current ride, and with none, code 72,
     * the top message and that pop follow), so the update pop need not be the latest. The second opening adds no pop.
     */
    @Test
    public void reminderUpdateShownOnceWithinItsInterval() throws Exception {
        loggedIn();
        StandIn.admin("POST", "/_admin/editions", "{\"model\":\"android\",\"useGroup\":\"driver\",\"newVersion\":\"1.0.1.1\","
                + "\"title\":\"版本更新\",\"contentList\":[\"界面优化\"],\"label\":3,\"image\":\"\"}");
        open(MainActivity.class, new Intent());
        waitUntil(() -> versionPop() != null);
        PopupWindow pop = versionPop();
        pop.getContentView().findViewById(R.id.iv_version_tip_close).performClick();
        assertFalse(pop.isShowing());
        assertTrue(MMKVUtil.getInstance("version").getLong("1.0.1.1", 0) > 0);
        settled();
        PopupWindow last = latestPopup();
        assertTrue(last == pop || last.getContentView().findViewById(R.id.tv_start_time) != null);

        MainActivity again = open(MainActivity.class, new Intent());
        waitUntil(() -> "5".equals(text(again, R.id.tv_mark)));
        settled();
        settle();
        assertSame(last, latestPopup());
        assertEquals(null, versionPop());
    }
}
