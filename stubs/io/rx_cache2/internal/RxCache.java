// Stand-in for RxCache 2's RxCache (io.rx_cache2, not served): only the builder the MVPArms configuration
// callback receives; no cache service is built from it.
package io.rx_cache2.internal;

public final class RxCache {
    private RxCache() {
    }

    public static final class Builder {
        public Builder useExpiredDataIfLoaderNotAvailable(boolean useExpiredData) {
            return this;
        }
    }
}
