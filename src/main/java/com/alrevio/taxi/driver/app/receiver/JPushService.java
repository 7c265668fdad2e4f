/*
 * Receives JPush notification-arrival callbacks, keeps the parent service's default handling, and
 * only adds an info log line.
 */
package com.alrevio.taxi.driver.app.receiver;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import timber.log.Timber;

public class JPushService extends JPushMessageService {

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        super.onNotifyMessageArrived(context, message);
        Timber.i("onNotifyMessageArrived");
    }
}
