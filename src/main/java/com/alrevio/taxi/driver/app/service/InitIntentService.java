/*
 * Runs the app-wide initialisation off the main thread. startInit sends this IntentService an
 * intent carrying a private action. The worker thread ignores any intent without that action.
 * Otherwise it turns off LeakCanary watching through the AppComponent extras and then calls
 * InitUtil.initAll with the application.
 */
package com.alrevio.taxi.driver.app.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.alrevio.taxi.driver.app.utils.InitUtil;
import com.squareup.leakcanary.RefWatcher;

public class InitIntentService extends IntentService {
    private static final String ACTION = "com.alrevio.taxi.driver.init";

    /**
     * The name labels the worker thread that IntentService runs onHandleIntent on.
     */
    public InitIntentService() {
        super("InitIntentService");
    }

    public static void startInit(Context context) {
        Intent intent = new Intent(context, InitIntentService.class);
        intent.setAction(ACTION);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            if (ACTION.equals(intent.getAction())) {
                // Disable leak watching, then run the app-wide initialisation
                AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this.getApplication());
                appComponent.extras().put(RefWatcher.class.getName(), RefWatcher.DISABLED);
                InitUtil.initAll(this.getApplication());
            }
        }
    }
}
