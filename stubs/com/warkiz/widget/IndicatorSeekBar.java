// Stand-in for the IndicatorSeekBar library's IndicatorSeekBar (not served): a plain SeekBar; the
// code uses its setMax and setProgress.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
