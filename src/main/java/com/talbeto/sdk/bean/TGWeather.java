/*
 * Carries one weather report as a mutable bean. Today's values sit in flat int fields, and
 * forecast days sit in a list of the nested FutureWeather type. Nothing is computed, converted or
 * validated: each setter stores what it is given and each getter returns it, so units and value
 * ranges are fixed by whoever fills the object.
 */
package com.talbeto.sdk.bean;

import java.util.List;

/**
 * Weather for the watch: today and up to three future days.
 */
public class TGWeather {
    /**
     * The condition is an int code with no mapping in this class.
     */
    private int type;
    /**
     * The temperatures are plain ints of any sign, and nothing checks that minTemp is at most
     * maxTemp.
     */
    private int currentTemp;
    private int maxTemp;
    private int minTemp;
    private int humidity;
    private int uv;
    private int pm;
    /**
     * Sunrise and sunset are split into separate hour and minute ints rather than one time value,
     * and no 0-23 or 0-59 range is checked.
     */
    private int sunriseHour;
    private int sunriseMinute;
    private int sunsetHour;
    private int sunsetMinute;
    /**
     * Null until set. The setter keeps the passed list reference with no size check, so any limit
     * on the number of days has to be met by the caller.
     */
    private List<FutureWeather> futureWeatherList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCurrentTemp() {
        return currentTemp;
    }

    public void setCurrentTemp(int currentTemp) {
        this.currentTemp = currentTemp;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public int getUv() {
        return uv;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }

    public int getPm() {
        return pm;
    }

    public void setPm(int pm) {
        this.pm = pm;
    }

    public int getSunriseHour() {
        return sunriseHour;
    }

    public void setSunriseHour(int sunriseHour) {
        this.sunriseHour = sunriseHour;
    }

    public int getSunriseMinute() {
        return sunriseMinute;
    }

    public void setSunriseMinute(int sunriseMinute) {
        this.sunriseMinute = sunriseMinute;
    }

    public int getSunsetHour() {
        return sunsetHour;
    }

    public void setSunsetHour(int sunsetHour) {
        this.sunsetHour = sunsetHour;
    }

    public int getSunsetMinute() {
        return sunsetMinute;
    }

    public void setSunsetMinute(int sunsetMinute) {
        this.sunsetMinute = sunsetMinute;
    }

    /**
     * Returns the same list reference that was set, so a caller who changes the list afterwards
     * also changes this object.
     */
    public List<FutureWeather> getFutureWeatherList() {
        return futureWeatherList;
    }

    public void setFutureWeatherList(List<FutureWeather> futureWeatherList) {
        this.futureWeatherList = futureWeatherList;
    }

    /**
     * A forecast day has only a condition code and its high and low, and none of today's extra
     * fields such as humidity or sun times.
     */
    public static class FutureWeather {
        private int type;
        private int maxTemp;
        private int minTemp;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMaxTemp() {
            return maxTemp;
        }

        public void setMaxTemp(int maxTemp) {
            this.maxTemp = maxTemp;
        }

        public int getMinTemp() {
            return minTemp;
        }

        public void setMinTemp(int minTemp) {
            this.minTemp = minTemp;
        }
    }
}
