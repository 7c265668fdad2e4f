/*
 * Shows an offline sign-in QR code. On each onResume it reads the driver's name, plate and
 * certificate number from the "account" store and builds a fixed-width text stamped with the
 * current time. It then DES-encrypts the text to hex and renders that as the image. Missing data
 * or an encoding failure shows a dialog whose button closes the screen.
 */
package com.alrevio.taxi.driver.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.alrevio.taxi.driver.R;
import com.alrevio.taxi.driver.app.utils.MMKVUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;

import timber.log.Timber;

public class AutoQRCodeSignInActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_taxi)
    TextView tvTaxi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_qr_code_sign_in);
        ButterKnife.bind(this);
        ImmersionBar.with(this).titleBar(R.id.rtl_title).statusBarDarkFont(true).init();
        tvTitle.setText("离线签到码");
    }

    /**
     * Runs on every return to the screen, so the code carries a fresh timestamp each time it
     * becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String name = MMKVUtil.getInstance("account").getString("driverName");
        tvName.setText(name);
        showCode();
    }

    /**
     * 显示签到码<br/>
     * 明文："SIGNIN" + 车牌号（补足8位）+ 从业资格证号（补足19位）+ 时间 yyyyMMddHHmmss，编码GBK<br/>
     * 密文：DES/ECB/NoPadding 加密，密钥为车牌号前7位（GBK），十六进制输出
     */
    private void showCode() {
        Timber.d("start showCode");

        // Padding the plate to 8 characters fixes the field width and leaves substring(0, 7) below
        // enough characters.
        StringBuilder sb = new StringBuilder(MMKVUtil.getInstance("account").getString("taxiPlateNumber"));
        if (TextUtils.isEmpty(sb.toString())) {
            Timber.d("生成失败，缺少车牌信息");
            showDialog("温馨提示", "请先完善个人信息");
            return;
        }
        tvTaxi.setText(sb);
        while (sb.length() < 8) {
            sb.append(" ");
        }
        String signInStr = "SIGNIN" + sb;

        StringBuilder sb1 = new StringBuilder(MMKVUtil.getInstance("account").getString("qualificationCertificateNumber"));
        if (TextUtils.isEmpty(sb1.toString())) {
            Timber.d("生成失败，缺少从业资格证信息");
            showDialog("温馨提示", "请先完善个人信息");
            return;
        }
        while (sb1.length() < 19) {
            sb1.append(" ");
        }

        // This pattern always yields 14 digits.
        String timeStr = TimeUtils.getNowString(new SimpleDateFormat("yyyyMMddHHmmss"));

        // Worked byte count for a plate of one Chinese character plus six ASCII characters, padded
        // with one space to 9 GBK bytes: 6 + 9 + 19 + 14 = 48 bytes, six 8-byte DES blocks, since
        // NoPadding needs whole blocks.
        String codeStr = signInStr + sb1 + timeStr;
        Timber.d("codeStr: " + codeStr);
        try {
            Timber.d("codeStr data: " + ConvertUtils.bytes2HexString(codeStr.getBytes("GBK")));
            // For that plate the first 7 characters are 8 GBK bytes, the DES key length; the null
            // argument is the IV, which ECB does not use.
            String codeData = EncryptUtils.encryptDES2HexString(codeStr.getBytes("GBK"),
                    sb.substring(0, 7).getBytes("GBK"), "DES/ECB/NoPadding", null);
            Timber.d("codeStr byte: " + codeData);
            GlideArms.with(this).load(CodeUtils.createImage(codeData, 200, 200, null)).into(ivCode);
        } catch (UnsupportedEncodingException e) {
            // Only a failed GBK encoding lookup is caught here; other failures from encryption or
            // image creation are not handled.
            Timber.e(e);
            showDialog("温馨提示", "生成二维码失败，请稍候重试");
        }
    }

    /**
     * Confirming dismisses the dialog and finishes the activity, so missing data returns the
     * driver to the previous screen.
     */
    private void showDialog(String title, String msg) {
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .create()
                .show();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
