// Stand-in for the MVPArms framework's ArmsUtils (not served): the app component, toasts, list setup and
// activity control through AppManager.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Preconditions.checkState(context.getApplicationContext() instanceof App,
                "Application does not implement " + App.class.getName());
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void makeText(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Shows the text over the current screen (as a toast). */
    public static void snackbarText(String text) {
        // Shows a short toast on the resumed activity, where MVPArms shows a Snackbar, and drops
        // the text when no activity is resumed.
        Context context = AppManager.getAppManager().getCurrentActivity();
        if (context != null) {
            makeText(context, text);
        }
    }

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void killAll() {
        AppManager.getAppManager().killAll();
    }

    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }
}
