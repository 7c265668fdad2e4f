// Stand-in for RWidgetHelper's RLinearLayout (not served): a plain LinearLayout whose helper applies the
// background colours and corner radii set from code.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends LinearLayout {
    private final RBaseHelper<RLinearLayout> mHelper;

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RLinearLayout> getHelper() {
        return mHelper;
    }
}
