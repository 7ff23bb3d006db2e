/*
 * Null checks that fail fast with NullPointerException, or IllegalStateException for a field that
 * must be set, and return the checked value for chaining.
 */
package app.common.util;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {
    }

    /**
     * The message uses the canonical class name: a null String field gives "java.lang.String must
     * be set".
     */
    public static <T> void checkFieldSet(T field, Class<T> cls) {
        if (field == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNull(T object) {
        return Objects.requireNonNull(object);
    }

    public static <T> T requireNonNullWithMessage(T object, String message) {
        return Objects.requireNonNull(object, message);
    }

    public static <T> T checkProvidesNotNull(T object) {
        return Objects.requireNonNull(object, "Cannot return null from a non-@Nullable @Provides method");
    }
}
