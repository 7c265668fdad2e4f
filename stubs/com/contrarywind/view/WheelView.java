// Stand-in for Android-PickerView's WheelView (not served): the code names only its DividerType;
// the time picker stand-in uses NumberPicker columns instead of wheels.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
