// Stand-in for NewbieGuide's Builder (not served): the pages of a guide and its label; a guide
// with a label is shown once unless alwaysShow is set.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    final Activity activity;
    final List<GuidePage> pages = new ArrayList<>();
    private String label;
    private boolean alwaysShow;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public Controller show() {
        Controller controller = new Controller(this);
        SharedPreferences shown = activity.getSharedPreferences("newbie_guide", Context.MODE_PRIVATE);
        if (label != null && !alwaysShow && shown.getBoolean(label, false)) return controller;
        if (label != null) shown.edit().putBoolean(label, true).apply();
        controller.showPage(0);
        return controller;
    }
}
