/*
 * Wraps MMKV key-value stores and keeps one wrapper per store name in a static cache, so every
 * caller using the same name shares one store. MMKVUtil.init must run before any getInstance,
 * since getInstance opens the store. Writes go through put, which picks the MMKV encode overload
 * from the value's runtime type. Each typed getter returns a default when the key is absent.
 */
package com.alrevio.taxi.driver.app.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public class MMKVUtil {
    /**
     * The cache is keyed by name alone, so the mode used on the first request for a name is kept;
     * later requests with another mode get that existing wrapper.
     */
    private static final HashMap<String, MMKVUtil> mmkvUtilHashMap = new HashMap<>();

    private MMKV mmkvStore;

    private MMKVUtil(String name) {
        mmkvStore = MMKV.mmkvWithID(name);
    }

    private MMKVUtil(String name, int mode) {
        mmkvStore = MMKV.mmkvWithID(name, mode);
    }

    public static void init(Application application) {
        MMKV.initialize(application);
    }

    public static MMKVUtil getInstance() {
        return getInstance("", MMKV.SINGLE_PROCESS_MODE);
    }

    public static MMKVUtil getInstance(String name) {
        return getInstance(name, MMKV.SINGLE_PROCESS_MODE);
    }

    public static synchronized MMKVUtil getInstance(String name, int mode) {
        // A null or empty name falls back to the shared "mmkvUtil" store, which is also the store
        // the no-argument getInstance uses.
        if (TextUtils.isEmpty(name)) {
            name = "mmkvUtil";
        }
        MMKVUtil mmkvUtil = mmkvUtilHashMap.get(name);
        if (mmkvUtil == null) {
            synchronized (MMKVUtil.class) {
                // The cache is read again inside the lock so two threads missing the same name do
                // not create two wrappers.
                mmkvUtil = mmkvUtilHashMap.get(name);
                if (mmkvUtil == null) {
                    mmkvUtil = new MMKVUtil(name, mode);
                    mmkvUtilHashMap.put(name, mmkvUtil);
                }
            }
        }
        return mmkvUtil;
    }

    public void put(@NonNull String key, Object value) {
        // A null value is ignored: the key keeps its old value and is not removed; use remove for
        // that.
        if (value != null) {
            if (value instanceof String) {
                mmkvStore.encode(key, (String) value);
            } else if (value instanceof Integer) {
                mmkvStore.encode(key, (int) value);
            } else if (value instanceof Float) {
                mmkvStore.encode(key, (float) value);
            } else if (value instanceof Long) {
                mmkvStore.encode(key, (long) value);
            } else if (value instanceof Double) {
                mmkvStore.encode(key, (double) value);
            } else if (value instanceof Boolean) {
                mmkvStore.encode(key, (boolean) value);
            } else {
                // Any other type is stored as its toString text, so read it back with getString,
                // not a typed getter.
                mmkvStore.encode(key, value.toString());
            }
        }
    }

    public String getString(@NonNull String key) {
        return getString(key, "");
    }

    public String getString(@NonNull String key, @NonNull String def) {
        return mmkvStore.decodeString(key, def);
    }

    public void putSets(String key, Set<String> sets) {
        mmkvStore.encode(key, sets);
    }

    public Set<String> getStringSet(@NonNull String key) {
        // With no stored set, the immutable empty set is returned, so callers must copy it before
        // adding to it.
        return getStringSet(key, Collections.emptySet());
    }

    public Set<String> getStringSet(@NonNull String key, @NonNull Set<String> def) {
        return mmkvStore.decodeStringSet(key, def);
    }

    public int getInt(@NonNull String key) {
        return getInt(key, 0);
    }

    public int getInt(@NonNull String key, int def) {
        return mmkvStore.decodeInt(key, def);
    }

    public long getLong(@NonNull String key) {
        return getLong(key, 0);
    }

    public long getLong(@NonNull String key, long def) {
        return mmkvStore.decodeLong(key, def);
    }

    public float getFloat(@NonNull String key) {
        return getFloat(key, 0);
    }

    public float getFloat(@NonNull String key, float def) {
        return mmkvStore.decodeFloat(key, def);
    }

    public double getDouble(@NonNull String key) {
        return getDouble(key, 0);
    }

    public double getDouble(@NonNull String key, double def) {
        return mmkvStore.decodeDouble(key, def);
    }

    public boolean getBoolean(@NonNull String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(@NonNull String key, boolean def) {
        return mmkvStore.decodeBool(key, def);
    }

    /**
     * 从SharedPreferences转移数据到MMKV
     */
    public void importFromSharedPreferences(){
        // Reads the SharedPreferences file named after this store's mmap ID, so data is imported
        // only from a file of that same name.
        SharedPreferences sharedPreferences = Utils.getApp().getSharedPreferences(mmkvStore.mmapID(), Context.MODE_PRIVATE);
        mmkvStore.importFromSharedPreferences(sharedPreferences);
    }

    public void remove(@NonNull String key) {
        mmkvStore.removeValueForKey(key);
    }

    public void clear() {
        mmkvStore.clearAll();
    }
}
