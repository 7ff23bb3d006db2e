/*
 * Holds one bracelet's status as reported: battery level, model, hardware version number and name,
 * platform type, and whether it supports do-not-disturb. Nothing is computed or checked; each
 * value is stored and returned as given.
 */
package com.melrenia.zhbraceletsdk.bean;

/**
 * 手环信息
 */

public class DeviceInfo {


    /**
     * 剩余电量
     */
    private int DeviceBattery;
    /**
     * 手环型号
     */
    private int DeviceType;
    /**
     * 硬件版本号
     */
    private int DeviceVersionNumber;
    /**
     * 硬件版本名字
     */
    private String DeviceVersionName;
    /**
     * 手环平台
     */
    private int DevicePlatformType;

    /**
     * Whether the bracelet supports do-not-disturb. The constructor's is_Support_DonotDisturb
     * argument is stored here.
     */
    private boolean IsSupportDonotDisturb;


    /**
     * Each argument goes through its setter, which stores it without any range or null check.
     */
    public DeviceInfo(int deviceBattery, int deviceType, int deviceVersionNumber, String deviceVersionName, int devicePlatformType, boolean is_Support_DonotDisturb) {
        setDeviceBattery(deviceBattery);
        setDeviceType(deviceType);
        setDeviceVersionNumber(deviceVersionNumber);
        setDeviceVersionName(deviceVersionName);
        setDevicePlatformType(devicePlatformType);
        setSupportDonotDisturb(is_Support_DonotDisturb);
    }

    /**
     * Leaves every int at 0, the version name null and the do-not-disturb flag false.
     */
    public DeviceInfo() {
        super();
    }

    public int getDeviceBattery() {
        return DeviceBattery;
    }

    public int getDevicePlatformType() {
        return DevicePlatformType;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public String getDeviceVersionName() {
        return DeviceVersionName;
    }

    public int getDeviceVersionNumber() {
        return DeviceVersionNumber;
    }

    public boolean isSupportDonotDisturb() {
        return IsSupportDonotDisturb;
    }

    public void setDeviceBattery(int deviceBattery) {
        DeviceBattery = deviceBattery;
    }

    public void setDevicePlatformType(int devicePlatformType) {
        DevicePlatformType = devicePlatformType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public void setDeviceVersionName(String deviceVersionName) {
        DeviceVersionName = deviceVersionName;
    }

    public void setDeviceVersionNumber(int deviceVersionNumber) {
        DeviceVersionNumber = deviceVersionNumber;
    }

    public void setSupportDonotDisturb(boolean supportDonotDisturb) {
        IsSupportDonotDisturb = supportDonotDisturb;
    }

    /**
     * Only the version name is quoted. A null name prints as 'null'.
     */
    @Override
    public String toString() {
        return "DeviceInfo{" +
                "DeviceBattery=" + DeviceBattery +
                ", DeviceType=" + DeviceType +
                ", DeviceVersionNumber=" + DeviceVersionNumber +
                ", DeviceVersionName='" + DeviceVersionName + '\'' +
                ", DevicePlatformType=" + DevicePlatformType +
                ", IsSupportDonotDisturb=" + IsSupportDonotDisturb +
                '}';
    }
}
