/*
 * Holds one day's weather as strings: date, type, current temperature, high and low. Temperatures
 * are kept as text and never parsed, so their format and units are whatever the caller supplies.
 */
package com.melrenia.zhbraceletsdk.bean;

/**
 * 天气信息
 */

public class WeatherInfo {

    /**
     * 天气日期
     */
    private String WeatherDate;
    /**
     * 天气类型
     */
    private String WeatherType;
    /**
     * 天气实时温度
     */
    private String WeatherNowTemp;
    /**
     * 天气高温
     */
    private String WeatherHeightTemp;
    /**
     * 天气低温
     */
    private String WeatherLowTemp;

    /**
     * Argument order is date, type, low, now, high. This differs from the field order and from
     * toString's order, so callers must pass the low temperature third.
     */
    public WeatherInfo(String weatherDate, String weatherType, String weatherLowTemp, String weatherNowTemp, String weatherHeightTemp) {
        setWeatherDate(weatherDate);
        setWeatherType(weatherType);
        setWeatherLowTemp(weatherLowTemp);
        setWeatherNowTemp(weatherNowTemp);
        setWeatherHeightTemp(weatherHeightTemp);
    }

    /**
     * Leaves all five strings null.
     */
    public WeatherInfo() {
        super();
    }

    public String getWeatherDate() {
        return WeatherDate;
    }

    public String getWeatherHeightTemp() {
        return WeatherHeightTemp;
    }

    public String getWeatherLowTemp() {
        return WeatherLowTemp;
    }

    public String getWeatherNowTemp() {
        return WeatherNowTemp;
    }

    public String getWeatherType() {
        return WeatherType;
    }

    public void setWeatherDate(String weatherDate) {
        WeatherDate = weatherDate;
    }

    public void setWeatherHeightTemp(String weatherHeightTemp) {
        WeatherHeightTemp = weatherHeightTemp;
    }

    public void setWeatherLowTemp(String weatherLowTemp) {
        WeatherLowTemp = weatherLowTemp;
    }

    public void setWeatherNowTemp(String weatherNowTemp) {
        WeatherNowTemp = weatherNowTemp;
    }

    public void setWeatherType(String weatherType) {
        WeatherType = weatherType;
    }

    /**
     * Prints the current temperature, then the high, then the low, with each value quoted. A null
     * value prints as 'null'.
     */
    @Override
    public String toString() {
        return "WeatherInfo{" +
                "WeatherDate='" + WeatherDate + '\'' +
                ", WeatherType='" + WeatherType + '\'' +
                ", WeatherNowTemp='" + WeatherNowTemp + '\'' +
                ", WeatherHeightTemp='" + WeatherHeightTemp + '\'' +
                ", WeatherLowTemp='" + WeatherLowTemp + '\'' +
                '}';
    }
}
