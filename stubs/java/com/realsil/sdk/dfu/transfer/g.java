// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu), not served by the registry; written from the
// app's callers (app/dfu, app/dfu2, dfu/proxy), only the members they use. Method names are the
// short names the app calls them by.
package com.realsil.sdk.dfu.transfer;

/**
 * What is known of the device being updated: the OTA protocol type, its IC type and active bank
 * (read by the section check), battery level and whether it reports one, app version and
 * Bluetooth address.
 */
public class g {
    /** IC type of the device. */
    public int Ooooo00;
    /** Active bank: 0 single bank, 1 or 2 the bank running now. */
    public int o000OOo;
    /** OTA protocol type. */
    public int OoooO;

    private boolean basSupported;
    private int batteryLevel;
    private int appVersion;
    private byte[] deviceMac;

    public g(int protocolType) {
        this.OoooO = protocolType;
    }

    /** OTA protocol type. */
    public int getProtocolType() {
        return OoooO;
    }

    /** Sets the OTA protocol type. */
    public void OooOO0o(int protocolType) {
        this.OoooO = protocolType;
    }

    /** Whether the device reports its battery level. */
    public boolean Oooo0o() {
        return basSupported;
    }

    /** Battery level in percent. */
    public int OooOOo0() {
        return batteryLevel;
    }

    /** Records the battery level the device reported. */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
        this.basSupported = true;
    }

    /** App (firmware) version. */
    public int OooOOOO() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    /** Bluetooth address, 6 bytes. */
    public byte[] OooOoO0() {
        return deviceMac;
    }

    public void setDeviceMac(byte[] deviceMac) {
        this.deviceMac = deviceMac;
    }
}
