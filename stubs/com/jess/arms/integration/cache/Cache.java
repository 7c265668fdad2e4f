// Stand-in for the MVPArms framework's Cache (not served): a key-value store such as AppComponent#extras.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {
    V get(K key);

    V put(K key, V value);
}
