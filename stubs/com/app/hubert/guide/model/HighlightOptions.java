// Stand-in for NewbieGuide's HighlightOptions (not served): what a tap on a highlighted view does.
package com.app.hubert.guide.model;

import android.view.View;

/**
 * Holds only a click listener; the library's also carry guide-drawing settings.
 */
public class HighlightOptions {
    private final View.OnClickListener onClickListener;

    private HighlightOptions(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {
        private View.OnClickListener onClickListener;

        public Builder setOnClickListener(View.OnClickListener listener) {
            onClickListener = listener;
            return this;
        }

        public HighlightOptions build() {
            return new HighlightOptions(onClickListener);
        }
    }
}
