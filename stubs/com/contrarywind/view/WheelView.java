// Stand-in for Android-PickerView's WheelView (not served): the code names only its DividerType;
// the time picker stand-in uses NumberPicker columns instead of wheels.
package com.contrarywind.view;

public class WheelView {
    public enum DividerType {
        WRAP
    }
}
