// Stand-in for zxing-library's ZXingLibrary (not served): the real one sizes the camera scanner's
// screen, which is not rebuilt (see CaptureActivity), so there is nothing to set up.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    public static void initDisplayOpinion(Context context) {
    }
}
