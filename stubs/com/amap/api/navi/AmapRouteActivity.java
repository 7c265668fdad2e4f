// Stand-in for the AMap navigation SDK's route page AmapRouteActivity (not served): a plain screen
// naming the route's end points. It must be declared in the app's manifest.
package com.amap.api.navi;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AmapRouteActivity extends Activity {
    static final String EXTRA_FROM = "amap.route.from";
    static final String EXTRA_TO = "amap.route.to";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getIntent().getStringExtra(EXTRA_FROM) + " → " + getIntent().getStringExtra(EXTRA_TO));
        setContentView(text);
    }
}
