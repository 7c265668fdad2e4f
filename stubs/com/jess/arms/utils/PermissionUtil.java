// Stand-in for the MVPArms framework's PermissionUtil (not served): only its result callback type is used.
package com.jess.arms.utils;

import java.util.List;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }
}
