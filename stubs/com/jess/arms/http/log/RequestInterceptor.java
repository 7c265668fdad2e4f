// Stand-in for the MVPArms framework's RequestInterceptor (not served): passes every request and response
// through the GlobalHttpHandler and logs them at the configured level.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import timber.log.Timber;

public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";
    private final GlobalHttpHandler mHandler;
    private final Level mLevel;

    public RequestInterceptor(GlobalHttpHandler handler, Level level) {
        mHandler = handler;
        mLevel = level == null ? Level.NONE : level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        if (mLevel == Level.ALL || mLevel == Level.REQUEST) {
            Timber.tag(TAG).d("--> %s %s\n%s%s", request.method(), request.url(), request.headers(), requestBody(request));
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        boolean logResponse = mLevel == Level.ALL || mLevel == Level.RESPONSE;
        String bodyString = null;
        ResponseBody body = response.body();
        if ((mHandler != null || logResponse) && body != null && isText(body.contentType())) {
            bodyString = response.peekBody(Long.MAX_VALUE).string();
        }
        if (logResponse) {
            Timber.tag(TAG).d("<-- %d %s (%dms)\n%s%s", response.code(), response.request().url(),
                    (System.nanoTime() - start) / 1_000_000, response.headers(), bodyString == null ? "" : bodyString);
        }
        return mHandler == null ? response : mHandler.onHttpResultResponse(bodyString, chain, response);
    }

    private static String requestBody(Request request) throws IOException {
        if (request.body() == null || !isText(request.body().contentType())) {
            return "";
        }
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }

    public enum Level {
        /** no log */
        NONE,
        /** request only */
        REQUEST,
        /** response only */
        RESPONSE,
        /** request and response */
        ALL
    }
}
