// Stand-in for EasyFloat's OnFloatCallbacks (not served): what happens to a float window.
package com.lzf.easyfloat.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatCallbacks {
    /** isCreated false: no float was made, reason in message, view null. */
    default void createdResult(boolean isCreated, String message, View view) {
    }

    default void show(View view) {
    }

    default void hide(View view) {
    }

    default void dismiss() {
    }

    default void touchEvent(View view, MotionEvent event) {
    }

    default void drag(View view, MotionEvent event) {
    }

    default void dragEnd(View view) {
    }
}
