package ble.callback;

/**
 * Single-method callback that delivers one connection state.
 */
public interface ConnectionStateCallback {
    void onResult(int state);
}
