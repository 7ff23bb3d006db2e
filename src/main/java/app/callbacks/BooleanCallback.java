/*
 * Single-method listener through which a caller passes one boolean value.
 */
package app.callbacks;

public interface BooleanCallback {

    void onBooleanValue(boolean booleanValue);
}
