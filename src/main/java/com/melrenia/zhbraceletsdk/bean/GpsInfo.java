// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (BleServiceBase.sendGpsInfo), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 手机 GPS 信息 (sent to the watch during a GPS workout)
 */
public class GpsInfo {

    /**
     * 纬度
     */
    private double GpsLatitude;

    /**
     * 经度
     */
    private double GpsLongitude;

    /**
     * 海拔 (m)
     */
    private int GpsAltitude;

    /**
     * 速度 (m/h)
     */
    private int GpsSpeed;

    /**
     * 定位时间 (ms)
     */
    private long GpsTime;

    public GpsInfo(double gpsLatitude, double gpsLongitude, int gpsAltitude, int gpsSpeed, long gpsTime) {
        setGpsLatitude(gpsLatitude);
        setGpsLongitude(gpsLongitude);
        setGpsAltitude(gpsAltitude);
        setGpsSpeed(gpsSpeed);
        setGpsTime(gpsTime);
    }

    public GpsInfo() {
        super();
    }

    public double getGpsLatitude() {
        return GpsLatitude;
    }

    public void setGpsLatitude(double gpsLatitude) {
        GpsLatitude = gpsLatitude;
    }

    public double getGpsLongitude() {
        return GpsLongitude;
    }

    public void setGpsLongitude(double gpsLongitude) {
        GpsLongitude = gpsLongitude;
    }

    public int getGpsAltitude() {
        return GpsAltitude;
    }

    public void setGpsAltitude(int gpsAltitude) {
        GpsAltitude = gpsAltitude;
    }

    public int getGpsSpeed() {
        return GpsSpeed;
    }

    public void setGpsSpeed(int gpsSpeed) {
        GpsSpeed = gpsSpeed;
    }

    public long getGpsTime() {
        return GpsTime;
    }

    public void setGpsTime(long gpsTime) {
        GpsTime = gpsTime;
    }

    @Override
    public String toString() {
        return "GpsInfo{" +
                "GpsLatitude=" + GpsLatitude +
                ", GpsLongitude=" + GpsLongitude +
                ", GpsAltitude=" + GpsAltitude +
                ", GpsSpeed=" + GpsSpeed +
                ", GpsTime=" + GpsTime +
                '}';
    }
}
