/*
 * Single-method completion callback with the same shape as DoneCallback, carrying no data.
 */
package ble.callback;

public interface FinishCallback {
    void onDone();
}
