// Stand-in for the EasyFloat library (not served): floating windows kept by tag. A float is the
// inflated layout added through the WindowManager as an application overlay; dragging moves it,
// and, as every float here is a ShowPattern.BACKGROUND one, it is shown only while no activity of
// the app is started.
package com.lzf.easyfloat;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.lzf.easyfloat.permission.PermissionUtils;

import java.util.HashMap;
import java.util.Map;

public class EasyFloat {
    private static final Map<String, FloatWindow> floats = new HashMap<>();
    private static int startedActivities;

    /** Follows the app's activities, to show BACKGROUND floats only while the app is in the background. */
    public static void init(Application application, boolean isDebug) {
        // isDebug is ignored in this stub, while EasyFloat uses it to turn its logging on.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                if (startedActivities++ == 0) showBackgroundFloats(false);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--startedActivities == 0) showBackgroundFloats(true);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private static void showBackgroundFloats(boolean visible) {
        for (FloatWindow window : floats.values()) {
            window.setShown(visible);
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static boolean appFloatIsShow(String tag) {
        FloatWindow window = floats.get(tag);
        return window != null && window.shown;
    }

    public static View getAppFloatView(String tag) {
        return floats.get(tag);
    }

    public static void dismissAppFloat(String tag) {
        FloatWindow window = floats.get(tag);
        if (window != null) window.dismiss();
    }

    public static class Builder {
        final Context context;
        int layoutId;
        OnInvokeView invokeView;
        SidePattern sidePattern = SidePattern.DEFAULT;
        int gravity = Gravity.NO_GRAVITY;
        String tag = "default";
        OnFloatCallbacks callbacks = new OnFloatCallbacks() {
        };

        Builder(Context context) {
            this.context = context;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        /** Every float is a BACKGROUND one, the only pattern. */
        public Builder setShowPattern(ShowPattern showPattern) {
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        /** Where the float first appears on the screen (left and top where gravity doesn't say). */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Makes the float; it fails (createdResult false) if the tag is taken, or without a layout or the permission. */
        public void show() {
            String error = null;
            if (floats.containsKey(tag)) {
                error = "a float with tag " + tag + " exists";
            } else if (layoutId == 0) {
                error = "no layout";
            } else if (!PermissionUtils.checkPermission(context)) {
                // Without the overlay permission this fails at once. EasyFloat instead first asks
                // for the permission itself and shows the float if it is granted.
                error = "no overlay permission";
            }
            if (error != null) {
                callbacks.createdResult(false, error, null);
                return;
            }
            FloatWindow window = new FloatWindow(this);
            floats.put(tag, window);
            window.add();
        }
    }

    private static final class FloatWindow extends FrameLayout {
        final Builder config;
        final WindowManager windowManager;
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        final int touchSlop;
        boolean added;
        boolean shown;
        boolean dragging;
        float downX, downY;
        int startX, startY;

        FloatWindow(Builder config) {
            super(config.context);
            this.config = config;
            windowManager = (WindowManager) config.context.getSystemService(Context.WINDOW_SERVICE);
            touchSlop = ViewConfiguration.get(config.context).getScaledTouchSlop();
            LayoutInflater.from(config.context).inflate(config.layoutId, this, true);
            if (config.invokeView != null) config.invokeView.invoke(this);
        }

        void add() {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            params.format = PixelFormat.TRANSLUCENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.LEFT | Gravity.TOP;
            measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            DisplayMetrics screen = getResources().getDisplayMetrics();
            int gravity = config.gravity;
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) gravity |= Gravity.LEFT;
            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) gravity |= Gravity.TOP;
            Rect place = new Rect();
            Gravity.apply(gravity, getMeasuredWidth(), getMeasuredHeight(),
                    new Rect(0, 0, screen.widthPixels, screen.heightPixels), place);
            params.x = place.left;
            params.y = place.top;
            shown = startedActivities == 0;
            setVisibility(shown ? VISIBLE : GONE);
            windowManager.addView(this, params);
            added = true;
            config.callbacks.createdResult(true, null, this);
            if (shown) config.callbacks.show(this);
        }

        void setShown(boolean visible) {
            if (shown == visible) return;
            shown = visible;
            setVisibility(visible ? VISIBLE : GONE);
            if (visible) config.callbacks.show(this);
            else config.callbacks.hide(this);
        }

        void dismiss() {
            floats.remove(config.tag);
            if (added) windowManager.removeViewImmediate(this);
            added = false;
            config.callbacks.dismiss();
        }

        /** A move beyond the touch slop drags the float; the children then get a cancel. */
        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            boolean wasDragging = dragging;
            config.callbacks.touchEvent(this, event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX, dy = event.getRawY() - downY;
                    if (!dragging && Math.hypot(dx, dy) > touchSlop) dragging = true;
                    if (dragging) {
                        params.x = startX + (int) dx;
                        params.y = startY + (int) dy;
                        windowManager.updateViewLayout(this, params);
                        config.callbacks.drag(this, event);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        if (config.sidePattern == SidePattern.RESULT_HORIZONTAL) {
                            int screenWidth = getResources().getDisplayMetrics().widthPixels;
                            // The float jumps to the nearer edge in one step, where EasyFloat
                            // animates the move. Example: a float 200 wide dropped at x 300 on a
                            // 1080-pixel screen has its centre at 400, under 540, so x becomes 0;
                            // dropped at x 500, its centre is at 600 and x becomes 880.
                            params.x = params.x + getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - getWidth();
                            windowManager.updateViewLayout(this, params);
                        }
                        config.callbacks.dragEnd(this);
                    }
                    dragging = false;
                    break;
            }
            if (wasDragging) return true;
            if (dragging) {
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
            super.dispatchTouchEvent(event);
            return true;
        }
    }
}
