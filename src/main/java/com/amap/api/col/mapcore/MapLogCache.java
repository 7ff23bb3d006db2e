/*
 * Process-wide singleton that gathers marker positions, titles and snippets as JSON object strings
 * and hands them to LogUploader as one JSON array. Entries are keyed by a hash of the string, so
 * identical markers fill one slot. cacheMarker adds an entry and flushes once more than 20 are
 * held, and release flushes what remains before dropping the instance. The static enabled flag
 * gates both paths: while it is false, they only empty the cache. Uploads need a Context from
 * setContext, which is held weakly.
 */
package com.amap.api.col.mapcore;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

public class MapLogCache {
    public volatile static MapLogCache instance;
    public static boolean enabled = false;
    public Hashtable<String, String> cache;
    public WeakReference<Context> contextRef;

    private MapLogCache() {
        contextRef = null;
        cache = new Hashtable<String, String>();
    }

    /**
     * Double-checked locking; because instance is volatile, other threads see a fully constructed
     * object.
     */
    public static MapLogCache getInstance() {
        if (instance == null) {
            synchronized (MapLogCache.class) {
                if (instance == null) {
                    instance = new MapLogCache();
                }
            }
        }
        return instance;
    }

    /**
     * Can only switch logging off: while enabled, a count of 1000 or more clears the flag, and a
     * false flag is never set back to true here.
     */
    public static void updateEnabled(int num) {
        if (enabled) {
            enabled = num < 1000 ? true : false;
        }
    }

    /**
     * Flushes only a non-empty cache, holding its lock so a concurrent cacheMarker cannot add
     * entries mid-upload. The instance is then dropped and logging is disabled until setEnabled is
     * called again.
     */
    public static void release() {
        if (instance != null) {
            if (instance.cache != null && instance.cache.size() > 0) {
                synchronized (instance.cache) {
                    instance.flush();
                    if (instance.contextRef != null) {
                        instance.contextRef.clear();
                    }
                }
            }
            instance = null;
        }
        enabled = false;
    }

    public static void setEnabled(boolean enabled) {
        MapLogCache.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * A null context leaves any earlier reference in place.
     */
    public final void setContext(Context context) {
        if(context != null) {
            this.contextRef = new WeakReference<Context>(context);
        }
    }

    public final void cacheMarker(LatLng latlng, String title, String snippet) {
        if(!enabled) {
            cache.clear();
            return;
        }
        // Markers without a position or title are skipped; an empty or null snippet is written as
        // an empty string.
        if(!(latlng == null || TextUtils.isEmpty(title))) {
            String log = new StringBuffer()
                    .append("{")
                    .append("\"lon\":").append(latlng.longitude)
                    .append(",")
                    .append("\"lat\":").append(latlng.latitude)
                    .append(",")
                    .append("\"title\":\"").append(title)
                    .append("\",")
                    .append("\"snippet\":\"").append(TextUtils.isEmpty(snippet)?"":snippet).append("\"")
                    .append("}")
                    .toString();
            if(log != null && cache != null) {
                // Insertion and the size check share one lock, so two threads cannot both see 21
                // entries and flush twice.
                synchronized (cache) {
                    String key = HashUtil.hash(log);
                    if (cache != null && !cache.contains(key)) {
                        cache.put(key, log);
                    }
                    // The 21st distinct entry triggers an upload, so no more than 21 are held
                    // between flushes.
                    boolean flush = cache != null && cache.size() > 20;
                    if (flush) {
                        flush();
                    }
                }
            }
        }
    }

    public final void flush() {
        if(!enabled) {
            cache.clear();
            return;
        }
        if (cache != null) {
            StringBuffer buffer = new StringBuffer();
            int index = 0;
            int size = this.cache.size();
            if (size > 0) {
                buffer.append("[");
                // index counts the entries written so far, so the comma goes between entries and
                // never after the last; two entries give [{...},{...}].
                for (String log : this.cache.values()) {
                    index ++;
                    buffer.append(log);
                    if (index < size) {
                        buffer.append(",");
                    }
                }
                buffer.append("]");
                String logs = buffer.toString();
                if (!TextUtils.isEmpty(logs)) {
                    // If no Context was set or it has been collected, the batch is not uploaded,
                    // and the clear below discards it anyway.
                    if (this.contextRef != null && this.contextRef.get() != null) {
                        LogUploader.upload(logs, this.contextRef.get());
                    }
                }
            }
            cache.clear();
        }
    }
}
