// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ListenerDispatcher.notifyOffBpInfos, DataCallbackAdapter.onOffBpList), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 离线血压记录
 */
public class OffBpInfo {

    /**
     * 测量时间 (yyyy-MM-dd HH:mm)
     */
    private String OffBpDate;

    /**
     * 高压
     */
    private int OffBpSBP;

    /**
     * 低压
     */
    private int OffBpDBP;

    public OffBpInfo(String offBpDate, int offBpSBP, int offBpDBP) {
        setOffBpDate(offBpDate);
        setOffBpSBP(offBpSBP);
        setOffBpDBP(offBpDBP);
    }

    public OffBpInfo() {
        super();
    }

    public String getOffBpDate() {
        return OffBpDate;
    }

    public void setOffBpDate(String offBpDate) {
        OffBpDate = offBpDate;
    }

    public int getOffBpSBP() {
        return OffBpSBP;
    }

    public void setOffBpSBP(int offBpSBP) {
        OffBpSBP = offBpSBP;
    }

    public int getOffBpDBP() {
        return OffBpDBP;
    }

    public void setOffBpDBP(int offBpDBP) {
        OffBpDBP = offBpDBP;
    }

    @Override
    public String toString() {
        return "OffBpInfo{" +
                "OffBpDate='" + OffBpDate + '\'' +
                ", OffBpSBP=" + OffBpSBP +
                ", OffBpDBP=" + OffBpDBP +
                '}';
    }
}
