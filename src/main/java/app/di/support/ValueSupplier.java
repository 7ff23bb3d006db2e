/*
 * Single-method supplier: get2 returns a value of type T.
 */
package app.di.support;

public interface ValueSupplier<T> {
    T get2();
}
