// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ZhBraceletService.setPhysiologicalCycleInfo, BleCommands), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 生理周期信息
 */
public class PhysiologicalCycleInfo {

    /**
     * 经期天数
     */
    private int MenstrualLength;

    /**
     * 周期天数
     */
    private int CycleLength;

    /**
     * 最近一次经期开始日期 (yyyy-MM-dd)
     */
    private String StartTime;

    /**
     * 周期提醒开关
     */
    private boolean CycleSwitch;

    /**
     * Sets the four fields through their setters in argument order; nothing is checked, so a zero
     * or negative length or a null start date is kept as given.
     */
    public PhysiologicalCycleInfo(int menstrualLength, int cycleLength, String startTime, boolean cycleSwitch) {
        setMenstrualLength(menstrualLength);
        setCycleLength(cycleLength);
        setStartTime(startTime);
        setCycleSwitch(cycleSwitch);
    }

    /**
     * Leaves both lengths at 0, the start date null and the switch off until the setters are
     * called.
     */
    public PhysiologicalCycleInfo() {
        super();
    }

    public int getMenstrualLength() {
        return MenstrualLength;
    }

    public void setMenstrualLength(int menstrualLength) {
        MenstrualLength = menstrualLength;
    }

    public int getCycleLength() {
        return CycleLength;
    }

    public void setCycleLength(int cycleLength) {
        CycleLength = cycleLength;
    }

    /**
     * Returns the date text exactly as stored; nothing here checks that it follows the yyyy-MM-dd
     * form.
     */
    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    /**
     * The boolean getter is named getCycleSwitch, not isCycleSwitch, so callers must use this
     * name.
     */
    public boolean getCycleSwitch() {
        return CycleSwitch;
    }

    public void setCycleSwitch(boolean cycleSwitch) {
        CycleSwitch = cycleSwitch;
    }

    @Override
    public String toString() {
        // A null start date prints as StartTime='null'; for lengths 5 and 28 the text begins
        // PhysiologicalCycleInfo{MenstrualLength=5, CycleLength=28.
        return "PhysiologicalCycleInfo{" +
                "MenstrualLength=" + MenstrualLength +
                ", CycleLength=" + CycleLength +
                ", StartTime='" + StartTime + '\'' +
                ", CycleSwitch=" + CycleSwitch +
                '}';
    }
}
