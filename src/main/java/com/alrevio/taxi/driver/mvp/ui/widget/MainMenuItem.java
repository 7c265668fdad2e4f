/*
 * A menu entry built from an inflated layout with an icon, a title and a red-dot marker. Callers
 * set the icon and title together through setContent, toggle the dot with setShowTipRedPoint, and
 * read the title back with getContentTitle.
 */
package com.alrevio.taxi.driver.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrevio.taxi.driver.R;

public class MainMenuItem extends RelativeLayout {

    private ImageView ivIcon;
    private ImageView ivRedPoint;
    private TextView tvMenuName;

    public MainMenuItem(Context context) {
        super(context);
        init();
    }

    public MainMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainMenuItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_main_menu, this, true);
        ivIcon = findViewById(R.id.iv_menu_icon);
        ivRedPoint = findViewById(R.id.iv_red_point);
        tvMenuName = findViewById(R.id.tv_menu_name);
    }

    public void setContent(int iconResId, String content) {
        ivIcon.setImageResource(iconResId);
        tvMenuName.setText(content);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden dot takes no layout space.
     */
    public void setShowTipRedPoint(boolean show) {
        ivRedPoint.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Returns whatever the title view currently shows, which is the text last passed to
     * setContent.
     */
    public String getContentTitle() {
        return tvMenuName.getText().toString();
    }

}
