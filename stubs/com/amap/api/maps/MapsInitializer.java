package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

// Stand-in for the AMap map SDK's MapsInitializer (not served): there is no map engine to start,
// so it only keeps the privacy flags the app hands it.
public class MapsInitializer {
    private static boolean privacyShown, privacyContained, privacyAgreed;

    public static void initialize(Context context) throws RemoteException {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
