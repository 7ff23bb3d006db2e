package ble.callback;

/**
 * Single-method callback that delivers one int value.
 */
public interface ValueCallback2 {
    void onResult(int value);
}
