/*
 * Relays battery levels and charging-state changes from the BLE layer to one callback, reached
 * through the single instance the nested Holder creates eagerly. Levels go to onValue and charging
 * flags go to onSwitch; with no listener set, levels are only logged and charging changes are
 * dropped.
 */
package app.battery;

import ble.callback.IntBoolCallback;
import logging.Logger;

public class BatteryMonitor {

    public IntBoolCallback listener;

    public static BatteryMonitor getInstance() {
        return Holder.getInstance();
    }

    public void reportBattery(int result) {
        Logger.info("battery: " + result);
        if (this.listener != null) {
            this.listener.onValue(result);
        }
    }

    /**
     * Replaces any earlier listener, so only the latest one hears reports.
     */
    public void setListener(IntBoolCallback intBoolCallback) {
        this.listener = intBoolCallback;
    }

    public void reportCharging(boolean charging) {
        if (this.listener != null) {
            this.listener.onSwitch(charging);
        }
    }

    public static class Holder {
        public static BatteryMonitor instance = new BatteryMonitor();

        private Holder() {
        }

        public static BatteryMonitor getInstance() {
            return instance;
        }
    }
}
