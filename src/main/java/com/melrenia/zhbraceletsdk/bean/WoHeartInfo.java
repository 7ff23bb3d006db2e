// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ListenerDispatcher.notifyWoHeartInfo, DataCallbackAdapter.onWoHeartInfo), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 佩戴测量结果 (heart rate with SpO2)
 */
public class WoHeartInfo {

    /**
     * 测量时间 (yyyy-MM-dd HH:mm)
     */
    private String WoHeartDate;

    /**
     * 心率
     */
    private int WoHeartHR;

    /**
     * 血氧 (%)
     */
    private int WoHeartSpo2;

    public WoHeartInfo(String woHeartDate, int woHeartHR, int woHeartSpo2) {
        setWoHeartDate(woHeartDate);
        setWoHeartHR(woHeartHR);
        setWoHeartSpo2(woHeartSpo2);
    }

    public WoHeartInfo() {
        super();
    }

    public String getWoHeartDate() {
        return WoHeartDate;
    }

    public void setWoHeartDate(String woHeartDate) {
        WoHeartDate = woHeartDate;
    }

    public int getWoHeartHR() {
        return WoHeartHR;
    }

    public void setWoHeartHR(int woHeartHR) {
        WoHeartHR = woHeartHR;
    }

    public int getWoHeartSpo2() {
        return WoHeartSpo2;
    }

    public void setWoHeartSpo2(int woHeartSpo2) {
        WoHeartSpo2 = woHeartSpo2;
    }

    @Override
    public String toString() {
        return "WoHeartInfo{" +
                "WoHeartDate='" + WoHeartDate + '\'' +
                ", WoHeartHR=" + WoHeartHR +
                ", WoHeartSpo2=" + WoHeartSpo2 +
                '}';
    }
}
