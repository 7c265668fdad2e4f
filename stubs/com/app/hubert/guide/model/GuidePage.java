// Stand-in for NewbieGuide's GuidePage (not served): one page of a guide: its dimming colour, the
// views it leaves lit, and the layout shown over them.
package com.app.hubert.guide.model;

import android.view.View;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A highlight keeps only its view and options, with no shape or padding as in the library; the two
 * lists stay index-paired for the tap lookup.
 */
public class GuidePage {
    private int backgroundColor = 0xb2000000;
    private int layoutRes;
    private OnLayoutInflatedListener onLayoutInflatedListener;
    private final List<View> highlightViews = new ArrayList<>();
    private final List<HighlightOptions> highlightOptions = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        highlightViews.add(view);
        highlightOptions.add(options);
        return this;
    }

    public GuidePage setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }

    public List<View> getHighlightViews() {
        return highlightViews;
    }

    public List<HighlightOptions> getHighlightOptions() {
        return highlightOptions;
    }
}
