/*
 * Shows a loading dialog with a spinner and a message line. Its views are bound in onCreate, so
 * start, stop and the text setters work only after the dialog has been shown.
 */
package com.alrevio.taxi.driver.app.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.alrevio.taxi.driver.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadAlterDialog extends AlertDialog {
    AVLoadingIndicatorView aviLoad;
    TextView tvLoadText;

    public LoadAlterDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.load_dialog_layout);
        aviLoad = findViewById(R.id.avi_load);
        tvLoadText = findViewById(R.id.tv_load_text);
        // Outside touches do not cancel the dialog by default; setOnTouchOutside can relax this
        // afterwards.
        setCanceledOnTouchOutside(false);
    }
    public void setOnTouchOutside(Boolean b) {
        setCanceledOnTouchOutside(b);
    }

    public void start() {
        aviLoad.show();
    }

    public void stop() {
        aviLoad.hide();
    }

    public void setContent(String message) {
        tvLoadText.setText(message);
    }

    /**
     * The int is passed as a string resource ID, not shown as a number.
     */
    public void setContent(int message) {
        tvLoadText.setText(message);
    }

    public void cleanContent() {
        tvLoadText.setText("加载中...");
    }
}
