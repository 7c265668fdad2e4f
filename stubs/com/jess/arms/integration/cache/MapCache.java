// Stand-in for the MVPArms framework's cache implementation (not served): a synchronized map.
package com.jess.arms.integration.cache;

import java.util.HashMap;
import java.util.Map;

public class MapCache<K, V> implements Cache<K, V> {
    private final Map<K, V> mMap = new HashMap<>();

    @Override
    public synchronized V get(K key) {
        return mMap.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return mMap.put(key, value);
    }
}
