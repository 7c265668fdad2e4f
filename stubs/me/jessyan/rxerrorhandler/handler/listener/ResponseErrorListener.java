// Stand-in for RxErrorHandler's ResponseErrorListener (not served): the app's global error handling.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
