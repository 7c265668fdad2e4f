// Stand-in for Android-PickerView's CustomListener (not served): called with the picker's custom
// layout once inflated, to wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
