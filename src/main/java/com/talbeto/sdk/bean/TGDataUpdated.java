/*
 * Plain holder of change flags: two alarm flags, a weather-sync request, zalteNixUpdated and an
 * int type, all false or 0 until they are set.
 */
package com.talbeto.sdk.bean;

/**
 * Which data changed on the watch.
 */
public class TGDataUpdated {
    /**
     * Each setter writes only its own field; nothing here derives the flags from type or links the
     * two alarm flags.
     */
    private boolean alarmUpdated1;
    private boolean alarmUpdated2;
    private boolean requestSyncWeather;
    private boolean zalteNixUpdated;
    /**
     * The raw change code, kept beside the flags.
     */
    private int type;

    public boolean isAlarmUpdated1() {
        return alarmUpdated1;
    }

    public void setAlarmUpdated1(boolean alarmUpdated1) {
        this.alarmUpdated1 = alarmUpdated1;
    }

    public boolean isAlarmUpdated2() {
        return alarmUpdated2;
    }

    public void setAlarmUpdated2(boolean alarmUpdated2) {
        this.alarmUpdated2 = alarmUpdated2;
    }

    public boolean isRequestSyncWeather() {
        return requestSyncWeather;
    }

    public void setRequestSyncWeather(boolean requestSyncWeather) {
        this.requestSyncWeather = requestSyncWeather;
    }

    public boolean isZalteNixUpdated() {
        return zalteNixUpdated;
    }

    public void setZalteNixUpdated(boolean zalteNixUpdated) {
        this.zalteNixUpdated = zalteNixUpdated;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
