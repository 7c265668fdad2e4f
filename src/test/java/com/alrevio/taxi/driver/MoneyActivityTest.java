/*
 * Drives the withdrawal screen, from typing an amount through to the success screen and the
 * withdrawals list. Before each test, MoneyActivity opens with a driverWithdrawable extra and
 * waits for the bound card to load. Screens that the app starts are caught with waitForStart and
 * opened by hand with that intent. Amounts are checked against balance(), which asks the app's own
 * CommonService through the Retrofit repository manager with the stored token.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.ui.activity.MoneyActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.WithdrawListActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.WithdrawSuccessActivity;

import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.mvp.model.api.service.CommonService;
import com.jess.arms.utils.ArmsUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Withdrawing to the driver's card, the amount input's rules, and the withdrawals list. */
public class MoneyActivityTest extends AppTest {
    /**
     * A fresh screen is opened by openWithdraw before each test.
     */
    private MoneyActivity money;

    @Before
    public void openWithdraw() {
        loggedIn();
        // The extra is a double, so the tip shows it as 356.80 while the input's cap shows it as
        // 356.8.
        money = open(MoneyActivity.class, new Intent().putExtra("driverWithdrawable", 356.80));
        // The card loads in the background. Waiting for it ensures a withdraw click has a card to
        // send to.
        waitUntil(() -> "中国工商银行(6789)".equals(text(money, R.id.tv_card_info)));
    }

    @Test
    public void aGoodAmountIsWithdrawnAndListed() {
        assertEquals("当前可用余额：356.80元", text(money, R.id.tv_withdraw_tip));
        click(money, R.id.rtv_btn_withdraw);
        // With an empty input, the click shows a toast and does not start the success screen.
        waitForToast("请输入金额");

        type(money, R.id.et_money, "100.25");
        click(money, R.id.rtv_btn_withdraw);
        // The success screen is not run automatically; its intent is caught here and then opened,
        // so the card text passed to it can be checked.
        Intent done = waitForStart(WithdrawSuccessActivity.class);
        assertEquals("中国工商银行 尾号6789", done.getStringExtra("withdrawCardInfo"));
        WithdrawSuccessActivity success = open(WithdrawSuccessActivity.class, done);
        assertEquals("100.25元", text(success, R.id.tv_withdraw_amount));
        // 356.80 minus 100.25 leaves 256.55 on the backend.
        assertEquals("256.55", balance());

        // Reopened with the new balance, as the caller would pass it after the withdrawal.
        MoneyActivity again = open(MoneyActivity.class, new Intent().putExtra("driverWithdrawable", 256.55));
        waitUntil(() -> "中国工商银行(6789)".equals(text(again, R.id.tv_card_info)));
        click(again, R.id.tv_withdraw_list);
        WithdrawListActivity list = open(WithdrawListActivity.class, waitForStart(WithdrawListActivity.class));
        RecyclerView rows = list.findViewById(R.id.rv_withdraw);
        // Until the row is laid out, item() gives a view without the field.
        waitUntil(() -> {
            // A row that is not yet laid out gives no tv_bank_info view, so null is checked before
            // reading the text.
            TextView info = item(rows, 0).findViewById(R.id.tv_bank_info);
            return info != null && "提现到中国工商银行(6789)".equals(info.getText().toString());
        });
    }

    @Test
    public void theInputRefusesBadAmountsAndTheBackendMoreThanTheBalance() {
        TextView amount = money.findViewById(R.id.et_money);
        type(money, R.id.et_money, "12.345");
        // The input keeps at most two decimals, so typing "12.345" ends as "12.34".
        assertEquals("12.34", amount.getText().toString());
        type(money, R.id.et_money, "0.5");
        assertFalse(money.findViewById(R.id.rtv_btn_withdraw).isEnabled());
        type(money, R.id.et_money, "500");
        // An amount above the available 356.80 is replaced by the cap, written without the
        // trailing zero, and the button stays enabled.
        assertEquals("356.8", amount.getText().toString());
        assertTrue(money.findViewById(R.id.rtv_btn_withdraw).isEnabled());

        // A withdrawable figure older than the backend's balance: the backend refuses the rest.
        MoneyActivity stale = open(MoneyActivity.class, new Intent().putExtra("driverWithdrawable", 500.0));
        waitUntil(() -> "中国工商银行(6789)".equals(text(stale, R.id.tv_card_info)));
        type(stale, R.id.et_money, "400");
        click(stale, R.id.rtv_btn_withdraw);
        waitForToast("提现失败,请稍后重试");
        assertEquals("356.80", balance());
    }

    /** The balance as the app's backend interface reports it. */
    private static String balance() {
        // blockingFirst waits for the single response, and accountAmount comes back as a string
        // such as "256.55".
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(CommonService.class)
                .driverBalance("Bearer " + MMKVUtil.getInstance("account").getString("token"))
                .blockingFirst().getData().accountAmount;
    }
}
