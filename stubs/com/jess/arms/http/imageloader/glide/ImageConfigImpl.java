// Stand-in for the MVPArms framework's ImageConfigImpl (not served): what to load into which ImageView, and how.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

/**
 * This stub carries only these six values. MVPArms' ImageConfigImpl and its builder also take
 * fallback, transformation, blur, crop, circle, cross-fade and cache-clearing options.
 */
public class ImageConfigImpl {
    final String url;
    final ImageView imageView;
    final int placeholder;
    final int errorPic;
    /** 0 all, 1 none, 2 resource, 3 data, 4 automatic (Glide's DiskCacheStrategy) */
    final int cacheStrategy;
    final int imageRadius;

    private ImageConfigImpl(Builder builder) {
        url = builder.url;
        imageView = builder.imageView;
        placeholder = builder.placeholder;
        errorPic = builder.errorPic;
        cacheStrategy = builder.cacheStrategy;
        imageRadius = builder.imageRadius;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private int cacheStrategy;
        private int imageRadius;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder imageRadius(int imageRadius) {
            this.imageRadius = imageRadius;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
