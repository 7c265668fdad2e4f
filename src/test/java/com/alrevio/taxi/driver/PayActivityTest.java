/*
 * Covers collecting the fare on PayActivity and changing a past payment that was reached from the
 * ride detail screen. Rides are created, read or patched through the Rides helpers and passed to
 * the screen in a bundle. A fare is typed into the input fields and sent by sliding the cash or
 * the online slider. Results are checked by toast or dialog text and by the stored ride, whose
 * "order" object exists only after a bill has been accepted.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alrevio.taxi.driver.mvp.model.entity.ResponseEntity;
import com.alrevio.taxi.driver.mvp.ui.activity.MainActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.PayActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.RideDetialActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Collecting the fare of an ended ride, and changing a past payment from the ride's detail. */
public class PayActivityTest extends AppTest {

    /**
     * Types a meter amount, sends it by cash and waits for the given toast; it is used for the
     * rejected inputs.
     */
    private static void bill(PayActivity pay, String meter, String message) {
        type(pay, R.id.et_money, meter);
        Rides.slide(pay, R.id.slv_pay_cash);
        waitForToast(message);
    }

    @Test
    public void meterChecksThenBillReachesTheStandIn() throws Exception {
        loggedIn();
        // A freshly created ride in the ended state, which can be billed.
        long id = Rides.create("realtime", "ended", "");
        PayActivity pay = open(PayActivity.class, Rides.bundle("currentRide", Rides.ride(id)));
        // The four rejected inputs are: empty, a trailing dot, three decimals, and 4.5, which is
        // below the start fare.
        bill(pay, "", "请输入计价器金额");
        bill(pay, "12.", "输入的计价器金额不合法");
        bill(pay, "12.345", "计价器金额最多输入两位小数");
        bill(pay, "4.5", "输入的金额不能小于起步价");
        // None of the rejected bills reached the backend, so the ride still has no order.
        assertFalse(Rides.stored(id).has("order"));

        type(pay, R.id.et_money, "23.50");
        type(pay, R.id.et_toll_fee, "5");
        type(pay, R.id.et_other_fee, "1.5");
        Rides.slide(pay, R.id.slv_pay_online);
        waitForToast("提交成功");
        // Two seconds of looper time let the screen's delayed return to MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        JsonObject order = Rides.stored(id).getAsJsonObject("order");
        // The amount holds only the meter's 23.50, while the toll fee and the other fee are stored
        // apart in rideOrderDetail.
        assertEquals(23.5, order.get("amount").getAsDouble(), 0.001);
        assertEquals("online", order.get("presetThrough").getAsString());
        assertEquals(5.0, order.getAsJsonObject("rideOrderDetail").get("tollFee").getAsDouble(), 0.001);
        assertEquals(1.5, order.getAsJsonObject("rideOrderDetail").get("otherFee").getAsDouble(), 0.001);
    }

    @Test
    public void cashBillAlreadySentCountsAsSentOneNotEndedCanBeRetried() throws Exception {
        loggedIn();
        // Ride 7005 is billed by cash here; the test's name describes it as one whose cash bill
        // was already sent, and the screen still reports success with amount 30.
        PayActivity billed = open(PayActivity.class, Rides.bundle("currentRide", Rides.ride(7005)));
        type(billed, R.id.et_money, "30");
        Rides.slide(billed, R.id.slv_pay_cash);
        waitForToast("提交成功");
        assertEquals(30.0, Rides.stored(7005).getAsJsonObject("order").get("amount").getAsDouble(), 0.001);

        // A ride that is only started cannot be billed. The screen shows a retry toast, stays open
        // and creates no order.
        long id = Rides.create("realtime", "started", "");
        PayActivity early = open(PayActivity.class, Rides.bundle("currentRide", Rides.ride(id)));
        type(early, R.id.et_money, "30");
        Rides.slide(early, R.id.slv_pay_cash);
        waitForToast("提交出错，请重试");
        assertFalse(early.isFinishing());
        assertFalse(Rides.stored(id).has("order"));
    }

    @Test
    public void changePaymentPastLimitCashToOnlineThenAccepted() throws Exception {
        loggedIn();
        // Builds the list item that the ride list hands over, passed under the resetRide key.
        ResponseEntity.RideListItem item = new Gson().fromJson(
                "{\"rideId\":7005,\"category\":\"realtime\",\"state\":\"ended\",\"orderAmount\":\"30\"}", ResponseEntity.RideListItem.class);
        RideDetialActivity detail = open(RideDetialActivity.class, Rides.bundle("resetRide", item));
        // Waits, by reflection, until the detail screen has loaded its private ride field before
        // the change button is clicked.
        waitUntil(() -> ReflectionHelpers.getField(detail, "ride") != null);
        click(detail, R.id.tv_change_pay_info);
        Intent intent = waitForStart(PayActivity.class);
        // The resetPayment flag marks this launch of PayActivity as changing a past payment.
        assertTrue(intent.getBooleanExtra("resetPayment", false));
        PayActivity pay = open(PayActivity.class, intent);

        type(pay, R.id.et_money, "35");
        Rides.slide(pay, R.id.slv_pay_online);
        // The change is refused in a dialog, not a toast, because the order is past its time
        // limit.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("订单已超过可修改时限，如有疑问请咨询客服", dialogText());

        // Setting createdAt to now brings the order within the time limit. Marking it as paid in
        // cash makes the next online attempt fail on the payment-type rule instead.
        Rides.patch(7005, "{\"order\":{\"createdAt\":" + System.currentTimeMillis() + ",\"presetThrough\":\"cash\"}}");
        ShadowDialog.getLatestDialog().dismiss();
        Rides.slide(pay, R.id.slv_pay_online);
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("现金收款的订单无法修改为线上支付，如有疑问请咨询客服", dialogText());

        ShadowDialog.getLatestDialog().dismiss();
        // Keeping cash passes both rules, and the new amount of 35 replaces the 30.
        Rides.slide(pay, R.id.slv_pay_cash);
        waitForToast("修改成功");
        assertEquals(35.0, Rides.stored(7005).getAsJsonObject("order").get("amount").getAsDouble(), 0.001);
    }
}
