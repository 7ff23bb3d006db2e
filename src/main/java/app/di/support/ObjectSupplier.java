/*
 * Fixes ValueSupplier's type to Object and adds no methods.
 */
package app.di.support;

public interface ObjectSupplier extends ValueSupplier<Object> {
}
