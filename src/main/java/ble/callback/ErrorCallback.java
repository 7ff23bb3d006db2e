/*
 * Receives a start notice, integer error values and integer progress updates.
 */
package ble.callback;

public interface ErrorCallback {
    void onStart();

    void onError(int value);

    void onProgress(int value);
}
