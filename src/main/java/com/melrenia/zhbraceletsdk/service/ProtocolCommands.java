// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ZhBraceletService records each setting here before sending it).
package com.melrenia.zhbraceletsdk.service;

/**
 * 设备设置记录
 *
 * The last value of each setting sent to the watch. Values DevicePreferences has a key for are
 * also stored there, so they outlive the service.
 */
public class ProtocolCommands {

    /**
     * The store every setter except setLiftScreen and setUserAge writes through to; those setters
     * call it with no null check, so it must not be null.
     */
    public final DevicePreferences preferences;

    /**
     * Fields start at Java defaults (false, 0, null). Because they are public, a direct write also
     * changes them, but it skips the preferences store that the setters update.
     */
    public boolean liftScreen;
    public boolean notDisturb;
    public boolean continuousHr;
    public boolean timeFormat;
    public boolean unit;
    public int targetStep;
    public int userHeight;
    public int userWeight;
    public int userAge;
    public int userSex;
    public int language;
    public int menstrualLength;
    public int cycleLength;
    public String cycleStartTime;
    public boolean cycleSwitch;

    public ProtocolCommands(DevicePreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Kept only in this object. Unlike most setters, it writes nothing to preferences, so the
     * value goes away with the instance.
     */
    public void setLiftScreen(boolean liftScreen) {
        this.liftScreen = liftScreen;
    }

    public void setNotDisturb(boolean notDisturb) {
        this.notDisturb = notDisturb;
        preferences.setNotDisturb(notDisturb);
    }

    public void setContinuousHr(boolean continuousHr) {
        this.continuousHr = continuousHr;
        preferences.setWointMeasurementHeart(continuousHr);
    }

    public void setTimeFormat(boolean timeFormat) {
        this.timeFormat = timeFormat;
        preferences.setColockType(timeFormat);
    }

    public void setUnit(boolean unit) {
        this.unit = unit;
        preferences.setDeviceUnit(unit);
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
        preferences.setStepTarget(targetStep);
    }

    public void setUserHeight(int userHeight) {
        this.userHeight = userHeight;
        preferences.setUserHeight(userHeight);
    }

    public void setUserWeight(int userWeight) {
        this.userWeight = userWeight;
        preferences.setUserWeight(userWeight);
    }

    /**
     * Like setLiftScreen, held in memory only. The other user fields (height, weight and sex) are
     * also written to preferences.
     */
    public void setUserAge(int userAge) {
        this.userAge = userAge;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
        preferences.setUserSex(userSex);
    }

    public void setLanguage(int language) {
        this.language = language;
        preferences.setNewLanguage(language);
    }

    public void setMenstrualLength(int menstrualLength) {
        this.menstrualLength = menstrualLength;
        preferences.setNvLenght(menstrualLength);
    }

    public void setCycleLength(int cycleLength) {
        this.cycleLength = cycleLength;
        preferences.setNvCycle(cycleLength);
    }

    /**
     * The start date string goes to preferences unchanged; no format is checked here.
     */
    public void setCycleStartTime(String cycleStartTime) {
        this.cycleStartTime = cycleStartTime;
        preferences.setNvStartDate(cycleStartTime);
    }

    public void setCycleSwitch(boolean cycleSwitch) {
        this.cycleSwitch = cycleSwitch;
        preferences.setCycleDeviceSwitch(cycleSwitch);
    }
}
