/*
 * Unchecked cast; a type mismatch only fails where the result is used.
 */
package app.di.support;

public final class Casts {
    private Casts() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }
}
