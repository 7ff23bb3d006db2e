/*
 * Listener receiving an int value paired with a boolean flag.
 */
package app.callbacks;

public interface IntBooleanCallback {

    void onIntBoolean(int value, boolean flag);
}
