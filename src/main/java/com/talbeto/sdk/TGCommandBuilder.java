/*
 * Declares one factory method per watch feature. Each returns a TGCommand typed by the value its
 * callback receives: a bean or list for reads, Void for most writes, and Integer for some writes
 * such as auth, setAlarms, setWorkoutMode, syncMusic and syncMessage. Settings mostly come as get
 * and set pairs over the same bean type, so a read result can be changed and passed back to its
 * setter. Several features also offer overloads that take either a bean or its fields as plain
 * arguments.
 */
package com.talbeto.sdk;

import android.location.Location;
import com.talbeto.sdk.bean.TGAlarm;
import com.talbeto.sdk.bean.TGAppMenu;
import com.talbeto.sdk.bean.TGAppMenuStyle;
import com.talbeto.sdk.bean.TGBatteryInfo;
import com.talbeto.sdk.bean.TGBindResult;
import com.talbeto.sdk.bean.TGBrightnessConfig;
import com.talbeto.sdk.bean.TGContacts;
import com.talbeto.sdk.bean.TGDeviceInfo;
import com.talbeto.sdk.bean.TGEventReminder;
import com.talbeto.sdk.bean.TGFindPhoneConfig;
import com.talbeto.sdk.bean.TGGpsInfo;
import com.talbeto.sdk.bean.TGGpsStatus;
import com.talbeto.sdk.bean.TGHeartRateMonitoringModeConfig;
import com.talbeto.sdk.bean.TGHeartRateRangeConfig;
import com.talbeto.sdk.bean.TGMessage;
import com.talbeto.sdk.bean.TGMtuInfo;
import com.talbeto.sdk.bean.TGMusicInfo;
import com.talbeto.sdk.bean.TGNightModeConfig;
import com.talbeto.sdk.bean.TGNotDisturbConfig;
import com.talbeto.sdk.bean.TGPhysiologicalCycle;
import com.talbeto.sdk.bean.TGProfile;
import com.talbeto.sdk.bean.TGQuickCard;
import com.talbeto.sdk.bean.TGQuickReply;
import com.talbeto.sdk.bean.TGZalteNixConfig;
import com.talbeto.sdk.bean.TGRealTimeData;
import com.talbeto.sdk.bean.TGRemindDrinking;
import com.talbeto.sdk.bean.TGSedentaryConfig;
import com.talbeto.sdk.bean.TGSpo2Config;
import com.talbeto.sdk.bean.TGSportStatus;
import com.talbeto.sdk.bean.TGStressConfig;
import com.talbeto.sdk.bean.TGTarget;
import com.talbeto.sdk.bean.TGTargetConfig;
import com.talbeto.sdk.bean.TGUnitConfig;
import com.talbeto.sdk.bean.TGVersionInfo;
import com.talbeto.sdk.bean.TGWeather;
import com.talbeto.sdk.bean.TGWorkoutMode;
import com.talbeto.sdk.bean.TGWorkoutSupportList;
import java.util.List;

/**
 * Builds the commands for the connected watch. Each call returns a new command; nothing is sent
 * until it is executed.
 */
public interface TGCommandBuilder {

    TGCommand<Integer> auth(String code);

    /**
     * The list setters for alarms, contacts and event reminders return Integer, while the matching
     * reads (syncAlarms, getContacts and getEventReminders) return the list itself.
     */
    TGCommand<Integer> setAlarms(List<TGAlarm> alarmList);

    TGCommand<Integer> setContacts(List<TGContacts> list);

    TGCommand<Integer> setEventReminders(List<TGEventReminder> list);

    TGCommand<TGSportStatus> querySportStatus();

    TGCommand<TGHeartRateMonitoringModeConfig> getHeartRateMonitoringMode();

    TGCommand<Void> setHeartRateMonitoringMode(TGHeartRateMonitoringModeConfig config);

    TGCommand<TGHeartRateRangeConfig> getHeartRateRange();

    TGCommand<Void> setHeartRateRange(TGHeartRateRangeConfig config);

    TGCommand<TGBrightnessConfig> getBrightnessConfig();

    TGCommand<Void> setBrightnessConfig(TGBrightnessConfig config);

    /**
     * Alarms are read with syncAlarms, not a get method; it returns the same List<TGAlarm> type
     * that setAlarms takes.
     */
    TGCommand<List<TGAlarm>> syncAlarms();

    TGCommand<Void> remindCall(String name, String number);

    TGCommand<Void> setCity(String cityName);

    TGCommand<Void> stopFindPhone();

    TGCommand<Void> syncCallStatus(int code);

    TGCommand<Void> syncTime();

    TGCommand<List<TGAppMenu>> getAppMenus();

    TGCommand<Void> setAppMenus(List<TGAppMenu> list);

    TGCommand<TGAppMenuStyle> getAppMenuStyle();

    /**
     * The parameter is named iconSize, but its type is the whole TGAppMenuStyle returned by
     * getAppMenuStyle.
     */
    TGCommand<Void> setAppMenuStyle(TGAppMenuStyle iconSize);

    TGCommand<TGRealTimeData> getRealTimeData();

    TGCommand<TGVersionInfo> getVersionInfo();

    TGCommand<TGProfile> getProfile();

    TGCommand<Void> setProfile(TGProfile userInfo);

    TGCommand<List<TGContacts>> getContacts();

    TGCommand<TGRemindDrinking> getRemindDrinking();

    TGCommand<Void> setRemindDrinking(TGRemindDrinking remindDrinking);

    TGCommand<List<TGEventReminder>> getEventReminders();

    TGCommand<TGSpo2Config> getSpo2Config();

    TGCommand<Void> setSpo2Config(TGSpo2Config config);

    TGCommand<TGStressConfig> getStressConfig();

    TGCommand<Void> setStressConfig(TGStressConfig config);

    TGCommand<TGNightModeConfig> getNightMode();

    TGCommand<Void> setNightMode(TGNightModeConfig config);

    /**
     * Quick replies have only a write; this interface declares no matching read.
     */
    TGCommand<Void> syncQuickReply(List<TGQuickReply> list);

    TGCommand<TGBatteryInfo> getBatteryInfo();

    TGCommand<TGDeviceInfo> getDeviceInfo();

    TGCommand<TGSedentaryConfig> getSedentary();

    TGCommand<Void> setSedentary(TGSedentaryConfig config);

    TGCommand<TGPhysiologicalCycle> getPhysiologicalCycle();

    TGCommand<Void> setPhysiologicalCycle(TGPhysiologicalCycle physiologicalCycle);

    TGCommand<TGNotDisturbConfig> getNotDisturbMode();

    TGCommand<Void> setNotDisturbMode(TGNotDisturbConfig config);

    TGCommand<TGUnitConfig> getUnit();

    TGCommand<Void> setUnit(TGUnitConfig config);

    /**
     * The read returns TGTargetConfig, while the three setTarget overloads take a type and value
     * pair, five separate goal fields, or a TGTarget; none of them takes TGTargetConfig.
     */
    TGCommand<TGTargetConfig> getTarget();

    TGCommand<Void> setTarget(int type, int value);

    TGCommand<Void> setTarget(int step, int sleepHour, int sleepMinute, int calorie, int distance);

    TGCommand<Void> setTarget(TGTarget targetConfig);

    /**
     * shutdown, reboot and reset take no arguments and return Void, so their callbacks carry no
     * data.
     */
    TGCommand<Void> shutdown();

    TGCommand<Void> reboot();

    TGCommand<Void> reset();

    TGCommand<TGWorkoutMode> getWorkoutMode();

    /**
     * Unlike most setters, setWorkoutMode returns Integer instead of Void.
     */
    TGCommand<Integer> setWorkoutMode(TGWorkoutMode mode);

    TGCommand<List<TGQuickCard>> getQuickCards();

    TGCommand<Void> setQuickCards(List<TGQuickCard> list);

    /**
     * The device MAC and the Bluetooth MAC are separate commands, and each returns its address as
     * a String.
     */
    TGCommand<String> getDeviceMac();

    TGCommand<String> getBtMac();

    /**
     * The camera, music, target and weather switches are plain booleans: each is read as Boolean
     * and written with a boolean argument.
     */
    TGCommand<Void> setCameraOnOff(boolean enabled);

    TGCommand<Boolean> getCameraOnOff();

    TGCommand<Boolean> getMusicOnOff();

    TGCommand<Void> setMusicOnOff(boolean enabled);

    TGCommand<Boolean> getTargetOnOff();

    TGCommand<Boolean> getWeatherOnOff();

    TGCommand<Void> setTargetOnOff(boolean enabled);

    TGCommand<Void> setWeatherOnOff(boolean enabled);

    /**
     * One overload takes a TGMusicInfo bean; the other takes the name, playing state and maximum
     * and current volume as separate arguments.
     */
    TGCommand<Integer> syncMusic(TGMusicInfo musicInfo);

    TGCommand<Integer> syncMusic(String musicName, boolean isPlaying, int maxVol, int curVol);

    TGCommand<TGWorkoutSupportList> getWorkoutSupportList();

    TGCommand<TGFindPhoneConfig> getFindPhoneConfig();

    /**
     * setFindPhoneOnOff and findDevice take the same pair of arguments: an enable flag and an int
     * value.
     */
    TGCommand<Void> setFindPhoneOnOff(boolean featureEnabled, int value);

    TGCommand<Void> findDevice(boolean featureEnabled, int value);

    TGCommand<Void> setZalteNix(TGZalteNixConfig config);

    TGCommand<TGZalteNixConfig> getZalteNix();

    /**
     * The flag chooses whether unbinding also clears the device's data.
     */
    TGCommand<Void> unbind(boolean clearDeviceData);

    /**
     * messageReminder returns Void, while both syncMessage overloads return Integer; one overload
     * takes a TGMessage and the other takes its name, number, content and type.
     */
    TGCommand<Void> messageReminder(String title, String other, String content, int type);

    TGCommand<Integer> syncMessage(String name, String phoneNumber, String content, int type);

    TGCommand<Integer> syncMessage(TGMessage message);

    TGCommand<TGGpsInfo> getGpsInfo();

    TGCommand<TGGpsStatus> getGpsStatus();

    /**
     * Binding returns a TGBindResult bean rather than a status code.
     */
    TGCommand<TGBindResult> bind();

    TGCommand<Void> setWeather(TGWeather weather);

    /**
     * The app GPS writes take a status and signal, or an Android Location with a type code.
     */
    TGCommand<Void> syncAppGpsStatus(int status, int signal);

    TGCommand<Void> syncAppGpsData(Location location, int type);

    TGCommand<String> getModelName();

    TGCommand<String> getDeviceSn();

    TGCommand<TGMtuInfo> getMtuInfo();
}
