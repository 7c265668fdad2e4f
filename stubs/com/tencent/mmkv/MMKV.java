// Stand-in for Tencent's MMKV (com.tencent:mmkv-static is served, but it loads a native library that cannot
// load on the JVM under Robolectric): a typed key-value store per id, kept in memory and persisted to a
// SharedPreferences file per id. Thread-safe.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {
    public static final int SINGLE_PROCESS_MODE = 1;
    private static final String FILE_PREFIX = "mmkv.";
    private static final Map<String, MMKV> sInstances = new HashMap<>();
    private static Context sContext;

    private final String mId;
    private final SharedPreferences mFile;
    private final Map<String, Object> mValues = new HashMap<>();

    private MMKV(String id, SharedPreferences file) {
        mId = id;
        mFile = file;
        // Scalars are stored as a type letter followed by the value's text; string sets as they are.
        for (Map.Entry<String, ?> entry : file.getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                value = parse((String) value);
            }
            if (value != null) {
                mValues.put(entry.getKey(), value);
            }
        }
    }

    public static String initialize(Context context) {
        synchronized (sInstances) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            sInstances.clear();
        }
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (sInstances) {
            if (sContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            // The mode argument is ignored in this stub, unlike MMKV, where MULTI_PROCESS_MODE
            // lets several processes share changes to the same instance.
            MMKV kv = sInstances.get(mmapID);
            if (kv == null) {
                // Each id gets its own SharedPreferences file named with the prefix in this stub,
                // unlike MMKV, which keeps each id's data in its own memory-mapped file under the
                // root directory that initialize returns.
                kv = new MMKV(mmapID, sContext.getSharedPreferences(FILE_PREFIX + mmapID, Context.MODE_PRIVATE));
                sInstances.put(mmapID, kv);
            }
            return kv;
        }
    }

    public String mmapID() {
        return mId;
    }

    public boolean encode(String key, boolean value) {
        return store(key, value, "b" + value);
    }

    public boolean encode(String key, int value) {
        return store(key, value, "i" + value);
    }

    public boolean encode(String key, long value) {
        return store(key, value, "l" + value);
    }

    public boolean encode(String key, float value) {
        return store(key, value, "f" + value);
    }

    public boolean encode(String key, double value) {
        return store(key, value, "d" + value);
    }

    public boolean encode(String key, String value) {
        return store(key, value, "s" + value);
    }

    public boolean encode(String key, Set<String> value) {
        return store(key, value == null ? null : new HashSet<>(value), null);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public synchronized float decodeFloat(String key, float defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public synchronized double decodeDouble(String key, double defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public synchronized String decodeString(String key, String defaultValue) {
        Object value = mValues.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Object value = mValues.get(key);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public synchronized void removeValueForKey(String key) {
        mValues.remove(key);
        mFile.edit().remove(key).apply();
    }

    public synchronized void clearAll() {
        mValues.clear();
        mFile.edit().clear().apply();
    }

    /** Copies every entry of the given preferences into this store; returns how many were copied. */
    @SuppressWarnings("unchecked")
    public int importFromSharedPreferences(SharedPreferences preferences) {
        int count = 0;
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key == null || value == null) {
                continue;
            }
            if (value instanceof Boolean) {
                encode(key, (boolean) (Boolean) value);
            } else if (value instanceof Integer) {
                encode(key, (int) (Integer) value);
            } else if (value instanceof Long) {
                encode(key, (long) (Long) value);
            } else if (value instanceof Float) {
                encode(key, (float) (Float) value);
            } else if (value instanceof String) {
                encode(key, (String) value);
            } else if (value instanceof Set) {
                encode(key, (Set<String>) value);
            } else {
                continue;
            }
            count++;
        }
        return count;
    }

    @SuppressWarnings("unchecked")
    private synchronized boolean store(String key, Object value, String stored) {
        if (value == null) {
            mValues.remove(key);
            mFile.edit().remove(key).apply();
            return true;
        }
        mValues.put(key, value);
        SharedPreferences.Editor editor = mFile.edit();
        if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, stored);
        }
        editor.apply();
        return true;
    }

    private static Object parse(String stored) {
        if (stored.isEmpty()) {
            return null;
        }
        String text = stored.substring(1);
        try {
            switch (stored.charAt(0)) {
                case 'b':
                    return Boolean.valueOf(text);
                case 'i':
                    return Integer.valueOf(text);
                case 'l':
                    return Long.valueOf(text);
                case 'f':
                    return Float.valueOf(text);
                case 'd':
                    return Double.valueOf(text);
                case 's':
                    return text;
                default:
                    return null;
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
