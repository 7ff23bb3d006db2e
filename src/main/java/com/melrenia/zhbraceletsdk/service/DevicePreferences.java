/*
 * Persists bracelet and user settings as single key/value entries in one private SharedPreferences
 * file named by prefsName, fetched from the stored Context on each call. Each setter opens an
 * editor, puts one value and calls commit, which writes to disk before returning, so setters block
 * the calling thread; each getter reads one key and returns a fixed default when it is absent.
 * Nothing is cached in the object, so several instances over the same Context see the same values.
 */
package com.melrenia.zhbraceletsdk.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class DevicePreferences {

    /**
     * Must be non-null before any accessor runs, because getPreferences calls it on every read and
     * write.
     */
    public Context context;

    public DevicePreferences(Context context) {
        this.context = context;
    }

    /**
     * Public and mutable, so reassigning it sends every later read and write, from every instance,
     * to a different file; values saved under the old name stay there.
     */
    public static String prefsName = "zjw_zhbracelet_device_tools";


    //---------------------- 绑定设备信息 -------------------

    public void setBleMac(String value) {
        // Stored as given under ble_mac.
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putString("ble_mac", value);
        editor.commit();
    }

    public String getBleMac() {
        SharedPreferences pref = getPreferences();
        // Empty text is the absent case, so callers test for it rather than for null.
        return pref.getString("ble_mac", "");
    }


    public void setColockType(boolean colockType) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putBoolean("colock_type", colockType);
        editor.commit();
    }


    public void setDeviceCycleSafety(int cycle) {
        // Each of the four device_cycle_* setters writes one int under its own key, spelled as it
        // stands, and the matching getter reads it back.
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("device_cycle_anquanqier", cycle);
        editor.commit();
    }

    public int getDeviceCycleSafety() {
        SharedPreferences pref = getPreferences();
        // 0 stands for unset here and in the other three cycle getters, so a stored 0 cannot be
        // told from no value.
        return pref.getInt("device_cycle_anquanqier", 0);
    }

    public void setDeviceCycleWeixianqi(int cycle) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("device_cycle_weixianqi", cycle);
        editor.commit();
    }

    public int getDeviceCycleWeixianqi() {
        SharedPreferences pref = getPreferences();
        return pref.getInt("device_cycle_weixianqi", 0);
    }

    public void setDeviceCycleAnqunqiyi(int cycle) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("device_cycle_anqunqiyi", cycle);
        editor.commit();
    }

    public int getDeviceCycleAnqunqiyi() {
        SharedPreferences pref = getPreferences();
        return pref.getInt("device_cycle_anqunqiyi", 0);
    }

    public void setDeviceCycleJingqi(int cycle) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("device_cycle_jingqi", cycle);
        editor.commit();
    }

    public int getDeviceCycleJingqi() {
        SharedPreferences pref = getPreferences();
        return pref.getInt("device_cycle_jingqi", 0);
    }


    /*
    手机MTU缓存
     */

    public void setDeviceMtuNum(int mtunum) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("device_mtu_num", mtunum);
        editor.commit();
    }


    //周期支持
    public void setCycleDeviceSwitch(boolean flag) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putBoolean("cycle_device_switch", flag);
        editor.commit();
    }

    public boolean isCycleDeviceSwitch() {
        SharedPreferences pref = getPreferences();
        // False until setCycleDeviceSwitch has stored a value.
        return pref.getBoolean("cycle_device_switch", false);
    }

    /**
     * 公英制
     */
    public void setDeviceUnit(boolean isDeviceUnit) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putBoolean("device_unit", isDeviceUnit);
        editor.commit();
    }

    /**
     * 24/12小时制
     */
    public int getClockDialDataFormat() {
        SharedPreferences pref = getPreferences();
        // Returns 0 when the format has never been saved.
        return pref.getInt("ClockDialDataFormat", 0);
    }

    public void setClockDialDataFormat(int clockDialDataFormat) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("ClockDialDataFormat", clockDialDataFormat);
        editor.commit();
    }

    public void setTaiwan(boolean isTaiwan) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putBoolean("taiwan", isTaiwan);
        editor.commit();
    }


    // ------------------------------表盘传输命令-----------------------------------------------

    /**
     * 表盘传输命令相关
     */
    public void setDeviceIsThemeTransmission(boolean deviceIsThemeTransmission) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putBoolean("device_is_theme_transmission", deviceIsThemeTransmission);
        editor.commit();
    }

    public boolean isDeviceIsThemeTransmission() {
        SharedPreferences pref = getPreferences();
        // False until setDeviceIsThemeTransmission has saved a value.
        return pref.getBoolean("device_is_theme_transmission", false);
    }

    public void setDeviceThemeTransmissionVersion(int DeviceThemeTransmissionVersion) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("device_theme_transmission_version", DeviceThemeTransmissionVersion);
        editor.commit();
    }

    // --------------------------屏保相关---------------------------------

    public boolean isDeviceScreensaver() {
        SharedPreferences pref = getPreferences();
        return pref.getBoolean("device_screensaver", false);
    }

    public void setScreenShape(int height) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        // The argument goes to screen_shape whatever the parameter is named; the width and time
        // setters below likewise store their single argument under their own key.
        editor.putInt("screen_shape", height);
        editor.commit();
    }

    public void setScreensaverResolutionWidth(int height) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("screensaver_resolution_width", height);
        editor.commit();
    }

    public void setScreensaverResolutionHeight(int height) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("screensaver_resolution_height", height);
        editor.commit();
    }


    public void setScreensaverTimeWidth(int height) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("screensaver_time_width", height);
        editor.commit();
    }

    public void setScreensaverTimeHeight(int height) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("screensaver_time_height", height);
        editor.commit();
    }


    //是否是用户图片
    public void setScreensaverIsUserImager(int type) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("screensaver_is_user_imager", type);
        // getScreensaverIsUserImager returns 0 when no type has been saved.
        editor.commit();
    }

    public int getScreensaverIsUserImager() {
        SharedPreferences pref = getPreferences();
        return pref.getInt("screensaver_is_user_imager", 0);
    }

    //屏保颜色
    public int getScreensaverColor() {
        SharedPreferences pref = getPreferences();
        // The default 0xff_ffffff has all 32 bits set, so it equals -1 as an int; a saved -1 looks
        // the same as no saved color.
        return pref.getInt("screensaver_color", 0xff_ffffff);
    }


    public int getScreensaverXTime() {
        SharedPreferences pref = getPreferences();
        // Both position getters return 0 when their key is absent.
        return pref.getInt("screensaver_x_time", 0);
    }


    public int getScreensaverYTime() {
        SharedPreferences pref = getPreferences();
        return pref.getInt("screensaver_y_time", 0);
    }


    public void setWointMeasurementHeart(boolean wointMeasurementHeart) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putBoolean("woint_measurement_heart", wointMeasurementHeart);
        editor.commit();
    }


    //----------------------- 生理周期 --------------------------------------------------

    public void setUserSexFlag(boolean sex) {
        // Shares the key user_sex with setUserSex, which stores an int; whichever ran last decides
        // the stored type, and reading the key with the other type's getter throws
        // ClassCastException.
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putBoolean("user_sex", sex);
        editor.commit();
    }


    public void setNewLanguage(int newLanguage) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("new_language", newLanguage);
        editor.commit();
    }

    public void setUserHeight(int userHeight) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("user_height", userHeight);
        editor.commit();
    }

    public void setUserSex(int userSex) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        // Replaces any boolean left by setUserSexFlag under the same key.
        editor.putInt("user_sex", userSex);
        editor.commit();
    }

    public void setUserWeight(int userWeight) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("user_weight", userWeight);
        editor.commit();
    }

    public void setStepTarget(int StepTarget) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("step_target", StepTarget);
        editor.commit();
    }

    public void setNotDisturb(boolean mNotDisturb) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putBoolean("not_disturb", mNotDisturb);
        editor.commit();
    }


    public void setNvCycle(int cycle) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("nv_cycle", cycle);
        // Stores the cycle as given; getNvCycle falls back to 28 only when the key is absent, not
        // when 0 is saved.
        editor.commit();
    }

    public int getNvCycle() {
        SharedPreferences pref = getPreferences();
        // 28 when no cycle has been saved.
        return pref.getInt("nv_cycle", 28);
    }

    public void setNvStartDate(String date) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putString("nv_start_date", date);
        editor.commit();
    }

    public String getNvStartDate() {
        SharedPreferences pref = getPreferences();
        // Empty text when no start date has been saved; the string is stored as given, with no
        // date check.
        return pref.getString("nv_start_date", "");
    }

    public void setNvLenght(int cycle) {
        SharedPreferences pref = getPreferences();
        Editor editor = pref.edit();
        editor.putInt("nv_lenght", cycle);
        editor.commit();
    }

    public int getNvLenght() {
        SharedPreferences pref = getPreferences();
        // 5 when no length has been saved; the key is spelled nv_lenght, so renaming it would lose
        // saved values.
        return pref.getInt("nv_lenght", 5);
    }


    public SharedPreferences getPreferences() {
        // MODE_PRIVATE limits the file to this app, and Android keeps one SharedPreferences object
        // per file name, so repeated calls reuse the same loaded data.
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
