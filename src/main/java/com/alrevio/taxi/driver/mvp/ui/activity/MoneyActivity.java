/*
 * Runs the wallet screen in one of two modes chosen by launch intent extras: withdrawal mode
 * (currentMode 0) loads the driver's bank cards into a popup list and shows the withdraw form for
 * the chosen card, or an add-card entry when there is none; manage mode (1) shows only the card
 * form, prefilled from a JSON card in the extras. The activity is the presenter's view and also
 * the listener for three custom widgets: the withdraw form, the card form and an SMS-code popup.
 * It switches between these widgets with slide transitions. Adding, updating or deleting a card
 * always passes through the SMS popup: verifyMode records the pending action, and onSure sends the
 * entered code with the matching presenter call. Area, bank and branch lookups run from the card
 * form's input callbacks to the presenter and come back to the form through the setCardOpen*
 * methods.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerMoneyComponent;
import com.alrevio.taxi.driver.di.module.MoneyModule;
import com.alrevio.taxi.driver.mvp.contract.MoneyContract;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.alrevio.taxi.driver.mvp.presenter.MoneyPresenter;
import com.alrevio.taxi.driver.mvp.ui.adapter.BankCardPopAdapter;
import com.alrevio.taxi.driver.mvp.ui.widget.CardSaveBankCard;
import com.alrevio.taxi.driver.mvp.ui.widget.CardWithdrawOption;
import com.alrevio.taxi.driver.mvp.ui.widget.VerifyMobileCodePop;
import com.ruffian.library.widget.RLinearLayout;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MoneyActivity extends BaseActivity<MoneyPresenter> implements MoneyContract.View,
        CardWithdrawOption.OnSelfListener, CardSaveBankCard.OnSelfListener, VerifyMobileCodePop.OnSelfListener {
    /**
     * 现在不再使用这个值
     */
    private static final int REQUEST_CODE_BANKCARD = 111;
    /**
     * mode: 0, 正常流程 ;1, bankCardManage;
     * 0 withdrawOption 1 saveBankCard
     * 1  saveBankCard
     */
    private int currentMode = 0;
    /**
     * Set by setBankCard, and for a card opened in manage mode. Back in mode 0 uses it to choose
     * between the withdraw card and the add-card entry; in manage mode it picks the form's title.
     */
    private boolean hasBankCard;
    /**
     * Card used for withdrawal requests and for the success summary; only setBankCard assigns it,
     * and only with a non-null card.
     */
    private BankCard cardForWithDraw;
    /**
     * Card parsed from the "bankCardManageCard" extra in manage mode; its id is the target of the
     * update and delete calls in onSure, so those calls need manage mode with an existing card.
     */
    private BankCard cardForInfo;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;
    @BindView(R.id.withdraw_option)
    CardWithdrawOption withdrawOption;
    @BindView(R.id.rl_money_activity)
    RelativeLayout rlMoneyActivity;
    @BindView(R.id.iv_pop_bg)
    ImageView ivPopBg;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_tip_title)
    TextView tvTipTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.add_bank_card)
    androidx.cardview.widget.CardView addBankCard;
    @BindView(R.id.save_bank_card)
    CardSaveBankCard saveBankCard;
    @BindView(R.id.tv_add_new_card)
    TextView tvAddNewCard;
    @BindView(R.id.verify_mobile_code_pop)
    VerifyMobileCodePop verifyMobileCodePop;
    @BindView(R.id.pop_bank_card)
    RLinearLayout popBankCard;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Filled by Dagger through MoneyActivity_MembersInjector; in mode 0 the adapter is cast to
     * BankCardPopAdapter, so anything else provided here throws ClassCastException there.
     */
    @Inject
    RecyclerView.LayoutManager mLayoutManager;
    @Inject
    RecyclerView.Adapter mAdapter;
    /**
     * A single builder serves every alert; each alertText call overwrites its title, message and
     * positive button before showing.
     */
    private AlertDialog.Builder alertDialog;
    /**
     * -1 未知
     * 0 addBankCard
     * 1 change
     * 2 delete
     */
    private int verifyMode = -1;
    /**
     * 选择的支行id
     */
    private long chosenBranchId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a MoneyModule wrapping this view, then inject assigns
        // mPresenter, mLayoutManager and mAdapter before initData uses them.
        DaggerMoneyComponent
                .builder()
                .appComponent(appComponent)
                .moneyModule(new MoneyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_money;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Default title for withdrawal; manage mode overwrites it below.
        tvTitle.setText("提现");
        alertDialog = new AlertDialog.Builder(MoneyActivity.this);
        // Registers this activity with the three widgets so that the OnSelfListener callbacks
        // further down get called.
        withdrawOption.setOnSelfListener(this);
        saveBankCard.setOnSelfListener(this);
        verifyMobileCodePop.setOnSelfListener(this);
        ImmersionBar.with(this)
                .titleBar(R.id.rtl_title)
                .statusBarDarkFont(true)
                .init();
        // Stays 0 when there is no intent; the extra also defaults to 0 when missing.
        double savingAmount = 0;
        if (getIntent() != null) {
            savingAmount = getIntent().getDoubleExtra("driverWithdrawable", 0);
            boolean isBankCardManage = getIntent().getBooleanExtra("bankCardManage", false);
            // Manage mode: the card form is the only content. A missing or empty card extra means
            // a new card is being added.
            if (isBankCardManage) {
                currentMode = 1;
                String strCard = getIntent().getStringExtra("bankCardManageCard");
                if (TextUtils.isEmpty(strCard)) {
                    tvTitle.setText("添加银行卡");
                    tvOption.setVisibility(View.GONE);
                    verifyMode = 0;
                } else {
                    cardForInfo = GsonUtils.fromJson(strCard, BankCard.class);
                    // A card that failed to parse (null) or has id 0 is treated as new: add title,
                    // no delete option, verifyMode 0.
                    if (cardForInfo != null && cardForInfo.id != 0) {
                        tvTitle.setText("修改银行卡");
                        tvOption.setText("删除");
                        tvOption.setVisibility(View.VISIBLE);
                        // Prefills the form; hasBankCard makes onViewShown keep the edit title,
                        // and verifyMode 1 makes a save an update.
                        saveBankCard.setBankCardInfo(cardForInfo);
                        hasBankCard = true;
                        verifyMode = 1;
                    } else {
                        tvTitle.setText("添加银行卡");
                        tvOption.setVisibility(View.GONE);
                        verifyMode = 0;
                    }
                }
                addBankCard.setVisibility(View.GONE);
                saveBankCard.setVisibility(View.VISIBLE);
                // INVISIBLE hides the tips but keeps their layout space.
                tvTipTitle.setVisibility(View.INVISIBLE);
                tvTip.setVisibility(View.INVISIBLE);
            } else {
                // Withdrawal mode: the card list feeds the popup opened by onChooseCardClick.
                currentMode = 0;
                initRecyclerView();
                rvCard.setAdapter(mAdapter);
                // 选中的卡记为提现卡
                ((BankCardPopAdapter) mAdapter).setOnItemClickListener((view, position, data, viewType) -> {
                    if (!(data instanceof BankCard)) {
                        return;
                    }
                    MMKVUtil.getInstance("account").put("withdrawBankId", data.id);
                    setBankCard(data);
                    mAdapter.notifyDataSetChanged();
                });
                // Asks the presenter for the driver's card list.
                mPresenter.getBankCardList();
            }
        }
        double withdrawableAmount = savingAmount;
        // Rounds to two decimals: 123.456 becomes Math.round(12345.6) = 12346, then 12346 / 100 =
        // 123.46.
        withdrawableAmount = Math.round(withdrawableAmount * 100);//四舍五入
        withdrawableAmount = withdrawableAmount / 100;
        withdrawOption.setSavingAmount(withdrawableAmount);
        // Both requests are made in both modes.
        mPresenter.initAccessTokenWithAkSk();
        mPresenter.searchCardOpenBankBranchDefault();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public File getSaveFile(Context context) {
        // Always the same "pic.jpg" path in internal storage, so each new picture replaces the
        // last one.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    @Override
    public void infoPopText(String result) {
        // Logged at error level, then shown in an alert with an empty title.
        Timber.e("result: " + result);
        alertText("", result);
    }

    @Override
    public void alertText(String title, String message) {
        // Runs on the UI thread so that presenter callbacks from other threads can still show the
        // dialog; a null positive listener just dismisses it.
        runOnUiThread(() -> alertDialog.setTitle(title).setMessage(message).setPositiveButton("确定", null).show());
    }


    @Override
    public void setBankCard(BankCard card) {
        // With a card: it becomes the withdrawal card and the withdraw form shows its holder name,
        // number and bank. With null: the add-card entry shows and verifyMode 0 makes the next
        // save an add. The null branch leaves saveBankCard visibility and cardForWithDraw as they
        // were.
        if (card != null) {
            cardForWithDraw = card;
            hasBankCard = true;
            saveBankCard.setVisibility(View.GONE);
            addBankCard.setVisibility(View.GONE);
            withdrawOption.setVisibility(View.VISIBLE);
            withdrawOption.setBankCardInfo(card.name, card.cardNumber, card.bankName);
        } else {
            hasBankCard = false;
            addBankCard.setVisibility(View.VISIBLE);
            withdrawOption.setVisibility(View.GONE);
            verifyMode = 0;
        }
    }

    @Override
    public void hideCamera(int attendeeType) {
        saveBankCard.hideCamera(attendeeType);
    }

    @Override
    public void applySavingMoney(double amount) {
        // Same two-decimal rounding as in initData; for example, 50.005 becomes Math.round(5000.5)
        // = 5001, which is 50.01.
        double withdrawAmount = Math.round(amount * 100);
        withdrawAmount = withdrawAmount / 100;
        Intent intent = new Intent(this, WithdrawSuccessActivity.class);
        intent.putExtra("withdrawAmount", String.valueOf(withdrawAmount));
        // Summary is the bank name, the "尾号" label and the last four characters of the card
        // number; "6222000011112222" yields "2222". This needs cardForWithDraw set and a number at
        // least four characters long, or substring throws.
        intent.putExtra("withdrawCardInfo", cardForWithDraw.bankName + " 尾号" + cardForWithDraw.cardNumber.substring(cardForWithDraw.cardNumber.length() - 4));
        launchActivity(intent);
        // Finishes this screen so that going back from the success screen does not return to this
        // form.
        killMyself();
    }

    @Override
    public void withdrawOptionEnded() {
        // Called when a withdrawal request ends; clears the form's withdrawing state.
        withdrawOption.setIsWithdrawing(false);
    }

    @Override
    public void sendSMSSuccess() {
        verifyMobileCodePop.initCdt();
    }

    @Override
    public void setCardOpenAreaDefault(OtherEntity.BankCardOpenArea defaultArea) {
        // A null default leaves the form's current area unchanged.
        if (defaultArea != null) {
            saveBankCard.setCardOpenAreaDefault(defaultArea);
        }
    }

    @Override
    public void setCardOpenArea(List<OtherEntity.BankCardOpenArea> areas) {
        // Null or empty search results leave the form's current list untouched; the bank and
        // branch setters below follow the same rule.
        if (areas == null || areas.isEmpty()) {

        } else {
            saveBankCard.setCardOpenArea(areas);
        }
    }

    @Override
    public void setCardOpenBank(List<OtherEntity.BankCardOpenBank> banks) {
        if (banks == null || banks.isEmpty()) {

        } else {
            saveBankCard.setCardOpenBank(banks);
        }
    }

    @Override
    public void setCardOpenBankBranch(List<OtherEntity.BankCardOpenBankBranch> branchs) {
        if (branchs == null || branchs.isEmpty()) {

        } else {
            saveBankCard.setCardOpenBankBranch(branchs);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Same as alertText, but the positive button runs the given listener.
     */
    public void alertText(String title, String message, DialogInterface.OnClickListener onClickListener) {
        runOnUiThread(() -> alertDialog.setTitle(title).setMessage(message).setPositiveButton("确定", onClickListener).show());
    }

    @OnClick({R.id.btn_back, R.id.add_bank_card, R.id.tv_add_new_card, R.id.iv_close, R.id.iv_pop_bg, R.id.tv_option})
    public void onViewClicked(View view) {
        // Every id in the @OnClick list has a case here; any other id throws.
        switch (view.getId()) {
            case R.id.btn_back:

                switch (currentMode) {
                    //普通提现模式
                    case 0:
                        // Mode 0: if the card form is open, back closes it and returns to the
                        // withdraw form or the add entry, depending on hasBankCard. Otherwise back
                        // finishes the screen.
                        if (saveBankCard.getVisibility() == View.VISIBLE) {
                            saveBankCard.setVisibility(View.GONE);
                            TransitionManager.beginDelayedTransition(llContent, new Slide(Gravity.START));
                            if (hasBankCard) {
                                withdrawOption.setVisibility(View.VISIBLE);
                            } else {
                                addBankCard.setVisibility(View.VISIBLE);
                            }
                        } else {
                            killMyself();
                        }
                        break;
                    //银行卡管理
                    case 1:
                        killMyself();
                        break;
                    default:
                        killMyself();
                }
                break;

            // Replaces the add-card entry with the card form, sliding them in opposite directions.
            case R.id.add_bank_card:
                //shows save bank card
                TransitionManager.beginDelayedTransition(rlMoneyActivity,
                        new TransitionSet()
                                .addTransition(new Slide(Gravity.END))
                                .addTarget(saveBankCard)
                                .addTransition(new Slide(Gravity.START)
                                        .addTarget(addBankCard))

                );
                addBankCard.setVisibility(View.GONE);
                saveBankCard.setVisibility(View.VISIBLE);
                break;
            //popView
            case R.id.tv_add_new_card:
                TransitionManager.beginDelayedTransition(rlMoneyActivity,
                        new TransitionSet()
                                .addTransition(new Slide(Gravity.END))
                                .addTarget(saveBankCard)
                                .addTransition(new Slide(Gravity.START)
                                        .addTarget(withdrawOption))
                                .addTransition(new Slide(Gravity.BOTTOM)
                                        .addTarget(ivPopBg)
                                        .addTarget(popBankCard))
                );
                saveBankCard.setVisibility(View.VISIBLE);
                withdrawOption.setVisibility(View.GONE);
                ivPopBg.setVisibility(View.GONE);
                popBankCard.setVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(rlMoneyActivity, new Slide(Gravity.BOTTOM));
                verifyMode = 0;
                break;
            // Closes the card popup together with its dimmed background.
            case R.id.iv_close:
                TransitionManager.beginDelayedTransition(rlMoneyActivity, new Slide(Gravity.BOTTOM));
                ivPopBg.setVisibility(View.GONE);
                popBankCard.setVisibility(View.GONE);
                break;
            // Tapping the dimmed background closes whichever popup is open: the SMS popup or the
            // card list.
            case R.id.iv_pop_bg:
                TransitionManager.beginDelayedTransition(rlMoneyActivity, new Slide(Gravity.BOTTOM));
                ivPopBg.setVisibility(View.GONE);
                if (verifyMobileCodePop.getVisibility() == View.VISIBLE)
                    verifyMobileCodePop.setVisibility(View.GONE);
                if (popBankCard.getVisibility() == View.VISIBLE)
                    popBankCard.setVisibility(View.GONE);
                break;
            // Delete option. In manage mode initData shows it only for an existing card. It opens
            // the SMS popup with delete text and sets verifyMode 2.
            case R.id.tv_option:
                TransitionManager.beginDelayedTransition(rlMoneyActivity, new Slide(Gravity.BOTTOM));
                ivPopBg.setVisibility(View.VISIBLE);
                verifyMobileCodePop.setVisibility(View.VISIBLE);
                verifyMobileCodePop.setPopContent("删除银行卡", "输入手机短信验证码确认删除银行卡");
                verifyMode = 2;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    public void onPhotoClick() {

    }

    @Override
    public void onSaveClick() {
        // Saving is valid only for add (0) or update (1). A delete (2) that was not confirmed goes
        // back to update. Any other mode shows an error and does not open the popup.
        if (verifyMode == 2)
            verifyMode = 1;
        if (verifyMode == 0)
            verifyMobileCodePop.setPopContent("新增银行卡", "输入手机短信验证码确认添加银行卡");
        else if (verifyMode == 1)
            verifyMobileCodePop.setPopContent("修改银行卡", "输入手机短信验证码确认修改银行卡");
        else {
            showMessage("未知异常");
            return;
        }
        TransitionManager.beginDelayedTransition(rlMoneyActivity, new Slide(Gravity.BOTTOM));
        ivPopBg.setVisibility(View.VISIBLE);
        verifyMobileCodePop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onChooseCardClick() {
        // Shows the card list popup over the dimmed background; a click on a list item is handled
        // by the listener set in initData.
        TransitionManager.beginDelayedTransition(rlMoneyActivity, new Slide(Gravity.BOTTOM));
        ivPopBg.setVisibility(View.VISIBLE);
        popBankCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onWithdrawListClick() {
        // Opens the withdrawal history list.
        launchActivity(new Intent(this, WithdrawListActivity.class));
    }

    @Override
    public void onWithdrawOptionClick() {
        // Sends the withdrawal card's id and the amount entered on the form; cardForWithDraw must
        // already be set by setBankCard.
        mPresenter.driverWithdraw(cardForWithDraw.id, withdrawOption.getWithdrawAmount());
    }

    @Override
    public void onViewShown(View view) {
        // Card form: the edit title appears only in manage mode with an existing card. In mode 0
        // the form only adds cards, so its title is always the add title.
        switch (view.getId()) {
            //修改状态
            case R.id.save_bank_card:
                if (currentMode == 1) {
                    if (hasBankCard) {
                        tvTitle.setText("修改银行卡");
                    } else {
                        tvTitle.setText("添加银行卡");
                    }
                } else {
                    tvTitle.setText("添加银行卡");
                }
                break;
            case R.id.withdraw_option:
                tvTitle.setText("提现");
                break;
            default:
        }
    }

    @Override
    public void onCardOpenAreaInput(String content) {
        // Logs the typed text; empty input skips the search.
        Timber.i("onCardOpenAreaInput: %s", content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mPresenter.searchCardOpenArea(content);
    }

    @Override
    public void onCardOpenBankInput(String content) {
        Timber.i("onCardOpenBankInput: %s", content);
        if (TextUtils.isEmpty(content)) {
            return;
        }
        mPresenter.searchCardOpenBank(content);
    }

    @Override
    public void onAreaBankChosen(long areaId, long bankId) {
        // The presenter takes the bank id first and the area id second, the reverse of this
        // callback's order.
        mPresenter.searchCardOpenBankBranch(bankId, areaId);
    }

    @Override
    public void onChosenBranchId(long branchId) {
        Timber.i("onChosenBranchId: %s", branchId);
        // Kept until onSure sends it with an add or update; it stays 0 if no branch was chosen.
        chosenBranchId = branchId;
    }

    /*
     * **********VerifyPop************
     * */

    @Override
    public void onCancel() {
        TransitionManager.beginDelayedTransition(rlMoneyActivity, new Slide(Gravity.BOTTOM));
        ivPopBg.setVisibility(View.GONE);
        verifyMobileCodePop.setVisibility(View.GONE);
    }

    @Override
    public void onSure(String code) {
        // Closes the popup, then acts on verifyMode: 0 adds the form's card, 1 updates
        // cardForInfo, and 2 deletes it. Any other value, including -1, sends nothing.
        TransitionManager.beginDelayedTransition(rlMoneyActivity, new Slide(Gravity.BOTTOM));
        ivPopBg.setVisibility(View.GONE);
        verifyMobileCodePop.setVisibility(View.GONE);
        switch (verifyMode) {
            case 0:
                // 添加银行卡
                mPresenter.driverBankAdd(saveBankCard.getBankCardInfo(), chosenBranchId, code);
                break;
            case 1:
                // 修改银行卡信息
                mPresenter.driverBankIdUpdate(saveBankCard.getBankCardInfo(), cardForInfo.id, chosenBranchId, code);
                break;
            case 2:
                // 删除银行卡
                mPresenter.driverBankIdDelete(cardForInfo.id, code);
                break;
        }
    }

    @Override
    public void onSendMessage() {

        // Sends the code to the mobile number stored under "mobile" in the "account" MMKV store.
        mPresenter.sendSMS(MMKVUtil.getInstance("account").getString("mobile"));
    }

    private void initRecyclerView() {
        /* 设置rv显示的规则 */
        ArmsUtils.configRecyclerView(rvCard, mLayoutManager);
    }

}
