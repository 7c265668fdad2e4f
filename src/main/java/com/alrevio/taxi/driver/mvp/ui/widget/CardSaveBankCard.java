/*
 * A card-style form for entering a bank card's holder name and number, picking the opening bank
 * and city from search suggestions, and picking a branch from a spinner. Typing in the bank or
 * city box is debounced and passed to the OnSelfListener as a search. The host answers through
 * setCardOpenBank and setCardOpenArea, and, after onAreaBankChosen reports both ids, through
 * setCardOpenBankBranch. The picked ids live in bankChosenId and areaChosenId, with 0 meaning
 * none. Save is enabled only while name, number, bank and city are all non-empty, and a save click
 * checks the number before calling onSaveClick.
 */
package com.alrevio.taxi.driver.mvp.ui.widget;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ThreadUtils;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.CheckUtil;
import com.alrevio.taxi.driver.app.utils.InputFiltersUtil;
import com.alrevio.taxi.driver.mvp.model.entity.BankCard;
import com.alrevio.taxi.driver.mvp.model.entity.OtherEntity;
import com.ruffian.library.widget.RTextView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CardSaveBankCard extends CardView implements View.OnClickListener, TextWatcher {

    private EditText etCardName;
    private EditText etCardNumber;
    private RTextView rtvBtnSave;
    private ImageView ivCardPhoto;
    private AppCompatAutoCompleteTextView actCardBank;
    private AppCompatAutoCompleteTextView actCardArea;
    private AppCompatSpinner spCardBankBranch;
    /**
     * These adapters are rebuilt for every new result list, and the item-click handlers read the
     * picked entry back from them by position.
     */
    private ArrayAdapter<OtherEntity.BankCardOpenArea> areaAdapter;
    private ArrayAdapter<OtherEntity.BankCardOpenBank> bankAdapter;
    private ArrayAdapter<OtherEntity.BankCardOpenBankBranch> branchAdapter;


    /**
     * Receives searches, id choices and clicks. Every use is null-checked, so the view still works
     * without a listener; the save and photo buttons then only show toasts.
     */
    private OnSelfListener listener;

    public CardSaveBankCard(@NonNull Context context) {
        super(context);
        init();
    }

    public CardSaveBankCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardSaveBankCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true puts the layout's views under this card, so the
        // findViewById calls below search those children.
        LayoutInflater.from(getContext()).inflate(R.layout.part_save_bank_card, this, true);
        etCardName = findViewById(R.id.et_card_name);
        etCardNumber = findViewById(R.id.et_card_number);
        rtvBtnSave = findViewById(R.id.rtv_btn_save);
        ivCardPhoto = findViewById(R.id.iv_card_photo);
        actCardBank = findViewById(R.id.act_card_bank);
        actCardArea = findViewById(R.id.act_card_area);
        spCardBankBranch = findViewById(R.id.sp_card_bank_branch);
        rtvBtnSave.setOnClickListener(this);
        ivCardPhoto.setOnClickListener(this);
        // The bank box and the name field get the same InputFiltersUtil filters. The number field
        // omits SPACE_AVOID, and formatCardNumber writes spaces into that field.
        actCardBank.setFilters(new InputFilter[]{InputFiltersUtil.CHINESE_AVOID, InputFiltersUtil.SPACE_AVOID, InputFiltersUtil.LINE_FEED_AVOID});
        etCardName.setFilters(new InputFilter[]{InputFiltersUtil.CHINESE_AVOID, InputFiltersUtil.SPACE_AVOID, InputFiltersUtil.LINE_FEED_AVOID});
        etCardNumber.setFilters(new InputFilter[]{InputFiltersUtil.LINE_FEED_AVOID});
        // Name and number share this class's own watcher, which reformats the number and
        // recomputes the save button.
        etCardName.addTextChangedListener(this);
        etCardNumber.addTextChangedListener(this);
        actCardArea.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Timber.tag("MoneyActivity").d("afterTextChanged: %s", editable.toString());
                // Clearing the city text resets its id to 0, which the bank item-click handler
                // treats as not chosen.
                if (TextUtils.isEmpty(editable.toString())) {
                    areaChosenId = 0;
                    return;
                }
                // setBankCardInfo and setCardOpenAreaDefault raise this flag before their setText.
                // The callback that setText triggers clears the flag and skips the search, so
                // filled-in values start no lookup.
                if (areaFromSetInfo) {
                    areaFromSetInfo = false;
                    return;
                }
                // Removing the pending run before posting a new one restarts the wait on each
                // edit, so only text left unchanged for SEARCH_DELAY reaches onCardOpenAreaInput.
                ThreadUtils.getMainHandler().removeCallbacks(areaSearchGap);
                ThreadUtils.runOnUiThreadDelayed(areaSearchGap,SEARCH_DELAY);
            }
        });
        actCardBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Timber.tag("MoneyActivity").d("afterTextChanged: %s", editable.toString());
                // Same handling as the city box: empty text resets bankChosenId, a flagged
                // programmatic setText is skipped once, and other edits are debounced before
                // onCardOpenBankInput.
                if (TextUtils.isEmpty(editable.toString())) {
                    bankChosenId = 0;
                    return;
                }
                if (bankFromSetInfo) {
                    bankFromSetInfo = false;
                    return;
                }
                ThreadUtils.getMainHandler().removeCallbacks(bankSearchGap);
                ThreadUtils.runOnUiThreadDelayed(bankSearchGap, SEARCH_DELAY);
            }
        });
        // Gives the spinner just the EMPTY placeholder so it has an entry before any branch list
        // arrives.
        setCardOpenBankBranch(new ArrayList<>());
    }

    /**
     * Every call with VISIBLE notifies the listener, even if the card was already visible.
     */
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE && listener != null) {
            listener.onViewShown(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rtv_btn_save:
                if (listener == null) {
                    ArmsUtils.makeText(getContext(), "保存");
                } else {
                    // The grouping spaces are stripped first. Example: "1234  5678  9012  3456"
                    // becomes 16 digits, which is inside 13 to 19, and must then pass
                    // CheckUtil.checkBankIdLuhn. Either failure shows a toast and breaks out
                    // before onSaveClick.
                    String cardNumber = etCardNumber.getText().toString().trim().replace(" ", "");
                    if (cardNumber.length() < 13 || cardNumber.length() > 19 ) {
                        ArmsUtils.makeText(getContext(), "银行卡号不合法");
                        break;
                    }
                    if (!CheckUtil.checkBankIdLuhn(cardNumber)) {
                        ArmsUtils.makeText(getContext(), "银行卡号校验不通过");
                        break;
                    }
                    listener.onSaveClick();
                }
                break;
            case R.id.iv_card_photo:

                if (listener == null) {
                    ArmsUtils.makeText(getContext(), "扫描识别银行卡");
                } else {
                    listener.onPhotoClick();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs for both name and number edits. Example: typing a fifth digit after "1234" gives
        // "12345", which fails matchCardNumber and is rewritten to "1234  5". That setText
        // re-enters this method, the new text matches, and nothing more is rewritten.
        if (!TextUtils.isEmpty(etCardNumber.getText()) && !matchCardNumber(etCardNumber.getText().toString())) {
            formatCardNumber(etCardNumber.getText().toString());
        }
        // The branch choice is not part of this test, only the four texts.
        rtvBtnSave.setEnabled(!TextUtils.isEmpty(etCardName.getText()) && !TextUtils.isEmpty(etCardNumber.getText()) && !TextUtils.isEmpty(actCardBank.getText()) && !TextUtils.isEmpty(actCardArea.getText()));
    }

    /**
     * One-shot flags set just before a programmatic setText, so the bank or city watcher ignores
     * that single change.
     */
    boolean areaFromSetInfo;
    boolean bankFromSetInfo;

    /**
     * Fills the form from a stored card, and each missing part disables save. Setting name and
     * number fires this class's afterTextChanged, which recomputes the button from the four texts
     * as they are at that moment. Without unionBankInfo it stops after those two. Bank and city
     * ids are copied directly because no suggestion was clicked.
     */
    public void setBankCardInfo(BankCard card) {
        if (!TextUtils.isEmpty(card.name)) {
            etCardName.setText(card.name);
        } else {
            rtvBtnSave.setEnabled(false);
        }
        if (!TextUtils.isEmpty(card.cardNumber)) {
            etCardNumber.setText(card.cardNumber);
        } else {
            rtvBtnSave.setEnabled(false);
        }
        if (card.unionBankInfo == null) {
            rtvBtnSave.setEnabled(false);
            return;
        }

        if (!TextUtils.isEmpty(card.unionBankInfo.bankCategory)) {
            bankFromSetInfo = true;
            actCardBank.setText(card.unionBankInfo.bankCategory);
            bankChosenId = card.unionBankInfo.bankCategoryId;
        } else {
            rtvBtnSave.setEnabled(false);
        }
        if (!TextUtils.isEmpty(card.unionBankInfo.cityName)) {
            areaFromSetInfo = true;
            actCardArea.setText(card.unionBankInfo.cityName);
            areaChosenId = card.unionBankInfo.cityId;
        } else {
            rtvBtnSave.setEnabled(false);
        }
        // Asks the listener to load branches for the copied ids and remembers the stored branch
        // for preselection.
        initBranch(card.unionBankInfo.id, card.unionBankInfo.branchFullName);
    }

    /**
     * Here the listener is told without checking that both ids are non-zero, unlike the item-click
     * handlers. chosenBranch is kept so setCardOpenBankBranch can select the entry with the same
     * id.
     */
    private void initBranch(int id, String branName) {
        if (listener != null) {
            listener.onAreaBankChosen(areaChosenId,bankChosenId);
        }
        chosenBranch = new OtherEntity.BankCardOpenBankBranch(id,  branName);
    }

    /**
     * Only name, number and bank name are read back, each with spaces removed. The ids and the
     * branch reach the host through onAreaBankChosen and onChosenBranchId.
     */
    public BankCard getBankCardInfo() {
        BankCard bankCard = new BankCard();
        bankCard.name = etCardName.getText().toString().trim().replace(" ", "");
        bankCard.cardNumber = etCardNumber.getText().toString().trim().replace(" ", "");
        bankCard.bankName = actCardBank.getText().toString().trim().replace(" ", "");
        return bankCard;
    }

    public void setOnSelfListener(OnSelfListener listener) {
        this.listener = listener;
    }

    /**
     * Posted by the city watcher after SEARCH_DELAY. It reads the text when it runs, so the latest
     * input is what gets searched.
     */
    private Runnable areaSearchGap = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onCardOpenAreaInput(actCardArea.getText().toString());
            }
        }
    };

    private Runnable bankSearchGap = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onCardOpenBankInput(actCardBank.getText().toString());
            }
        }
    };

    /**
     * Fills the city only when the default has a name and the box is still empty, so typed text is
     * kept. Otherwise it disables save, including when the box already has text.
     */
    public void setCardOpenAreaDefault(OtherEntity.BankCardOpenArea area) {
        if (!TextUtils.isEmpty(area.name) && TextUtils.isEmpty(actCardArea.getText())) {
            areaFromSetInfo = true;
            actCardArea.setText(area.name);
            areaChosenId = area.regionId;
        } else {
            rtvBtnSave.setEnabled(false);
        }
    }

    /**
     * Each call replaces the adapter and click handler, then opens the dropdown for the new
     * suggestions.
     */
    public void setCardOpenArea(List<OtherEntity.BankCardOpenArea> areas) {
        areaAdapter = new ArrayAdapter<OtherEntity.BankCardOpenArea>(getContext(), R.layout.item_area_bank_branch_drop_down, R.id.content, areas);
        actCardArea.setAdapter(areaAdapter);
        actCardArea.setOnItemClickListener((adapterView, view, i, l) -> {
            // Picking a suggestion replaces the box text before this handler runs, and that
            // schedules a search through the watcher. Cancelling it here stops the pick from
            // starting another lookup.
            ThreadUtils.getMainHandler().removeCallbacks(areaSearchGap);
            areaChosenId = areaAdapter.getItem(i).regionId;
            // Branches are requested only once both ids are non-zero. Picking the city first waits
            // for the bank pick, which makes the same call.
            if (bankChosenId != 0 && listener != null) {
                listener.onAreaBankChosen(areaChosenId, bankChosenId);
            }
        });
        actCardArea.showDropDown();
    }

    /**
     * Ids of the picked city and bank. Clearing a box sets its id back to 0, meaning none.
     */
    private long areaChosenId;
    private long bankChosenId;

    public void setCardOpenBank(List<OtherEntity.BankCardOpenBank> banks) {
        bankAdapter = new ArrayAdapter<OtherEntity.BankCardOpenBank>(getContext(), R.layout.item_area_bank_branch_drop_down, R.id.content, banks);
        actCardBank.setAdapter(bankAdapter);
        actCardBank.setOnItemClickListener((adapterView, view, i, l) -> {
            ThreadUtils.getMainHandler().removeCallbacks(bankSearchGap);
            bankChosenId = bankAdapter.getItem(i).id;
            if (areaChosenId != 0 && listener != null) {
                listener.onAreaBankChosen(areaChosenId, bankChosenId);
            }
        });
        actCardBank.showDropDown();
    }

    /**
     * Branch taken from a stored card and matched by id in each new branch list.
     */
    private OtherEntity.BankCardOpenBankBranch chosenBranch;

    public void setCardOpenBankBranch(List<OtherEntity.BankCardOpenBankBranch> cardOpenBankBranch) {
        // The placeholder is inserted into the caller's own list, so passing the same list twice
        // adds a second placeholder.
        cardOpenBankBranch.add(0, OtherEntity.BankCardOpenBankBranch.EMPTY);
        branchAdapter = new ArrayAdapter<OtherEntity.BankCardOpenBankBranch>(getContext(), R.layout.item_area_bank_branch_drop_down, R.id.content, cardOpenBankBranch);
        spCardBankBranch.setAdapter(branchAdapter);
        spCardBankBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Entries with id 0, such as the placeholder at position 0, are not reported. The
                // save button is recomputed from the four texts on every selection.
                if (listener != null && cardOpenBankBranch.get(i).id != 0) {
                    listener.onChosenBranchId(cardOpenBankBranch.get(i).id);
                }
                rtvBtnSave.setEnabled(!TextUtils.isEmpty(etCardName.getText()) && !TextUtils.isEmpty(etCardNumber.getText()) && !TextUtils.isEmpty(actCardBank.getText()) && !TextUtils.isEmpty(actCardArea.getText()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spCardBankBranch.setSelection(0);
        // Preselection uses streams, so it runs only on API 24 and later. On older devices the
        // spinner stays on the placeholder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && chosenBranch != null) {
            cardOpenBankBranch.stream().filter(branch -> branch.id == chosenBranch.id).findFirst().ifPresent(branch -> spCardBankBranch.setSelection(cardOpenBankBranch.indexOf(branch)));
        }

        // Save is left disabled after a new list, and the selection callback recomputes it when it
        // fires.
        rtvBtnSave.setEnabled(false);
    }


    /**
     * Strips spaces, then adds two spaces after digit indexes 3, 7, 11, 15 and 19 unless that
     * digit is the last. Example: "123456789" becomes "1234  5678  9". Input of four characters or
     * fewer is left as is, and the cursor moves to the end after a rewrite.
     */
    private void formatCardNumber(String input) {
        if (input != null && input.length() > 4) {
            input = input.trim().replace(" ", "");
            StringBuilder output = new StringBuilder();
            for (int i = 0; i < input.length(); i++) {
                output.append(input.charAt(i));
                if ((i == 3 || i == 7 || i == 11 || i == 15 || i == 19) && i != input.length() - 1) {
                    output.append("  ");
                }
            }
            etCardNumber.setText(output);
            etCardNumber.setSelection(output.length());
        }
    }

    /**
     * Accepts one to five runs, each of at least four digits followed by one or two whitespace
     * characters, then one to four final digits. "1234  5" matches; "12345" and "1234" do not.
     */
    private boolean matchCardNumber(String input) {
        String regex = "^(\\d{4,}\\s{1,2}){1,5}(\\d{1,4})$";
        return input.matches(regex);
    }


    public interface OnSelfListener {
        void onViewShown(View view);

        void onSaveClick();

        void onPhotoClick();

        void onCardOpenAreaInput(String area);

        void onCardOpenBankInput(String bank);

        void onAreaBankChosen(long areaId, long bankId);

        void onChosenBranchId(long id);
    }

    /**
     * Milliseconds the bank and city boxes wait after the last edit before searching.
     */
    private static final int SEARCH_DELAY = 800;

    /**
     * The argument goes straight to setVisibility, so callers pass a View visibility constant.
     */
    public void hideCamera(int gone) {
        ivCardPhoto.setVisibility(gone);
    }
}
