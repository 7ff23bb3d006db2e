/*
 * Implements TGOTAManager by forwarding each call to the OTA manager that the wrapped Device
 * returns at the time of that call.
 */
package com.talbeto.sdk;

public class TGOTAManagerProxy implements TGOTAManager {

    private final Device mClient;

    public TGOTAManagerProxy(Device client) {
        this.mClient = client;
    }

    @Override
    public void setCallback(TGOTACallback callback) {
        mClient.getOtaManager().setCallback(callback);
    }

    @Override
    public void start(String filePath, boolean isLanguageUpdate) {
        mClient.getOtaManager().start(filePath, isLanguageUpdate);
    }

}
