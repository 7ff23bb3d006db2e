/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package frame.di;

public final class ScopesHolder {
}
