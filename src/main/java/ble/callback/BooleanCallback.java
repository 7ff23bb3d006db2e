/*
 * Single-method callback that reports one boolean result to its implementer.
 */
package ble.callback;

public interface BooleanCallback {
    void onResult(boolean isResult);
}
