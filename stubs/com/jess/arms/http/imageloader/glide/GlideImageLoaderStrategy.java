// Stand-in for the MVPArms framework's GlideImageLoaderStrategy (not served): loads an ImageConfigImpl with Glide.
package com.jess.arms.http.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.Preconditions;

public class GlideImageLoaderStrategy {

    /**
     * Only the cache strategy, placeholder, error image and rounded corners are applied here.
     * MVPArms' strategy also applies its config's center crop, circle, blur, cross-fade and
     * fallback settings.
     */
    public void loadImage(Context context, ImageConfigImpl config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.imageView, "ImageView is required");
        RequestOptions options = new RequestOptions().diskCacheStrategy(diskCacheStrategy(config.cacheStrategy));
        if (config.placeholder != 0) {
            options = options.placeholder(config.placeholder);
        }
        if (config.errorPic != 0) {
            options = options.error(config.errorPic);
        }
        if (config.imageRadius > 0) {
            options = options.transform(new RoundedCorners(config.imageRadius));
        }
        Glide.with(context).load(config.url).apply(options).into(config.imageView);
    }

    private static DiskCacheStrategy diskCacheStrategy(int strategy) {
        switch (strategy) {
            case 1:
                return DiskCacheStrategy.NONE;
            case 2:
                return DiskCacheStrategy.RESOURCE;
            case 3:
                return DiskCacheStrategy.DATA;
            case 4:
                return DiskCacheStrategy.AUTOMATIC;
            case 0:
            default:
                return DiskCacheStrategy.ALL;
        }
    }
}
