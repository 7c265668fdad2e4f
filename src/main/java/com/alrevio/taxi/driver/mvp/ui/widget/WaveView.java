package com.alrevio.taxi.driver.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The "listening" ripple: while running, a new circle starts from the centre every speed ms and
 * grows to the view's edge over duration ms, fading out as it grows.
 */
public class WaveView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> mCircleStarts = new ArrayList<>();
    private Interpolator mInterpolator = new LinearInterpolator();
    private long mDuration = 2000;
    private int mSpeed = 500;
    private int mColor = Color.WHITE;
    private boolean mIsRunning = false;

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                mCircleStarts.add(System.currentTimeMillis());
                invalidate();
                postDelayed(this, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        super(context);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
    }

    /**
     * Stops and clears the circles at once.
     */
    public void stopImmediately() {
        mIsRunning = false;
        removeCallbacks(mCreateCircle);
        mCircleStarts.clear();
        invalidate();
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * @param speed the interval in ms between two circles
     */
    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    /**
     * Sets the circles' colour; its alpha is replaced by a later {@link #setAlpha(int)}.
     */
    public void setColor(int color) {
        mColor = color;
    }

    /**
     * The circles' starting opacity, 0-255 (larger values count as 255). Not the view's alpha.
     */
    public void setAlpha(int alpha) {
        mColor = (mColor & 0x00ffffff) | (Math.max(0, Math.min(alpha, 255)) << 24);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = mCircleStarts.iterator();
        while (iterator.hasNext()) {
            float fraction = (now - iterator.next()) / (float) mDuration;
            if (fraction >= 1f) {
                iterator.remove();
                continue;
            }
            float value = mInterpolator.getInterpolation(fraction);
            mPaint.setColor(mColor);
            mPaint.setAlpha((int) (Color.alpha(mColor) * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * value, mPaint);
        }
        if (!mCircleStarts.isEmpty()) {
            postInvalidateDelayed(16);
        }
    }
}
