// Stand-in for ProgressManager (me.jessyan:progressmanager, not served): upload/download progress listening.
// The app registers no progress listener, so there is nothing to report and the client is left as it is.
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

public final class ProgressManager {
    private static final ProgressManager INSTANCE = new ProgressManager();

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
