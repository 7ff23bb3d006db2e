/*
 * Single-method callback delivering one integer result code to its implementer.
 */
package ble.callback;

public interface CodeCallback {
    void onResult(int code);
}
