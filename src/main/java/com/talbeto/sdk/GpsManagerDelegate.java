/*
 * Implements the TGGPSManager interface by passing every call unchanged to the GpsController taken
 * from the session. AGPS file syncing, its listener registration, and the GPS status and info
 * queries therefore all run in that controller, and each returned TGCommand is the controller's
 * own.
 */
package com.talbeto.sdk;

import android.location.Location;

import com.talbeto.sdk.bean.TGGpsInfo;
import com.talbeto.sdk.bean.TGGpsStatus;

import java.util.Map;

class GpsManagerDelegate implements TGGPSManager {

    private final GpsController gpsController;

    public GpsManagerDelegate(Device session) {
        // The controller reference is read once at construction and kept for the delegate's
        // lifetime.
        this.gpsController = session.getGpsController();
    }

    @Override
    public void addOnSyncAgpsFileListener(TGSyncAgpsFileListener listener) {
        gpsController.addOnSyncAgpsFileListener(listener);
    }

    @Override
    public void removeOnSyncAgpsFileListener(TGSyncAgpsFileListener listener) {
        gpsController.removeOnSyncAgpsFileListener(listener);
    }

    @Override
    public void syncAgpsFile(String endUrl) {
        gpsController.syncAgpsFile(endUrl);
    }

    @Override
    public void syncAgpsFile(Map<String, String> map) {
        gpsController.syncAgpsFile(map);
    }

    @Override
    public void abortSyncAgpsFile() {
        gpsController.abortSyncAgpsFile();
    }

    @Override
    public TGCommand<Void> syncAppGpsData(Location location, int type) {
        return gpsController.syncAppGpsData(location, type);
    }

    @Override
    public TGCommand<Void> syncAppGpsStatus(int status, int signal) {
        return gpsController.syncAppGpsStatus(status, signal);
    }

    @Override
    public TGCommand<TGGpsStatus> getGpsStatus() {
        return gpsController.getGpsStatus();
    }

    @Override
    public TGCommand<TGGpsInfo> getGpsInfo() {
        return gpsController.getGpsInfo();
    }
}
