// Stand-in for the AMap map SDK's MapsInitializer (not served): there is no map engine to start,
// and nothing reads the privacy flags the app hands it.
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public class MapsInitializer {
    public static void initialize(Context context) throws RemoteException {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
