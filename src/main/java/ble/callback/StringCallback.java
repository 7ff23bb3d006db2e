/*
 * Single-method callback delivering one string result to its implementer.
 */
package ble.callback;

public interface StringCallback {
    void onResult(String result);
}
