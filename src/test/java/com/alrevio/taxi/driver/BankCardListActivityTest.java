/*
 * Drives the bank-card list with Robolectric against the test server. openList logs in and builds
 * the list activity before each test, and each test waits for the adapter's row count before it
 * acts. Tapping a row starts MoneyActivity in card-manage mode, which openRow checks and then
 * opens. The add, change and delete flows each end with an SMS code typed into the code pop. After
 * each one the list is paused and resumed so the new row count can be checked.
 */
package com.alrevio.taxi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.alrevio.taxi.driver.mvp.ui.activity.BankCardListActivity;
import com.alrevio.taxi.driver.mvp.ui.activity.MoneyActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The bank-card list, and adding, changing and deleting a card with the SMS code. */
public class BankCardListActivityTest extends AppTest {
    /**
     * Kept for the whole test so the list can be paused and resumed after each change; cards is
     * looked up from it once, in openList.
     */
    private ActivityController<BankCardListActivity> list;
    private RecyclerView cards;

    @Before
    public void openList() {
        loggedIn();
        list = Robolectric.buildActivity(BankCardListActivity.class).setup();
        cards = list.get().findViewById(R.id.rv_bank_card);
    }

    @Test
    public void listsTheCardsAndOpensOneToManage() {
        // With one card on file the count is 2: row 0 is the card and row 1 is the entry for
        // adding one.
        waitUntil(() -> cards.getAdapter().getItemCount() == 2);
        assertEquals("中国工商银行", row(0, R.id.tv_card_bank));
        assertTrue(row(0, R.id.tv_card_number).endsWith("6789"));
        MoneyActivity manage = openRow(0);
        assertEquals("修改银行卡", text(manage, R.id.tv_title));
        assertEquals(View.VISIBLE, manage.findViewById(R.id.tv_option).getVisibility());
        assertEquals("删除", text(manage, R.id.tv_option));
        assertEquals("王建国", text(manage, R.id.et_card_name));
    }

    @Test
    public void addChangeAndDeleteACardWithTheSmsCode() {
        waitUntil(() -> cards.getAdapter().getItemCount() == 2);
        MoneyActivity add = openRow(1);
        assertEquals("添加银行卡", text(add, R.id.tv_title));
        waitUntil(() -> "南京市".equals(text(add, R.id.act_card_area)));
        // The name field takes no Latin letters, so it stays empty; Chinese characters go in.
        type(add, R.id.et_card_name, "Wang");
        assertEquals("", text(add, R.id.et_card_name));
        type(add, R.id.et_card_name, "李四");
        AutoCompleteTextView bank = add.findViewById(R.id.act_card_bank);
        bank.setText("建设");
        // Moves the main looper's clock 800 ms on before the bank suggestions are expected to pop
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        waitUntil(() -> bank.getAdapter() != null && bank.isPopupShowing());
        bank.setListSelection(0);
        bank.performCompletion();
        assertEquals("中国建设银行", bank.getText().toString());
        Spinner branch = add.findViewById(R.id.sp_card_bank_branch);
        // The branch spinner fills only after a bank is picked; two branches come back for this
        // bank.
        waitUntil(() -> branch.getAdapter().getCount() == 2);
        branch.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

        // Twelve digits are refused outright. The 19-digit number below is refused by the check
        // instead. The third number passes and is shown in groups of four separated by two spaces:
        // 6217000001234567891 becomes 6217  0000  0123  4567  891.
        type(add, R.id.et_card_number, "622202100112");
        click(add, R.id.rtv_btn_save);
        waitForToast("银行卡号不合法");
        type(add, R.id.et_card_number, "6222021001123456788");
        click(add, R.id.rtv_btn_save);
        waitForToast("银行卡号校验不通过");
        type(add, R.id.et_card_number, "6217000001234567891");
        assertEquals("6217  0000  0123  4567  891", text(add, R.id.et_card_number));
        // The code pop sends a code as it opens.
        click(add, R.id.rtv_btn_save);
        String code = waitForSms(null);
        // Types whichever of 000000 and 111111 differs from the code that was sent, so this code
        // is surely wrong.
        type(add, R.id.et_verify_code, code.equals("000000") ? "111111" : "000000");
        click(add, R.id.tv_sure);
        waitForToast("验证码错误");
        // Reopening the pop sends another code, and this time that code is typed in.
        click(add, R.id.rtv_btn_save);
        type(add, R.id.et_verify_code, waitForSms(code));
        click(add, R.id.tv_sure);
        waitForToast("添加成功");
        waitUntil(add::isFinishing);

        // The list is expected to reload when it resumes; with the new card it has 3 rows, and the
        // new card sits at row 1, before the add entry.
        list.pause().resume();
        waitUntil(() -> cards.getAdapter().getItemCount() == 3);
        assertEquals("中国建设银行", row(1, R.id.tv_card_bank));
        MoneyActivity change = openRow(1);
        assertEquals("李四", text(change, R.id.et_card_name));
        // The card's branches and the default city come in (the city, arriving when the field is
        // full, disables saving); the branch spinner is laid out, and typing enables saving again.
        settled();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        type(change, R.id.et_card_name, "李小四");
        assertTrue(change.findViewById(R.id.rtv_btn_save).isEnabled());
        click(change, R.id.rtv_btn_save);
        confirmWithSms(change);
        waitForToast("修改成功");

        list.pause().resume();
        waitUntil(() -> cards.getAdapter().getItemCount() == 3 && "李小四".equals(row(1, R.id.tv_card_name)));
        MoneyActivity delete = openRow(1);
        click(delete, R.id.tv_option);
        confirmWithSms(delete);
        waitForToast("删除成功");
        list.pause().resume();
        waitUntil(() -> cards.getAdapter().getItemCount() == 2);
    }

    /**
     * Clicks the row and checks that the started intent carries bankCardManage=true. It then opens
     * MoneyActivity with that intent so the test can drive it.
     */
    private MoneyActivity openRow(int position) {
        item(position).performClick();
        Intent manage = waitForStart(MoneyActivity.class);
        assertTrue(manage.getBooleanExtra("bankCardManage", false));
        return open(MoneyActivity.class, manage);
    }

    /**
     * Used where the pop sends its code on opening: waits for any code, types it and confirms.
     */
    private void confirmWithSms(MoneyActivity money) {
        type(money, R.id.et_verify_code, waitForSms(null));
        click(money, R.id.tv_sure);
    }

    private View item(int position) {
        return item(cards, position);
    }

    private String row(int position, int id) {
        return text(item(position), id);
    }
}
