// Stand-in for EasyFloat's OnInvokeView (not served): called with the float's view once inflated.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
