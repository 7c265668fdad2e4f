/*
 * Maps a failed request's Throwable to one EventBusTags error code plus display text. It logs the
 * throwable's message under the "Catch-Error" tag, then posts the Message on the default EventBus.
 */
package com.alrevio.taxi.driver.app;

import android.content.Context;
import android.net.ParseException;
import android.os.Message;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

import timber.log.Timber;

public class ResponseErrorListenerImpl implements ResponseErrorListener {
    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.tag("Catch-Error").w(t.getMessage());
        Message message = new Message();
        // The first matching branch wins. Anything that matches no branch, such as an
        // IllegalStateException, gets UNKNOWN_ERROR 4000 with the unknown-error text.
        if (t instanceof UnknownHostException) {
            message.what = EventBusTags.NO_CONNECT;
            message.obj = "网络不可用,请检查网络";
        } else if (t instanceof SocketTimeoutException) {
            message.what = EventBusTags.SOCKET_TIME_OUT;
            message.obj = "请求网络超时";
        } else if (t instanceof ConnectException) {
            message.what = EventBusTags.CONNECT_ERROR;
            message.obj = "请求网络超时";
        } else if (t instanceof HttpException) {
            message.what = EventBusTags.HTTP_ERROR_CODE;
            HttpException httpException = (HttpException) t;
            // Only this branch sets arg1, which carries the HTTP status, for example 404. The
            // status message text goes in obj. In every other branch arg1 stays at Message's
            // default of 0.
            message.arg1=httpException.code();
            message.obj = httpException.message();
        } else if (
                t instanceof JsonParseException ||
                t instanceof ParseException ||
                t instanceof JSONException ||
                t instanceof JsonIOException
        ) {
            // Both Gson and org.json parse failures end up in this one code, 4005.
            message.what = EventBusTags.PARSE_DATA_ERROR;
            message.obj = "数据解析错误";
        } else {
            message.what = EventBusTags.UNKNOWN_ERROR;
            message.obj = "未知错误";
        }
        EventBus.getDefault().post(message);
    }
}
