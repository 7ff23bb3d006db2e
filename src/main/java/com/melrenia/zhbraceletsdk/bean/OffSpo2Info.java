// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ListenerDispatcher.notifyOffSpo2Infos, DataCallbackAdapter.onOffSpo2List), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 离线血氧记录
 */
public class OffSpo2Info {

    /**
     * 测量时间 (yyyy-MM-dd HH:mm)
     */
    private String OffSpo2Date;

    /**
     * 血氧 (%)
     */
    private int OffSpo2Value;

    public OffSpo2Info(String offSpo2Date, int offSpo2Value) {
        setOffSpo2Date(offSpo2Date);
        setOffSpo2Value(offSpo2Value);
    }

    public OffSpo2Info() {
        super();
    }

    public String getOffSpo2Date() {
        return OffSpo2Date;
    }

    public void setOffSpo2Date(String offSpo2Date) {
        OffSpo2Date = offSpo2Date;
    }

    public int getOffSpo2Value() {
        return OffSpo2Value;
    }

    public void setOffSpo2Value(int offSpo2Value) {
        OffSpo2Value = offSpo2Value;
    }

    @Override
    public String toString() {
        return "OffSpo2Info{" +
                "OffSpo2Date='" + OffSpo2Date + '\'' +
                ", OffSpo2Value=" + OffSpo2Value +
                '}';
    }
}
