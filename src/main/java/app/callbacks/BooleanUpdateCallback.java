/*
 * Single-method listener that delivers one boolean named enabled to implementers.
 */
package app.callbacks;

public interface BooleanUpdateCallback {

    void onBooleanUpdate(boolean enabled);
}
