/*
 * Collects entries into a map from MapFactory, sized by the given capacity, and returns them as a
 * read-only map.
 */
package app.common.util;

import java.util.Collections;
import java.util.Map;

public final class MapBuilder<K, V> {
    public final Map<K, V> entries;

    public MapBuilder(int i) {
        this.entries = MapFactory.create(i);
    }

    public static <K, V> MapBuilder<K, V> withCapacity(int i) {
        return new MapBuilder(i);
    }

    /**
     * An empty builder gives the shared empty map. Otherwise the result is a view over the live
     * backing map, so later put calls on this builder show through it.
     */
    public Map<K, V> build() {
        switch (this.entries.size()) {
            case 0:
                return Collections.emptyMap();
            default:
                return Collections.unmodifiableMap(this.entries);
        }
    }

    public MapBuilder<K, V> put(K k, V v) {
        this.entries.put(k, v);
        return this;
    }
}
