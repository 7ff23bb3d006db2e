// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ZhBraceletService.setDrinkInfo, BleCommands), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 喝水提醒
 */
public class DrinkInfo {

    /**
     * 开关
     */
    private boolean DrinkEnable;

    /**
     * 开始时
     */
    private int DrinkStartHour;

    /**
     * 开始分
     */
    private int DrinkStartMin;

    /**
     * 结束时
     */
    private int DrinkEndHour;

    /**
     * 结束分
     */
    private int DrinkEndMin;

    /**
     * 提醒间隔 (分钟)
     */
    private int DrinkInterval;

    /**
     * Fills all six fields through the setters in declaration order; no range or ordering check is
     * made, so an end before the start or an interval of 0 is stored as given.
     */
    public DrinkInfo(boolean drinkEnable, int drinkStartHour, int drinkStartMin, int drinkEndHour, int drinkEndMin, int drinkInterval) {
        setDrinkEnable(drinkEnable);
        setDrinkStartHour(drinkStartHour);
        setDrinkStartMin(drinkStartMin);
        setDrinkEndHour(drinkEndHour);
        setDrinkEndMin(drinkEndMin);
        setDrinkInterval(drinkInterval);
    }

    /**
     * Leaves DrinkEnable false and every hour, minute and interval at 0 until the setters are
     * called.
     */
    public DrinkInfo() {
        super();
    }

    /**
     * The getters and setters follow bean naming, with the boolean read through isDrinkEnable
     * rather than a get prefix.
     */
    public boolean isDrinkEnable() {
        return DrinkEnable;
    }

    public void setDrinkEnable(boolean drinkEnable) {
        DrinkEnable = drinkEnable;
    }

    /**
     * Hours and minutes are kept as separate ints; nothing here combines them into a time of day
     * or checks them against 0-23 and 0-59.
     */
    public int getDrinkStartHour() {
        return DrinkStartHour;
    }

    public void setDrinkStartHour(int drinkStartHour) {
        DrinkStartHour = drinkStartHour;
    }

    public int getDrinkStartMin() {
        return DrinkStartMin;
    }

    public void setDrinkStartMin(int drinkStartMin) {
        DrinkStartMin = drinkStartMin;
    }

    public int getDrinkEndHour() {
        return DrinkEndHour;
    }

    public void setDrinkEndHour(int drinkEndHour) {
        DrinkEndHour = drinkEndHour;
    }

    public int getDrinkEndMin() {
        return DrinkEndMin;
    }

    public void setDrinkEndMin(int drinkEndMin) {
        DrinkEndMin = drinkEndMin;
    }

    public int getDrinkInterval() {
        return DrinkInterval;
    }

    public void setDrinkInterval(int drinkInterval) {
        DrinkInterval = drinkInterval;
    }

    /**
     * Prints every field by its capitalised name; for example new DrinkInfo(true, 9, 0, 18, 30,
     * 60) gives DrinkInfo{DrinkEnable=true, DrinkStartHour=9, DrinkStartMin=0, DrinkEndHour=18,
     * DrinkEndMin=30, DrinkInterval=60}.
     */
    @Override
    public String toString() {
        return "DrinkInfo{" +
                "DrinkEnable=" + DrinkEnable +
                ", DrinkStartHour=" + DrinkStartHour +
                ", DrinkStartMin=" + DrinkStartMin +
                ", DrinkEndHour=" + DrinkEndHour +
                ", DrinkEndMin=" + DrinkEndMin +
                ", DrinkInterval=" + DrinkInterval +
                '}';
    }
}
