/*
 * A verification-code dialog body with a title, a content text, a code input, a send button with a
 * 60-second countdown, and cancel and confirm actions. Each user action is forwarded to an
 * OnSelfListener; when none is set, the action shows a short toast message instead. Making the
 * view visible asks the listener to send a code, and hiding it with GONE cancels any running
 * countdown. The countdown timer is the state shared by the send button handler, initCdt and
 * setVisibility.
 */
package com.alrevio.taxi.driver.mvp.ui.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public class VerifyMobileCodePop extends RLinearLayout implements View.OnClickListener {

    private TextView tvPopTitle;
    private TextView tvPopContent;
    private EditText etVerifyCode;
    private RTextView rtvSendMessage;
    private OnSelfListener listener;
    /**
     * Countdown driving the send button; null before the first send and after it is cancelled by
     * setVisibility(GONE).
     */
    private CountDownTimer cdt;

    public VerifyMobileCodePop(Context context) {
        super(context);
        init();
    }

    public VerifyMobileCodePop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerifyMobileCodePop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates with attachToRoot true, so the layout's views become children of this view and
        // can be looked up right away.
        LayoutInflater.from(getContext()).inflate(R.layout.pop_verify_bank_card, this, true);
        tvPopTitle = (TextView) findViewById(R.id.tv_pop_title);
        etVerifyCode = (EditText) findViewById(R.id.et_verify_code);
        rtvSendMessage = (RTextView) findViewById(R.id.rtv_send_message);
        tvPopContent = (TextView) findViewById(R.id.tv_pop_content);

        rtvSendMessage.setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    /**
     * Cancels any running countdown, then creates and starts a new 60-second one ticking each
     * second. While it runs the button is disabled and shows the remaining seconds, e.g. 45000 ms
     * left gives 45000 / 1000 = 45 and the text "45s"; on finish the original label returns and
     * the button is enabled again.
     */
    public void initCdt() {
        if(cdt != null){
            cdt.cancel();
            cdt = null;
        }
        cdt = new CountDownTimer(60 * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                rtvSendMessage.setEnabled(false);
                rtvSendMessage.setText("" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                rtvSendMessage.setText("发送验证码");
                rtvSendMessage.setEnabled(true);
            }
        };
        cdt.start();
    }

    public void setPopContent(String popTitle, String content){
        tvPopTitle.setText(popTitle);
        tvPopContent.setText(content);
    }

    /**
     * Becoming visible triggers a send request, or a toast without a listener, but does not start
     * the countdown. Only GONE stops the countdown; INVISIBLE leaves it running.
     */
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == VISIBLE) {
            if(listener != null){
                listener.onSendMessage();
            }else{
                ArmsUtils.makeText(getContext(), "发送验证码");
            }
        } else if (visibility == GONE) {
            if (cdt != null){
                cdt.cancel();
                cdt = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A send click restarts the countdown and then asks the listener to send a new code.
            case R.id.rtv_send_message:
                initCdt();
                this.cdt.start();
                if(listener != null){
                    listener.onSendMessage();
                }else{
                    ArmsUtils.makeText(getContext(), "发送验证码");
                }
                break;
            case R.id.tv_cancel:
                if(listener != null){
                    listener.onCancel();
                }else{
                    ArmsUtils.makeText(getContext(), "取消");
                }
                break;
            // With a listener, an empty input is rejected with a toast and onSure is not called;
            // otherwise the typed text is passed on unchanged.
            case R.id.tv_sure:
                if(listener != null){
                    if(TextUtils.isEmpty(etVerifyCode.getText())){
                        ArmsUtils.makeText(getContext(), "请填写验证码");
                    }else{
                        listener.onSure(etVerifyCode.getText().toString());
                    }
                }else{
                    ArmsUtils.makeText(getContext(), "确认");
                }
                break;
        }
    }

    public void setOnSelfListener(OnSelfListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the dialog's three actions; onSure gets the code text, which is never empty when it
     * is called.
     */
    public interface OnSelfListener{
        void onSendMessage();
        void onCancel();
        void onSure(String code);
    }
}
