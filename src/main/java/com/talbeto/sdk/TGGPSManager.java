package com.talbeto.sdk;

import android.location.Location;

import com.talbeto.sdk.bean.TGGpsInfo;
import com.talbeto.sdk.bean.TGGpsStatus;

import java.util.Map;

/**
 * AGPS transfer and the phone's GPS data for watches without their own GPS fix.
 */
public interface TGGPSManager {

    void addOnSyncAgpsFileListener(TGSyncAgpsFileListener listener);

    void removeOnSyncAgpsFileListener(TGSyncAgpsFileListener listener);

    void syncAgpsFile(String filePath);

    /**
     * @param files file name to path
     */
    void syncAgpsFile(Map<String, String> files);

    void abortSyncAgpsFile();

    TGCommand<Void> syncAppGpsData(Location location, int type);

    TGCommand<Void> syncAppGpsStatus(int status, int signal);

    TGCommand<TGGpsStatus> getGpsStatus();

    TGCommand<TGGpsInfo> getGpsInfo();
}
