/*
 * Two integer callbacks: one for a final result, one for intermediate progress.
 */
package ble.callback;

public interface DualIntCallback {
    void onResult(int progress);

    void onProgress(int progress);
}
