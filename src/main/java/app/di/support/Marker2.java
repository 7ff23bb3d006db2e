/*
 * Empty interface that declares no methods.
 */
package app.di.support;

public interface Marker2 {
}
