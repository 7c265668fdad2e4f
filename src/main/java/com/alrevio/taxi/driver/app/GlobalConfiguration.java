/*
 * Supplies the framework's ConfigModule settings. applyOptions fills the GlobalConfigModule
 * builder with the base URL, the image loader, the pass-through HTTP handler, the error listener,
 * and Gson, OkHttp and RxCache tweaks. Each inject method appends exactly one callback object to
 * the list it is handed.
 */
package com.alrevio.taxi.driver.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.squareup.leakcanary.RefWatcher;

import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;

public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {


        // Level.NONE switches off request and response logging for every call.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);


        builder
                .baseurl("https://api.driver.example/")
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((context1, gsonBuilder) -> {
                    // Fields declared protected are skipped both when writing and when reading
                    // JSON. A model field meant to travel over the wire must therefore not be
                    // protected.
                    gsonBuilder.excludeFieldsWithModifiers(Modifier.PROTECTED)
                            .serializeNulls()//支持序列化null的参数
                            .enableComplexMapKeySerialization();//支持将序列化key为object的map,默认只能序列化key为string的map
                })
                .retrofitConfiguration((context1, retrofitBuilder) -> {
                })
                .okhttpConfiguration((context1, okhttpBuilder) -> {
                    // Only the write timeout is set here, to 10 seconds. Connect and read timeouts
                    // keep OkHttp's own defaults.
                    okhttpBuilder.writeTimeout(10, TimeUnit.SECONDS);
                    //监听 Retrofit／Okhttp 上传下载进度
                    ProgressManager.getInstance().with(okhttpBuilder);
                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    // When the loader cannot supply fresh data, cached data is returned even if it
                    // has expired.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // A single anonymous callback is shared by every fragment the framework reports.
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                //如果设置为 true, onCreate(Bundle) 将不会在重新创建 Fragment 时调用, Fragment 只会在第一次创建时回调, 即对应 Fragment 只会初始化一次
                f.setRetainInstance(true);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                //用 LeakCanary 观察 Fragment 是否发生内存泄漏
                try {
                    ((RefWatcher) ArmsUtils.obtainAppComponentFromContext(f.getActivity()).extras()
                            .get(RefWatcher.class.getName())).watch(f);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
