/*
 * Same shape as ErrorCallback plus onFinish: start, integer errors, integer progress and finish.
 */
package ble.callback;

public interface SyncListener {
    void onStart();

    void onError(int value);

    void onProgress(int value);

    void onFinish();
}
