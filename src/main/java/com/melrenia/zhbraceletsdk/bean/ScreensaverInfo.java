/*
 * Holds the screensaver's width, height and shape, and the width and height of the time area.
 * Every value is a plain int stored as given, with no range check.
 */
package com.melrenia.zhbraceletsdk.bean;

/**
 * 屏保信息
 */

public class ScreensaverInfo {

    /**
     * 屏保宽
     */
    private int ScreenWidth;
    /**
     * 屏保高
     */
    private int ScreenHeight;
    /**
     * 时间宽
     */
    private int TimeWidth;
    /**
     * 时间高
     */
    private int TimeHeight;
    /**
     * 屏保形状
     */
    private int ScreenShape;

    /**
     * Every argument passes through its setter unchanged. Widths and heights are not checked
     * against each other.
     */
    public ScreensaverInfo(int screenWidth, int screenHeight, int timeWidth, int timeHeight, int screenShape) {
        setScreenWidth(screenWidth);
        setScreenHeight(screenHeight);
        setTimeWidth(timeWidth);
        setTimeHeight(timeHeight);
        setScreenShape(screenShape);
    }

    /**
     * All five values stay 0 until set.
     */
    public ScreensaverInfo() {
        super();
    }

    public int getScreenHeight() {
        return ScreenHeight;
    }

    public int getScreenShape() {
        return ScreenShape;
    }

    public int getScreenWidth() {
        return ScreenWidth;
    }

    public int getTimeHeight() {
        return TimeHeight;
    }

    public int getTimeWidth() {
        return TimeWidth;
    }

    public void setScreenHeight(int screenHeight) {
        ScreenHeight = screenHeight;
    }

    public void setScreenShape(int screenShape) {
        ScreenShape = screenShape;
    }

    public void setScreenWidth(int screenWidth) {
        ScreenWidth = screenWidth;
    }

    public void setTimeHeight(int timeHeight) {
        TimeHeight = timeHeight;
    }

    public void setTimeWidth(int timeWidth) {
        TimeWidth = timeWidth;
    }

    /**
     * Prints the fields in the same order as the constructor takes them.
     */
    @Override
    public String toString() {
        return "ScreensaverInfo{" +
                "ScreenWidth=" + ScreenWidth +
                ", ScreenHeight=" + ScreenHeight +
                ", TimeWidth=" + TimeWidth +
                ", TimeHeight=" + TimeHeight +
                ", ScreenShape=" + ScreenShape +
                '}';
    }
}
