// Stand-in for EasyFloat's ShowPattern (not served): where a float shows. CURRENT_ACTIVITY: over
// the activity it was made with; BACKGROUND: over other apps, only while this app is in the
// background.
package com.lzf.easyfloat.enums;

public enum ShowPattern {
    CURRENT_ACTIVITY, BACKGROUND
}
