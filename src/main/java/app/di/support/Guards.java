/*
 * Argument and state checks that throw NullPointerException or IllegalStateException and return
 * the checked value.
 */
package app.di.support;

import java.util.Objects;

public final class Guards {

    private Guards() {
    }

    public static <T> T checkNotNull(T object) {
        return Objects.requireNonNull(object);
    }

    public static <T> T checkNotNullWithMessage(T object, String message) {
        return Objects.requireNonNull(object, message);
    }

    /**
     * The message is built with String.format from args only when the check fails.
     */
    public static void checkState(boolean expression, String message, Object... args) {
        if (!expression) {
            throw new IllegalStateException(String.format(message, args));
        }
    }
}
