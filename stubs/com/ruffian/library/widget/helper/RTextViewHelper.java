// Stand-in for RWidgetHelper's RTextViewHelper (not served): the background helper of RTextView.
package com.ruffian.library.widget.helper;

import android.widget.TextView;

public class RTextViewHelper extends RBaseHelper<TextView> {
    public RTextViewHelper(TextView view) {
        super(view);
    }
}
