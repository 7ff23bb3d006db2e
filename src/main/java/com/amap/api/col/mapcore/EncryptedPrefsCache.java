/*
 * Keeps string values per key name and suffix in a static map and, encrypted, in a private
 * SharedPreferences file. Reads try the map first, then decode and decrypt the stored preference.
 * Writes with a named key always update the map, but persist only when context and value are
 * non-empty.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;

public final class EncryptedPrefsCache {
    public static String getCachedValue(Context context, StorageKey key, String suffix) {
        if (key == null ||  TextUtils.isEmpty(key.getName())) {
            return null;
        }
        final String prefsName = "d7afbc6a38848a6801f6e449f3ec8e53";
        // The map key is name then suffix, while the preference key is suffix then name: name "a"
        // with suffix "b" gives "ab" in memory and "ba" on disk.
        String memoryKey = key.getName() + suffix;
        String cached = memoryCache.get(memoryKey);
        // An empty value in the map counts as a miss and falls through to preferences.
        if (!TextUtils.isEmpty(cached)) {
            return cached;
        }
        final String cacheKey = suffix + key.getName();

        if (context == null || TextUtils.isEmpty(cacheKey)) {
            return "";
        }
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String stored = prefs.getString(cacheKey, "");
        return CryptoUtil.decryptString(HexCodec.toHexString(CryptoUtil.decodeStored(stored)));
    }

    public static void putCachedValue(Context context, StorageKey key, String suffix, String value) {
        if (key == null || TextUtils.isEmpty(key.getName())) {
            return;
        }
        final String prefsName = "d7afbc6a38848a6801f6e449f3ec8e53";
        final String cacheKey = suffix + key.getName();
        // The map is updated before the checks below, so it holds the value even when nothing is
        // persisted.
        memoryCache.put(key.getName() + suffix, value);
        if (context == null || TextUtils.isEmpty(cacheKey) || TextUtils.isEmpty(prefsName) || TextUtils.isEmpty(value)) {
            return;
        }

        String encoded = CryptoUtil.encryptString(HexCodec.fromBytes(CryptoUtil.stringToBytes(value)));
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(cacheKey, encoded);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * Static and shared by every call. Nothing in this class removes entries.
     */
    public static HashMap<String, String> memoryCache = new HashMap<String, String>();
}
