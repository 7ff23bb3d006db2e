/*
 * Single-method callback delivering one integer count to its implementer.
 */
package ble.callback;

public interface CountCallback {
    void onCount(int count);
}
