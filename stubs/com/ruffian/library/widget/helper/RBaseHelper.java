// Stand-in for RWidgetHelper's RBaseHelper (not served): keeps the background colours and the four
// corner radii set from code and applies them to the view as a GradientDrawable background.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {
    protected final T mView;
    private int[] colors;
    // top-left, top-right, bottom-right, bottom-left
    private final float[] radii = new float[4];

    public RBaseHelper(T view) {
        mView = view;
    }

    public void setBackgroundColorNormal(int color) {
        colors = new int[]{color};
        apply();
    }

    /** Several colours make a gradient background. */
    public void setBackgroundColorNormalArray(int[] colorArray) {
        colors = colorArray.clone();
        apply();
    }

    public void setCornerRadiusTopLeft(float radius) {
        setRadius(0, radius);
    }

    public void setCornerRadiusTopRight(float radius) {
        setRadius(1, radius);
    }

    public void setCornerRadiusBottomRight(float radius) {
        setRadius(2, radius);
    }

    public void setCornerRadiusBottomLeft(float radius) {
        setRadius(3, radius);
    }

    /** A negative radius means none. */
    private void setRadius(int corner, float radius) {
        radii[corner] = Math.max(radius, 0f);
        apply();
    }

    private void apply() {
        Drawable background = mView.getBackground();
        GradientDrawable drawable;
        if (background instanceof GradientDrawable) {
            drawable = (GradientDrawable) background.mutate();
        } else {
            drawable = new GradientDrawable();
            if (colors == null && background instanceof ColorDrawable) {
                drawable.setColor(((ColorDrawable) background).getColor());
            }
        }
        if (colors != null && colors.length == 1) {
            drawable.setColor(colors[0]);
        } else if (colors != null && colors.length > 1) {
            drawable.setColors(colors);
        }
        drawable.setCornerRadii(new float[]{radii[0], radii[0], radii[1], radii[1],
                radii[2], radii[2], radii[3], radii[3]});
        mView.setBackground(drawable);
    }
}
