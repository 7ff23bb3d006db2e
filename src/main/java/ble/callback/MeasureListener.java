/*
 * Tracks a measurement's start, stop, completion, float-valued progress and coded error messages.
 */
package ble.callback;

public interface MeasureListener {

    void onStart();

    void onStop();

    void onComplete();

    void onProgress(int progress, float value);

    void onError(int errorCode, String message);
}
