package com.alrevio.taxi.driver.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.alrevio.taxi.driver.app.utils.tts.TTSUtil;

/**
 * A horizontal progress bar that follows the reading of the text spoken with a done listener
 * (the notification banner's). Its max is the text's length; the progress is the number of
 * characters read.
 */
public class TTSProgressBar extends ProgressBar implements TTSUtil.OnProgressListener {

    public TTSProgressBar(Context context) {
        this(context, null);
    }

    public TTSProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public TTSProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TTSUtil.setProgressListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        TTSUtil.removeProgressListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onProgress(int chars) {
        // TTS callbacks come on the engine's thread.
        post(() -> setProgress(chars));
    }
}
