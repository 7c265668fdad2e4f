// Stand-in for RWidgetHelper's RRelativeLayout (not served): a plain RelativeLayout whose helper applies the
// background colours and corner radii set from code.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRelativeLayout extends RelativeLayout {
    private final RBaseHelper<RRelativeLayout> mHelper;

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper = new RBaseHelper<>(this);
    }

    public RBaseHelper<RRelativeLayout> getHelper() {
        return mHelper;
    }
}
