// Stand-in for the JPush SDK's JPushMessageService (not served): a plain Service whose callbacks
// the app overrides; no push service calls them here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.jpush.android.api.NotificationMessage;

public class JPushMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }
}
