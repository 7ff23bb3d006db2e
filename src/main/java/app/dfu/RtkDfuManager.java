/*
 * Holds one process-wide DfuController, which the holder class creates on first use with the
 * context from DeviceLog. setListener must be called before startUpdate, which passes the MAC
 * address and firmware file to the controller.
 */
package app.dfu;

import java.io.File;

import app.log.DeviceLog;

import ble.callback.MeasureListener;

public class RtkDfuManager {
    public DfuController controller;
    public static class SingletonHolder {
        public static RtkDfuManager instance = new RtkDfuManager();

        private SingletonHolder(){
        }

        public static RtkDfuManager getInstance(){
            return instance;
        }
    }

    public static RtkDfuManager getInstance(){
        return SingletonHolder.getInstance();
    }

    private RtkDfuManager(){
        controller = new DfuController(DeviceLog.getContext());
    }

    public void setListener(MeasureListener listener){
        controller.setListener(listener);
    }

    public void startUpdate(String macAddress, File threeInOneFirmware) {
        controller.setFirmware(macAddress, threeInOneFirmware);
    }
}
