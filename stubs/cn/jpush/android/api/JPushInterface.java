// Stand-in for the JPush SDK's JPushInterface (not served): no push service is reached; init gives
// this installation a registration id once and keeps it in the app's preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static String registrationId = "";

    public static void setDebugMode(boolean debugMode) {
        // no SDK log to switch
    }

    public static synchronized void init(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        String id = preferences.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("registration_id", id).apply();
        }
        registrationId = id;
    }

    public static void setSmartPushEnable(Context context, boolean enable) {
        // no push service to configure
    }

    /** The id made by init, or "" before init. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }
}
