/*
 * Holds style items keyed by integer in a concurrent map and turns the valid ones into an array,
 * remembered in cachedItems for later reads.
 */
package com.amap.api.col.mapcore;

import com.autonavi.base.ae.gmap.style.StyleItem;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StyleItemCache {
    public Object tag = null;
    public StyleItem[] cachedItems = null;

    public Map<Integer, StyleItem> items = new ConcurrentHashMap<Integer, StyleItem>();

    public StyleItemCache() {}

    public final Object getTag() {
        return tag;
    }

    public final StyleItem[] getCachedItems() {
        return cachedItems;
    }

    public final Map<Integer, StyleItem> getItems() {
        return items;
    }

    /**
     * Collects the valid style items and caches them.
     */
    public final StyleItem[] buildValidItems() {
        // Returns null when there is nothing to filter, leaving any earlier cachedItems untouched.
        if (items == null || items.size() == 0) {
            return null;
        }
        
        List<StyleItem> list = new ArrayList<StyleItem>();
        // Array order follows the map's iteration order, not key order; for example, three entries
        // with two valid give a two-element array.
        for (StyleItem item : items.values()) {
            if (item.isValid()) {
                list.add(item);
            }
        }
        
        final int count = list.size();
        if (count > 0) {
            cachedItems = list.toArray(new StyleItem[count]);
            return cachedItems;
        }
        
        // Having no valid item also yields null, without clearing cachedItems.
        return null;
    }
}
