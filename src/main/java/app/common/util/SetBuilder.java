/*
 * Collects non-null elements in a list and builds an unmodifiable set, using the smallest form for
 * zero or one element.
 */
package app.common.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SetBuilder<T> {
    public final List<T> items;

    public SetBuilder(int i) {
        this.items = new ArrayList(i);
    }

    public static <T> SetBuilder<T> withCapacity(int i) {
        return new SetBuilder(i);
    }

    public SetBuilder<T> add(T t) {
        // A null element throws NullPointerException with this message instead of being stored.
        this.items.add(Preconditions.requireNonNullWithMessage(t, "Set contributions cannot be null"));
        return this;
    }

    public Set<T> build() {
        switch (this.items.size()) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(this.items.get(0));
            default:
                // Duplicates collapse here, not in add: adding "a" twice gives a list of size 2,
                // which reaches this branch and yields a one-element set.
                return Collections.unmodifiableSet(new HashSet(this.items));
        }
    }
}
