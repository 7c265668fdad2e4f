// Stand-in for the MVPArms framework's CustomPopupWindow (not served): a PopupWindow set up from a builder
// and shown at the bottom of its parent view.
package com.jess.arms.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class CustomPopupWindow extends PopupWindow {
    private final View mParentView;

    private CustomPopupWindow(Builder builder) {
        mParentView = builder.parentView;
        if (builder.listener != null) {
            builder.listener.initPopupView(builder.contentView);
        }
        int size = builder.isWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        setWidth(size);
        setHeight(size);
        setFocusable(builder.isFocus);
        setOutsideTouchable(builder.isOutsideTouch);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (builder.animationStyle != -1) {
            setAnimationStyle(builder.animationStyle);
        }
        setContentView(builder.contentView);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static View inflateView(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public void show() {
        showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
    }

    public interface CustomPopupWindowListener {
        void initPopupView(View contentView);
    }

    public static final class Builder {
        private View parentView;
        private View contentView;
        private boolean isWrap;
        private CustomPopupWindowListener listener;
        private boolean isOutsideTouch = true;
        private boolean isFocus = true;
        private int animationStyle = -1;

        private Builder() {
        }

        public Builder parentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder contentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder isWrap(boolean isWrap) {
            this.isWrap = isWrap;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.isOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.isFocus = isFocus;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public CustomPopupWindow build() {
            if (contentView == null) {
                throw new IllegalStateException("ContentView is required");
            }
            return new CustomPopupWindow(this);
        }
    }
}
