/*
 * Pairs an integer value callback with an on/off switch callback for one feature.
 */
package ble.callback;

public interface IntBoolCallback {
    void onValue(int value);

    void onSwitch(boolean isOn);
}
