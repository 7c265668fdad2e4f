// Stand-in for the MVPArms framework's GlobalConfigModule (not served): the options a ConfigModule sets
// in applyOptions, read by the AppComponent when it builds the app-wide objects.
package com.jess.arms.di.module;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule {
    private final String mBaseUrl;
    private final GlideImageLoaderStrategy mImageLoaderStrategy;
    private final GlobalHttpHandler mGlobalHttpHandler;
    private final ResponseErrorListener mResponseErrorListener;
    private final AppModule.GsonConfiguration mGsonConfiguration;
    private final ClientModule.RetrofitConfiguration mRetrofitConfiguration;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;

    private GlobalConfigModule(Builder builder) {
        mBaseUrl = builder.baseUrl;
        mImageLoaderStrategy = builder.imageLoaderStrategy;
        mGlobalHttpHandler = builder.globalHttpHandler;
        mResponseErrorListener = builder.responseErrorListener;
        mGsonConfiguration = builder.gsonConfiguration;
        mRetrofitConfiguration = builder.retrofitConfiguration;
        mOkhttpConfiguration = builder.okhttpConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String baseUrl() {
        return mBaseUrl;
    }

    public GlideImageLoaderStrategy imageLoaderStrategy() {
        return mImageLoaderStrategy;
    }

    public GlobalHttpHandler globalHttpHandler() {
        return mGlobalHttpHandler;
    }

    public ResponseErrorListener responseErrorListener() {
        return mResponseErrorListener;
    }

    public AppModule.GsonConfiguration gsonConfiguration() {
        return mGsonConfiguration;
    }

    public ClientModule.RetrofitConfiguration retrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    public ClientModule.OkhttpConfiguration okhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    public static final class Builder {
        private String baseUrl;
        private GlideImageLoaderStrategy imageLoaderStrategy;
        private GlobalHttpHandler globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        private AppModule.GsonConfiguration gsonConfiguration;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;

        private Builder() {
        }

        /**
         * The string is stored as given and checked only in build, which throws
         * IllegalStateException. MVPArms' baseurl instead throws a NullPointerException at once
         * for an empty value and parses the string into an HttpUrl.
         */
        public Builder baseurl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(GlideImageLoaderStrategy strategy) {
            this.imageLoaderStrategy = strategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration configuration) {
            this.gsonConfiguration = configuration;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration configuration) {
            this.retrofitConfiguration = configuration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration configuration) {
            this.okhttpConfiguration = configuration;
            return this;
        }

        /** Not used: nothing in the app asks for an RxCache service. */
        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration configuration) {
            return this;
        }

        /** Not used: the stand-in RequestInterceptor logs nothing (the app sets NONE). */
        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            return this;
        }

        public GlobalConfigModule build() {
            if (baseUrl == null || baseUrl.isEmpty()) {
                throw new IllegalStateException("BaseUrl can not be empty");
            }
            return new GlobalConfigModule(this);
        }
    }
}
