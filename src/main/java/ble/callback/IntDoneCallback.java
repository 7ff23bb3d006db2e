/*
 * Receives integer values plus a separate completion signal that carries no data.
 */
package ble.callback;

public interface IntDoneCallback {
    void onValue(int value);

    void onDone();
}
