// Stand-in for NewbieGuide's OnLayoutInflatedListener (not served): called with a page's inflated
// layout before it is shown.
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    void onLayoutInflated(View view, Controller controller);
}
