// Stand-in for the MVPArms framework's generated DaggerAppComponent (not served), written by hand:
// builds the Gson, OkHttpClient, Retrofit and the other app-wide objects once from the GlobalConfigModule.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.MapCache;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppComponentImpl implements AppComponent {
    private final Application mApplication;
    private final Gson mGson;
    private final OkHttpClient mOkHttpClient;
    private final IRepositoryManager mRepositoryManager;
    private final RxErrorHandler mRxErrorHandler;
    private final ImageLoader mImageLoader;
    private final Cache<String, Object> mExtras = new MapCache<>();

    public AppComponentImpl(Application application, GlobalConfigModule config) {
        mApplication = application;
        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration() != null) {
            config.gsonConfiguration().configGson(application, gsonBuilder);
        }
        mGson = gsonBuilder.create();

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .addInterceptor(new RequestInterceptor(config.globalHttpHandler()));
        if (config.okhttpConfiguration() != null) {
            config.okhttpConfiguration().configOkhttp(application, okBuilder);
        }
        mOkHttpClient = okBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(config.baseUrl()).client(mOkHttpClient);
        if (config.retrofitConfiguration() != null) {
            config.retrofitConfiguration().configRetrofit(application, retrofitBuilder);
        }
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson));
        mRepositoryManager = new RepositoryManager(retrofitBuilder.build());

        mRxErrorHandler = new RxErrorHandler(application, config.responseErrorListener());
        mImageLoader = new ImageLoader(config.imageLoaderStrategy());
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return mRepositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return mRxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return mImageLoader;
    }

    @Override
    public OkHttpClient okHttpClient() {
        return mOkHttpClient;
    }

    @Override
    public Gson gson() {
        return mGson;
    }

    @Override
    public Cache<String, Object> extras() {
        return mExtras;
    }
}
