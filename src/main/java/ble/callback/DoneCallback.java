/*
 * Single-method callback signalling completion, carrying no data to its implementer.
 */
package ble.callback;

public interface DoneCallback {
    void onDone();
}
