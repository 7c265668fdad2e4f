// Stand-in for the JiGuang core SDK's JCollectionAuth (not served): no data is collected and no
// wake-up runs, so both switches have nothing to act on.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    public static void setAuth(Context context, boolean auth) {
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }
}
