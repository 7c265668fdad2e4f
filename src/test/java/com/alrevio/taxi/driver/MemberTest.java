/*
 * Covers the member tab, the membership purchase screen and the share pop for a signed-in driver,
 * checking texts filled in from the backend's answers. TestBilling's paid setting decides how a
 * payment ends and is shared between tests, so the @After method sets it back to unpaid after each
 * one. ShareSdk's static fields keep the last share's channel, title, link and picture for the
 * assertions.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.alrevio.taxi.driver.app.utils.LocalUtil;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.ui.activity.BeMemberActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;

import billing.TestBilling;
import sharing.ShareSdk;

/** The member tab, buying membership through the billing stand-in, and sharing through the share stand-in. */
public class MemberTest extends AppTest {

    @After
    public void unpaid() {
        TestBilling.setPaid(false);
    }

    @Test
    public void memberTabShowsRebateFigures() {
        loggedIn();
        MainActivity main = open(MainActivity.class, new Intent());
        HomeFragment home = new HomeFragment();
        // HomeFragment is added by hand with commitNow, so its view exists at once and
        // home.getView() is not null on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, home).commitNow();
        View tab = home.getView();
        // The tab's texts fill in after network answers, so the test waits for these two before
        // reading the point and rule texts.
        waitUntil(() -> " 一星会员".equals(text(tab, R.id.tv_vip_level)) && "每完成一单得2分".equals(text(tab, R.id.tv_ride_rule)));
        assertEquals("120", text(tab, R.id.tv_points));
        assertEquals("距离下一等级还需邀请乘客6人", text(tab, R.id.tv_next_level));
        assertEquals("每成功推广一个乘客得10分", text(tab, R.id.tv_invite_rule));
        assertEquals("每获得一个五星好评得3分", text(tab, R.id.tv_mark_rule));
        // Income and the level names are waited for on their own rather than asserted directly,
        // since they may fill in after the figures above.
        waitUntil(() -> "暂无收益".equals(text(tab, R.id.tv_today_income)) && "二星会员".equals(text(tab, R.id.tv_level_2_name)));
        assertEquals("只有升级到一星会员或以上等级才可享受会员权益。", text(tab, R.id.tv_first_level_tip));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_vip).getVisibility());
        tab.findViewById(R.id.ll_vip_rebate).performClick();
        assertEquals("https://taxi.example/marketing/rebate", waitForStart(com.alrevio.taxi.driver.mvp.ui.activity.InAppWebActivity.class).getStringExtra("url"));
    }

    @Test
    public void buyingMembershipStaysUnpaid() {
        loggedIn();
        BeMemberActivity screen = open(BeMemberActivity.class, new Intent());
        // Waiting for the amount ensures the price has loaded before the pay button is used.
        waitUntil(() -> "84.00".equals(text(screen.getWindow().getDecorView(), R.id.tv_amount)));
        assertEquals("活动优惠：新会员立减10元\n余额抵扣：-5.00元", text(screen.getWindow().getDecorView(), R.id.tv_benefit));
        click(screen, R.id.tv_pay);
        waitForToast("支付失败未支付");
        // The Alipay order string carries the shown amount 84.00 and an out_trade_no of M followed
        // by digits.
        assertTrue(TestBilling.lastOrder().matches("alipay:app_id=standin&out_trade_no=M\\d+&total_amount=84.00"));
        click(screen, R.id.rl_payway_wechat);
        click(screen, R.id.tv_pay);
        // After the WeChat row is chosen, the next order starts with wechat:wxM.
        waitUntil(() -> TestBilling.lastOrder().startsWith("wechat:wxM"));
        waitForToast("支付失败未支付");
        assertNull(shownId(R.id.tv_btn_check));
    }

    @Test
    public void paidMembershipShowsSuccess() {
        TestBilling.setPaid(true);
        loggedIn();
        BeMemberActivity screen = open(BeMemberActivity.class, new Intent());
        waitUntil(() -> "84.00".equals(text(screen.getWindow().getDecorView(), R.id.tv_amount)));
        click(screen, R.id.tv_pay);
        waitForToast("支付成功");
        waitUntil(() -> shownId(R.id.tv_btn_check) != null);
        shownId(R.id.tv_btn_check).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sharePopSharesTheInvitePageOrPicture() throws Exception {
        loggedIn();
        MainActivity main = open(MainActivity.class, new Intent());
        View parent = main.findViewById(android.R.id.content);
        LocalUtil.showSharePop(main, parent, EnumEntity.ShareCategory.invite);
        assertNotNull(shownId(R.id.rtv_btn_share_image));
        shownId(R.id.rtv_btn_share_wechat).performClick();
        // The share runs after the click returns, so the test waits for ShareSdk to record the
        // channel; the link then carries ref 1001 and that same channel.
        waitUntil(() -> "wxchat".equals(ShareSdk.channel));
        assertEquals("邀请你乘坐出租车", ShareSdk.title);
        assertEquals("https://taxi-online.example/marketing/invite?ref=1001&channel=wxchat", ShareSdk.link);
        // The pop closes after a share, so its button is no longer found.
        assertNull(shownId(R.id.rtv_btn_share_wechat));

        // The picture is drawn with the invite's QR code first, then shared.
        LocalUtil.showSharePop(main, parent, EnumEntity.ShareCategory.invite);
        // The picture button appears only for the invite category.
        shownId(R.id.rtv_btn_share_image).performClick();
        waitUntil(() -> ShareSdk.picture != null);
        assertEquals("wxchatPictorial", ShareSdk.channel);

        LocalUtil.showSharePop(main, parent, EnumEntity.ShareCategory.ride);
        // A ride share offers no picture button, and the moment button only shows a toast.
        assertNull(shownId(R.id.rtv_btn_share_image));
        shownId(R.id.rtv_btn_share_moment).performClick();
        waitForToast("暂无分享内容");

        // A driver id of 0 makes the share stop with the account-error toast instead of sharing.
        MMKVUtil.getInstance("account").put("driverId", 0L);
        LocalUtil.showSharePop(main, parent, EnumEntity.ShareCategory.invite);
        shownId(R.id.rtv_btn_share_qq).performClick();
        waitForToast("账号信息有误，请重新登录后重试");
    }
}
