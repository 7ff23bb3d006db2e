/*
 * Single-method callback delivering one integer result to its implementer.
 */
package ble.callback;

public interface IntCallback {
    void onResult(int result);
}
