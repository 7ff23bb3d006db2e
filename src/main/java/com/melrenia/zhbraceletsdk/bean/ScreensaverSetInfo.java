/*
 * Holds screensaver settings: the text color, the text's x and y position, and whether a custom
 * image replaces the system screensaver. Values are stored as given, and the coordinates are not
 * checked.
 */
package com.melrenia.zhbraceletsdk.bean;

/**
 * 屏保设置信息
 */

public class ScreensaverSetInfo {

    /**
     * 屏保设置文字颜色
     */
    private int ScreenSetTextColor;
    /**
     * 屏保设置文字坐标x
     */
    private int ScreenCoordinatX;
    /**
     * 屏保设置文字坐标y
     */
    private int ScreenCoordinatY;
    /**
     * 是否使用自定义图片 true为使用自定义 false为使用系统屏保
     */
    private boolean ScreenEnable;

    /**
     * Stores each argument through its setter. The color int is kept as passed, with no format
     * conversion.
     */
    public ScreensaverSetInfo(int screenSetTextColor, int screenCoordinatX, int screenCoordinatY, boolean screenEnable) {
        setScreenSetTextColor(screenSetTextColor);
        setScreenCoordinatX(screenCoordinatX);
        setScreenCoordinatY(screenCoordinatY);
        setScreenEnable(screenEnable);
    }

    /**
     * Leaves the color and both coordinates at 0 and ScreenEnable false, which per the field
     * comment means the system screensaver.
     */
    public ScreensaverSetInfo() {
        super();
    }

    public int getScreenCoordinatX() {
        return ScreenCoordinatX;
    }

    public int getScreenCoordinatY() {
        return ScreenCoordinatY;
    }

    public int getScreenSetTextColor() {
        return ScreenSetTextColor;
    }

    public boolean isScreenEnable() {
        return ScreenEnable;
    }

    public void setScreenCoordinatX(int screenCoordinatX) {
        ScreenCoordinatX = screenCoordinatX;
    }

    public void setScreenCoordinatY(int screenCoordinatY) {
        ScreenCoordinatY = screenCoordinatY;
    }

    public void setScreenEnable(boolean screenEnable) {
        ScreenEnable = screenEnable;
    }

    public void setScreenSetTextColor(int screenSetTextColor) {
        ScreenSetTextColor = screenSetTextColor;
    }

    /**
     * Prints the fields in the same order as the constructor takes them.
     */
    @Override
    public String toString() {
        return "ScreensaverSetInfo{" +
                "ScreenSetTextColor=" + ScreenSetTextColor +
                ", ScreenCoordinatX=" + ScreenCoordinatX +
                ", ScreenCoordinatY=" + ScreenCoordinatY +
                ", ScreenEnable=" + ScreenEnable +
                '}';
    }
}
