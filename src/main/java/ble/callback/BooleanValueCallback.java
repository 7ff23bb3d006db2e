package ble.callback;

/**
 * Receives one on/off value.
 */
public interface BooleanValueCallback {
    void onBooleanValue(boolean value);
}
