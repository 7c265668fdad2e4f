// Stand-in for the MVPArms framework's AppModule (not served): only its Gson configuration callback.
package com.jess.arms.di.module;

import android.content.Context;

import com.google.gson.GsonBuilder;

public final class AppModule {
    private AppModule() {
    }

    public interface GsonConfiguration {
        void configGson(Context context, GsonBuilder builder);
    }
}
