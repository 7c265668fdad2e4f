package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.ui.activity.CashFlowActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The account flow with its filters and date picker, and the cash orders behind "other income". */
public class WalletActivityTest extends AppTest {

    @Test
    public void filtersAndDateChangeTheFlowListAndOtherIncomeListsCashOrders() {
        loggedIn();
        WalletActivity wallet = open(WalletActivity.class, new Intent().putExtra("driverFlowToday", 48.5));
        RecyclerView flows = wallet.findViewById(R.id.rl_flow);
        // Newest first: 12-07 has a red packet at noon after its fare in the morning.
        waitUntil(() -> rows(flows).size() > 3);
        assertEquals(Arrays.asList("12月07日", "收到红包奖励 5.00", "车费-订单 48.50"), rows(flows).subList(0, 3));

        // The pages that reading the rows loaded land before the filter changes.
        settled();
        click(wallet, R.id.rl_o);
        waitUntil(() -> rows(flows).equals(Arrays.asList("12月05日", "平台扣款 10.00", "12月02日", "平台扣款 10.00")));
        click(wallet, R.id.rl_i);
        waitUntil(() -> rows(flows).size() > 3 && rows(flows).subList(0, 3).equals(Arrays.asList("12月07日", "收到红包奖励 5.00", "车费-订单 48.50"))
                && !String.join(",", rows(flows)).contains("平台扣款"));

        // A date row opens the picker; 2026-12-04 puts that day on top, then the days before it.
        // Reading the rows scrolls the list and loads more: those pages come in first.
        settled();
        item(flows, 0).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = views(picker.getWindow().getDecorView(), NumberPicker.class);
        turn(columns.get(0), 2026);
        turn(columns.get(1), 12);
        turn(columns.get(2), 4);
        picker.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> rows(flows).size() > 3 && rows(flows).subList(0, 3).equals(Arrays.asList("12月04日", "车费-订单 39.50", "12月03日")));

        click(wallet, R.id.tv_option);
        CashFlowActivity cash = open(CashFlowActivity.class, waitForStart(CashFlowActivity.class));
        RecyclerView orders = cash.findViewById(R.id.rl_flow);
        waitUntil(() -> rows(orders).size() == 6);
        assertEquals("12月06日", rows(orders).get(0));
        click(cash, R.id.rl_simple);
        waitUntil(() -> rows(orders).size() == 2 && rows(orders).get(0).equals("12月04日"));
    }

    /** The shown rows: a day's date label, or an entry's label and amount. */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = item(list, i);
            TextView date = row.findViewById(R.id.tv_flow_date);
            if (date != null && date.getVisibility() == View.VISIBLE && row.findViewById(R.id.tv_flow_amount) == null) {
                String label = date.getText().toString();
                rows.add(label.substring(Math.max(0, label.length() - 6)));
            } else if (row.findViewById(R.id.tv_flow_amount) != null) {
                rows.add(text(row, R.id.tv_flow_info) + " " + text(row, R.id.tv_flow_amount));
            }
        }
        return rows;
    }

    /** Turns a picker column as a finger would: the value changes and its listener hears it. */
    private static void turn(NumberPicker column, int value) {
        int old = column.getValue();
        column.setValue(value);
        shadowOf(column).getOnValueChangeListener().onValueChange(column, old, value);
    }
}
