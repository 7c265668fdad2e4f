// Stand-in for the MVPArms framework's AppManager (not served): the list of living activities and the
// resumed one, kept up to date by BaseApplication's activity callbacks.
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {
    private static volatile AppManager sAppManager;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Application mApplication;
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    public synchronized AppManager init(Application application) {
        mApplication = application;
        mActivityList.clear();
        mCurrentActivity = null;
        return this;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public synchronized void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    /** The activity in the foreground (resumed), or null between screens. */
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The last created activity that is still alive, whether or not it is in the foreground. */
    public synchronized Activity getTopActivity() {
        for (int i = mActivityList.size() - 1; i >= 0; i--) {
            if (!mActivityList.get(i).isFinishing()) {
                return mActivityList.get(i);
            }
        }
        return null;
    }

    public synchronized void killActivity(Class<?> activityClass) {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (activity.getClass().equals(activityClass)) {
                mActivityList.remove(activity);
                activity.finish();
            }
        }
    }

    public void killAll() {
        List<Activity> activities;
        synchronized (this) {
            activities = new ArrayList<>(mActivityList);
            mActivityList.clear();
        }
        for (Activity activity : activities) {
            activity.finish();
        }
    }

    public void appExit() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    public void startActivity(Intent intent) {
        // Starts from the resumed activity when there is one, otherwise from the application with
        // FLAG_ACTIVITY_NEW_TASK. MVPArms's AppManager chooses between the two by its top activity
        // instead, so in this stub any moment with no resumed activity goes through the
        // application.
        Activity current = getCurrentActivity();
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            current.startActivity(intent);
        }
    }
}
