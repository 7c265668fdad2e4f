/*
 * Draws a rounded track, a centred label and a round handle with a chevron, and moves the handle
 * with the finger. onTouchEvent only starts a drag when the down lands on the handle, clamps the
 * offset on every move, and calls unlock once the handle reaches the end. Up or cancel resets the
 * offset to zero. mHandleOffset is the only state that touch and drawing share: onDraw reads it on
 * every frame.
 */
package com.alrevio.taxi.driver.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.StringRes;

/**
 * Slide to confirm: a label on a track and a handle at its left. The user drags the handle to
 * the right end; reaching the end calls {@link #unlock()}, which puts the handle back and fires
 * the lock listener. Released before the end, the handle goes back with nothing fired. The
 * label is android:text in the layout or {@link #setText}.
 */
public class SlideLockView extends View {

    public interface OnLockListener {
        void onOpenLockSuccess();
    }

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final Path mArrow = new Path();
    private String mText = "";
    private OnLockListener mLockListener;
    /** How far the handle has been dragged from its start, in px. */
    private float mHandleOffset = 0;
    /**
     * Touch x minus the offset at the down, so that offset = x − mDownX keeps the same point of
     * the handle under the finger. For example, a down at 30 with offset 0 followed by a move to
     * 130 gives an offset of 100.
     */
    private float mDownX;
    private boolean mDragging = false;

    public SlideLockView(Context context) {
        this(context, null);
    }

    public SlideLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is read; a missing attribute gives null, which is stored as an empty
        // label.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        mText = text == null ? "" : text.toString();
        mTrackPaint.setColor(0xFF2EADFF);
        mHandlePaint.setColor(Color.WHITE);
        mArrowPaint.setColor(0xFF2EADFF);
        mArrowPaint.setStyle(Paint.Style.STROKE);
        mArrowPaint.setStrokeWidth(dp(2));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setLockListener(OnLockListener listener) {
        mLockListener = listener;
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    public void setText(@StringRes int resId) {
        setText(getResources().getString(resId));
    }

    /**
     * The slide reached the end: puts the handle back at the start and fires the listener.
     */
    public void unlock() {
        mDragging = false;
        mHandleOffset = 0;
        invalidate();
        if (mLockListener != null) {
            mLockListener.onOpenLockSuccess();
        }
    }

    /**
     * The handle is a square as tall as the content height: 60 px high with 5 px top and bottom
     * padding gives 50.
     */
    private float handleSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * Free travel width, never negative. Width 300, padding 10 and 10, and handle 50 give 230; a
     * view narrower than handle plus padding gives 0.
     */
    private float maxOffset() {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - handleSize());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float left = getPaddingLeft() + mHandleOffset;
                // A down off the handle leaves mDragging false and returns false, so the view
                // receives no further events from that gesture.
                mDragging = event.getX() >= left && event.getX() <= left + handleSize();
                mDownX = event.getX() - mHandleOffset;
                if (mDragging && getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture once the drag has
                    // begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Clamped to [0, maxOffset]: with maxOffset 230, dragging to 250 gives 230,
                    // and dragging back past the start gives 0.
                    mHandleOffset = Math.max(0, Math.min(event.getX() - mDownX, maxOffset()));
                    invalidate();
                    // Without the maxOffset > 0 guard, a view too narrow to slide would unlock on
                    // its first move, because offset 0 would already equal the end.
                    if (maxOffset() > 0 && mHandleOffset >= maxOffset()) {
                        // unlock clears mDragging, so later moves in the same gesture no longer
                        // move the handle.
                        unlock();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released short of the end, the handle jumps back with no animation and no
                // callback.
                mDragging = false;
                mHandleOffset = 0;
                invalidate();
                return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = handleSize();
        float radius = size / 2f;
        // A background set in the layout replaces the drawn track; the label and handle are still
        // drawn over it.
        if (getBackground() == null) {
            mRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of ascent plus descent moves the baseline down
        // until the text's middle sits at the view's centre.
        canvas.drawText(mText, getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);

        float left = getPaddingLeft() + mHandleOffset;
        float inset = dp(3);
        // The handle is drawn 3 dp inside its square at the current offset.
        mRect.set(left + inset, getPaddingTop() + inset, left + size - inset, getPaddingTop() + size - inset);
        canvas.drawRoundRect(mRect, radius, radius, mHandlePaint);
        float cx = mRect.centerX();
        float cy = mRect.centerY();
        // The chevron scales with the handle: for size 48, arm is 6, and the path runs from (cx−6,
        // cy−9) to (cx+3, cy) to (cx−6, cy+9).
        float arm = size / 8f;
        mArrow.reset();
        mArrow.moveTo(cx - arm, cy - arm * 1.5f);
        mArrow.lineTo(cx + arm / 2f, cy);
        mArrow.lineTo(cx - arm, cy + arm * 1.5f);
        canvas.drawPath(mArrow, mArrowPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
