/*
 * Two no-argument callbacks, signalling that something started and that it stopped.
 */
package ble.callback;

public interface StartStopCallback {
    void onStart();
    void onStop();
}
