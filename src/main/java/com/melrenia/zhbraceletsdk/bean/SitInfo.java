// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ZhBraceletService.setSitInfo, BleCommands), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 久坐提醒
 */
public class SitInfo {

    /**
     * 开关
     */
    private boolean SitEnable;

    /**
     * 开始时
     */
    private int SitStartHour;

    /**
     * 结束时
     */
    private int SitEndHour;

    /**
     * 提醒间隔 (分钟)
     */
    private int SitInterval;

    public SitInfo(boolean sitEnable, int sitStartHour, int sitEndHour, int sitInterval) {
        setSitEnable(sitEnable);
        setSitStartHour(sitStartHour);
        setSitEndHour(sitEndHour);
        setSitInterval(sitInterval);
    }

    public SitInfo() {
        super();
    }

    public boolean isSitEnable() {
        return SitEnable;
    }

    public void setSitEnable(boolean sitEnable) {
        SitEnable = sitEnable;
    }

    public int getSitStartHour() {
        return SitStartHour;
    }

    public void setSitStartHour(int sitStartHour) {
        SitStartHour = sitStartHour;
    }

    public int getSitEndHour() {
        return SitEndHour;
    }

    public void setSitEndHour(int sitEndHour) {
        SitEndHour = sitEndHour;
    }

    public int getSitInterval() {
        return SitInterval;
    }

    public void setSitInterval(int sitInterval) {
        SitInterval = sitInterval;
    }

    @Override
    public String toString() {
        return "SitInfo{" +
                "SitEnable=" + SitEnable +
                ", SitStartHour=" + SitStartHour +
                ", SitEndHour=" + SitEndHour +
                ", SitInterval=" + SitInterval +
                '}';
    }
}
