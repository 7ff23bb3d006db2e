/*
 * Plain mutable holder for one watch status reading. Every field is a bare int or boolean with a
 * getter and a setter, and nothing here validates ranges or turns the codes into meaning.
 */
package com.talbeto.sdk.bean;

/**
 * Watch state: firmware code, run mode, battery (energe, in percent), bind and resource flags,
 * protocol version.
 */
public class TGDeviceInfo {
    private int id;
    /**
     * Firmware code as a plain int; TGDevice has its own versionCode field, and nothing here keeps
     * the two in step.
     */
    private int versionCode;
    private int runMode;
    /**
     * batteryStatus is a code kept beside the percentage in energe, and neither setter touches the
     * other.
     */
    private int batteryStatus;
    private int energe;
    /**
     * pairFlag, rebootFlag, bindConfirm and resFlag are ints rather than booleans, so any value
     * set is kept as it is.
     */
    private int pairFlag;
    private int rebootFlag;
    /**
     * The only boolean field; its getter uses the isHasDetailVersion form of bean naming.
     */
    private boolean hasDetailVersion;
    private int bindConfirm;
    private int platform;
    private int resFlag;
    /**
     * protocolVersion is separate from the firmware versionCode, and this class does not compare
     * the two.
     */
    private int protocolVersion;
    private int btStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getRunMode() {
        return runMode;
    }

    public void setRunMode(int runMode) {
        this.runMode = runMode;
    }

    public int getBatteryStatus() {
        return batteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    public int getEnerge() {
        return energe;
    }

    public void setEnerge(int energe) {
        this.energe = energe;
    }

    public int getPairFlag() {
        return pairFlag;
    }

    public void setPairFlag(int pairFlag) {
        this.pairFlag = pairFlag;
    }

    public int getRebootFlag() {
        return rebootFlag;
    }

    public void setRebootFlag(int rebootFlag) {
        this.rebootFlag = rebootFlag;
    }

    public boolean isHasDetailVersion() {
        return hasDetailVersion;
    }

    public void setHasDetailVersion(boolean hasDetailVersion) {
        this.hasDetailVersion = hasDetailVersion;
    }

    public int getBindConfirm() {
        return bindConfirm;
    }

    public void setBindConfirm(int bindConfirm) {
        this.bindConfirm = bindConfirm;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getResFlag() {
        return resFlag;
    }

    public void setResFlag(int resFlag) {
        this.resFlag = resFlag;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getBtStatus() {
        return btStatus;
    }

    public void setBtStatus(int btStatus) {
        this.btStatus = btStatus;
    }
}
