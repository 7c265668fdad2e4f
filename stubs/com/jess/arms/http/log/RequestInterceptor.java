// Stand-in for the MVPArms framework's RequestInterceptor (not served): passes every request and response
// through the GlobalHttpHandler. It logs nothing: the app sets the log level NONE.
package com.jess.arms.http.log;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestInterceptor implements Interceptor {
    private final GlobalHttpHandler mHandler;

    public RequestInterceptor(GlobalHttpHandler handler) {
        mHandler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mHandler == null) {
            return chain.proceed(request);
        }
        request = mHandler.onHttpRequestBefore(chain, request);
        Response response = chain.proceed(request);
        String bodyString = null;
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            bodyString = response.peekBody(Long.MAX_VALUE).string();
        }
        return mHandler.onHttpResultResponse(bodyString, chain, response);
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return false;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }

    /**
     * Only NONE exists here. MVPArms' Level also has REQUEST, RESPONSE and ALL, which make its
     * interceptor print the request, the response or both.
     */
    public enum Level {
        /** no log */
        NONE
    }
}
