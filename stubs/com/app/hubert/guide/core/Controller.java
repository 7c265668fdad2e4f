// Stand-in for NewbieGuide's Controller (not served): shows the guide pages one after another as a
// layer over the activity's decor view. A layer dims the screen except the highlighted views; a
// tap on a highlight with a click listener calls it, any other tap goes to the next page or ends
// the guide.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;

/**
 * Each highlight is cut out as a plain rectangle at the view's window position, with none of the
 * library's shape, corner or padding choices. A tap past the last page only takes the layer off,
 * because no listener can be set here to report the guide's removal.
 */
public class Controller {
    private final Builder builder;
    private int index = -1;
    private GuideLayout layer;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void showPage(int pageIndex) {
        remove();
        if (pageIndex >= builder.pages.size()) return;
        index = pageIndex;
        GuidePage page = builder.pages.get(pageIndex);
        layer = new GuideLayout(builder.activity, page);
        if (page.getLayoutRes() != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(page.getLayoutRes(), layer, false);
            layer.addView(view);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(view, this);
            }
        }
        ((ViewGroup) builder.activity.getWindow().getDecorView()).addView(layer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (layer != null && layer.getParent() != null) ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
    }

    private class GuideLayout extends FrameLayout {
        private final GuidePage page;

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setClickable(true);
        }

        private Rect bounds(View view) {
            int[] mine = new int[2], its = new int[2];
            getLocationInWindow(mine);
            view.getLocationInWindow(its);
            int left = its[0] - mine[0], top = its[1] - mine[1];
            return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            canvas.save();
            for (int i = 0; i < page.getHighlightViews().size(); i++) {
                canvas.clipOutRect(bounds(page.getHighlightViews().get(i)));
            }
            canvas.drawColor(page.getBackgroundColor());
            canvas.restore();
            super.dispatchDraw(canvas);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
            for (int i = 0; i < page.getHighlightViews().size(); i++) {
                View view = page.getHighlightViews().get(i);
                HighlightOptions options = page.getHighlightOptions().get(i);
                if (options != null && options.getOnClickListener() != null
                        && bounds(view).contains((int) event.getX(), (int) event.getY())) {
                    options.getOnClickListener().onClick(view);
                    return true;
                }
            }
            if (layer == this) showPage(index + 1);
            return true;
        }
    }
}
