/*
 * Singleton that forwards a firmware version string to one StringSettingCallback at most once per
 * registration. setListener stores the listener and clears isCallback. notifyFirmwareVersion then
 * logs and delivers the first version it gets, and it drops later ones until setListener is called
 * again.
 */
package app.protocol;

import app.callbacks.StringSettingCallback;
import logging.Logger;

/**
 * 固件版本持有
 */
public class FirmwareVersionHolder {

    public boolean isCallback = false;
    public StringSettingCallback listener;

    private FirmwareVersionHolder() {
    }

    public static FirmwareVersionHolder getInstance() {
        return FirmwareVersionInstanceHolder.getInstance();
    }

    public static class FirmwareVersionInstanceHolder {
        public static final FirmwareVersionHolder instance = new FirmwareVersionHolder();

        private FirmwareVersionInstanceHolder() {
        }

        public static FirmwareVersionHolder getInstance() {
            return instance;
        }
    }

    public void setListener(StringSettingCallback listener) {
        this.listener = listener;
        isCallback = false;
    }

    public void notifyFirmwareVersion(String firmwareVersion) {
        if (listener != null && !isCallback) {
            // The flag is set before the callback runs, so a notify made from inside the listener
            // is also dropped.
            isCallback = true;
            Logger.info("onDeviceFirmwareVersion: " + firmwareVersion);
            listener.onStringSetting(firmwareVersion);
        }
    }
}
