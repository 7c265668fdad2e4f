/*
 * Lets the driver choose which profile item to change with a radio group and submits the typed
 * value to the presenter. initData checks the radio button at the index given by the intent extra.
 * On submit, the checked button's position in the group picks the category from CATEGORIES, so the
 * group's child order and that array must stay in step. Empty input stops with a message before
 * the presenter is called.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.di.component.AppComponent;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.base.BaseActivity;
import com.alrevio.taxi.driver.di.component.DaggerChangeInfoComponent;
import com.alrevio.taxi.driver.mvp.contract.ChangeInfoContract;
import com.alrevio.taxi.driver.mvp.model.entity.EnumEntity;
import com.alrevio.taxi.driver.mvp.presenter.ChangeInfoPresenter;

/**
 * @Desc：修改司机信息
 * The "changeInfoDefaultSelector" extra preselects the item: 0 name, 1 mobile, 2 plate, 3 company.
 */
public class ChangeInfoActivity extends BaseActivity<ChangeInfoPresenter> implements ChangeInfoContract.View {
    /**
     * Same order as the radio buttons in the layout.
     */
    private static final EnumEntity.ChangeInfoCategory[] CATEGORIES = {
            EnumEntity.ChangeInfoCategory.driver_name, EnumEntity.ChangeInfoCategory.mobile_number,
            EnumEntity.ChangeInfoCategory.plate_number, EnumEntity.ChangeInfoCategory.company};

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rg_change_info)
    RadioGroup rgChangeInfo;
    @BindView(R.id.et_change_value)
    EditText etChangeValue;

    /**
     * Builds the Dagger component with this activity as the view and injects the presenter into
     * it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerChangeInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_change_info;
    }

    /**
     * Sets the title text and the status bar with dark icons, then preselects a radio button from
     * the intent.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("修改信息");
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();
        // The extra defaults to 0, so without it the first button, driver name, is checked. The
        // value is used directly as a child index of the group.
        int selector = getIntent().getIntExtra("changeInfoDefaultSelector", 0);
        ((RadioButton) rgChangeInfo.getChildAt(selector)).setChecked(true);
    }

    /**
     * Back and submit both arrive here and are told apart by view id.
     */
    @OnClick({R.id.btn_back, R.id.rtv_btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.rtv_btn_submit:
                // Trimmed before the empty check, so input made only of spaces counts as empty and
                // shows the prompt instead of being sent.
                String value = etChangeValue.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    showMessage("请输入修改内容");
                    return;
                }
                // Turns the checked button's id into its position among the group's children. For
                // example, the third button gives 2, which sends plate_number.
                int index = rgChangeInfo.indexOfChild(rgChangeInfo.findViewById(rgChangeInfo.getCheckedRadioButtonId()));
                // The trimmed value is sent, not the raw field text.
                mPresenter.changeInfo(CATEGORIES[index], value);
                break;
            default:
                break;
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
