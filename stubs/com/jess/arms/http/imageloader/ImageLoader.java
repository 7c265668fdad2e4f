// Stand-in for the MVPArms framework's ImageLoader (not served): loads an image through the configured strategy.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.Preconditions;

public final class ImageLoader {
    private final GlideImageLoaderStrategy mStrategy;

    public ImageLoader(GlideImageLoaderStrategy strategy) {
        mStrategy = strategy;
    }

    public void loadImage(Context context, ImageConfigImpl config) {
        Preconditions.checkNotNull(mStrategy, "Please call GlobalConfigModule.Builder#imageLoaderStrategy in ConfigModule#applyOptions");
        mStrategy.loadImage(context, config);
    }
}
