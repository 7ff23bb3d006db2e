/*
 * Exposes the public device command API as a thin adapter over a DeviceCommands instance. Every
 * method forwards its arguments unchanged to a single delegate call and returns that call's
 * TGCommand as is, so nothing reaches the device until the caller executes the returned command,
 * as OtaTask does with reboot() and getDeviceInfo(). The class holds no state apart from the
 * delegate. The public method name often differs from the delegate method it calls, so the
 * delegate call is the only guide to what is actually sent.
 */
package com.talbeto.sdk;

import android.location.Location;

import androidx.annotation.NonNull;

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
 * Package-private, so code outside com.talbeto.sdk reaches these commands only through the
 * TGCommandBuilder interface.
 */
class CommandBuilderDelegate implements TGCommandBuilder {
    @NonNull
    private final DeviceCommands delegate;

    public CommandBuilderDelegate(@NonNull DeviceCommands delegate) {
        this.delegate = delegate;
    }

    @Override
    public TGCommand<Integer> auth(String code) {
        return delegate.sendText(code);
    }

    @Override
    public TGCommand<Integer> setAlarms(List<TGAlarm> alarmList) {
        return delegate.setAlarms(alarmList);
    }

    @Override
    public TGCommand<Integer> setContacts(List<TGContacts> list) {
        return delegate.setContacts(list);
    }

    @Override
    public TGCommand<Integer> setEventReminders(List<TGEventReminder> list) {
        return delegate.setEventReminders(list);
    }

    @Override
    public TGCommand<TGSportStatus> querySportStatus() {
        return delegate.getSportStatus();
    }

    @Override
    public TGCommand<TGHeartRateMonitoringModeConfig> getHeartRateMonitoringMode() {
        return delegate.getHeartRateMonitoringConfig();
    }

    @Override
    public TGCommand<Void> setHeartRateMonitoringMode(TGHeartRateMonitoringModeConfig config) {
        return delegate.setHeartRateMonitoringConfig(config);
    }

    @Override
    public TGCommand<TGHeartRateRangeConfig> getHeartRateRange() {
        return delegate.getHeartRateRangeConfig();
    }

    @Override
    public TGCommand<Void> setHeartRateRange(TGHeartRateRangeConfig config) {
        return delegate.setHeartRateRangeConfig(config);
    }

    @Override
    public TGCommand<TGBrightnessConfig> getBrightnessConfig() {
        return delegate.getBrightnessConfig();
    }

    @Override
    public TGCommand<Void> setBrightnessConfig(TGBrightnessConfig config) {
        return delegate.setBrightnessConfig(config);
    }

    @Override
    public TGCommand<List<TGAlarm>> syncAlarms() {
        return delegate.getAlarms();
    }

    @Override
    public TGCommand<Void> remindCall(String name, String number) {
        return delegate.sendTextPair(name, number);
    }

    @Override
    public TGCommand<Void> setCity(@NonNull String cityName) {
        return delegate.sendTextBytes(cityName);
    }

    @Override
    public TGCommand<Void> stopFindPhone() {
        return delegate.sendAndSetPriority();
    }

    @Override
    public TGCommand<Void> syncCallStatus(int code) {
        return delegate.sendByteValue(code);
    }

    @Override
    public TGCommand<Void> syncTime() {
        return delegate.syncTime();
    }

    @Override
    public TGCommand<List<TGAppMenu>> getAppMenus() {
        return delegate.getAppMenus();
    }

    @Override
    public TGCommand<Void> setAppMenus(List<TGAppMenu> list) {
        return delegate.setAppMenus(list);
    }

    @Override
    public TGCommand<TGAppMenuStyle> getAppMenuStyle() {
        return delegate.getAppMenuStyle();
    }

    @Override
    public TGCommand<Void> setAppMenuStyle(TGAppMenuStyle iconSize) {
        return delegate.setAppMenuStyle(iconSize);
    }

    @Override
    public TGCommand<TGRealTimeData> getRealTimeData() {
        return delegate.getRealTimeData();
    }

    @Override
    public TGCommand<TGVersionInfo> getVersionInfo() {
        return delegate.getVersionInfo();
    }

    @Override
    public TGCommand<TGProfile> getProfile() {
        return delegate.getProfile();
    }

    @Override
    public TGCommand<Void> setProfile(TGProfile userInfo) {
        return delegate.setProfile(userInfo);
    }

    @Override
    public TGCommand<List<TGContacts>> getContacts() {
        return delegate.getContacts();
    }

    @Override
    public TGCommand<TGRemindDrinking> getRemindDrinking() {
        return delegate.getRemindDrinking();
    }

    @Override
    public TGCommand<Void> setRemindDrinking(TGRemindDrinking remindDrinking) {
        return delegate.setRemindDrinking(remindDrinking);
    }

    @Override
    public TGCommand<List<TGEventReminder>> getEventReminders() {
        return delegate.getEventReminders();
    }

    @Override
    public TGCommand<TGSpo2Config> getSpo2Config() {
        return delegate.getSpo2Config();
    }

    @Override
    public TGCommand<Void> setSpo2Config(TGSpo2Config ConfigSpo2) {
        return delegate.setSpo2Config(ConfigSpo2);
    }

    @Override
    public TGCommand<TGStressConfig> getStressConfig() {
        return delegate.getStressConfig();
    }

    @Override
    public TGCommand<Void> setStressConfig(TGStressConfig ConfigStress) {
        return delegate.setStressConfig(ConfigStress);
    }

    @Override
    public TGCommand<TGNightModeConfig> getNightMode() {
        return delegate.getNightModeConfig();
    }

    @Override
    public TGCommand<Void> setNightMode(TGNightModeConfig ConfigNightMode) {
        return delegate.setNightModeConfig(ConfigNightMode);
    }

    @Override
    public TGCommand<Void> syncQuickReply(List<TGQuickReply> list) {
        return delegate.sendQuickReplies(list);
    }

    @Override
    public TGCommand<TGBatteryInfo> getBatteryInfo() {
        return delegate.getBatteryInfo();
    }

    @Override
    public TGCommand<TGDeviceInfo> getDeviceInfo() {
        return delegate.getDeviceInfo();
    }

    @Override
    public TGCommand<TGSedentaryConfig> getSedentary() {
        return delegate.getSedentaryConfig();
    }

    @Override
    public TGCommand<Void> setSedentary(TGSedentaryConfig ConfigSedentary) {
        return delegate.setSedentaryConfig(ConfigSedentary);
    }

    @Override
    public TGCommand<TGPhysiologicalCycle> getPhysiologicalCycle() {
        return delegate.getPhysiologicalCycle();
    }

    @Override
    public TGCommand<Void> setPhysiologicalCycle(TGPhysiologicalCycle physiologicalCycle) {
        return delegate.setPhysiologicalCycle(physiologicalCycle);
    }

    @Override
    public TGCommand<TGNotDisturbConfig> getNotDisturbMode() {
        return delegate.getNotDisturbConfig();
    }

    @Override
    public TGCommand<Void> setNotDisturbMode(TGNotDisturbConfig ConfigNotDisturb) {
        return delegate.setNotDisturbConfig(ConfigNotDisturb);
    }

    @Override
    public TGCommand<TGUnitConfig> getUnit() {
        return delegate.getUnitConfig();
    }

    @Override
    public TGCommand<Void> setUnit(TGUnitConfig ConfigUnit) {
        return delegate.setUnitConfig(ConfigUnit);
    }

    @Override
    public TGCommand<TGTargetConfig> getTarget() {
        return delegate.getTargetConfig();
    }

    @Override
    public TGCommand<Void> setTarget(int type, int value) {
        return delegate.sendIntPair(type, value);
    }

    @Override
    public TGCommand<Void> setTarget(int step, int sleepHour, int sleepMinute, int calorie, int distance) {
        return delegate.sendTargetValues(step, sleepHour, sleepMinute, calorie, distance);
    }

    @Override
    public TGCommand<Void> setTarget(TGTarget targetConfig) {
        return delegate.setTarget(targetConfig);
    }

    @Override
    public TGCommand<Void> shutdown() {
        return delegate.resetAction();
    }

    @Override
    public TGCommand<Void> reboot() {
        return delegate.startAction();
    }

    @Override
    public TGCommand<Void> reset() {
        return delegate.stopAction();
    }

    @Override
    public TGCommand<TGWorkoutMode> getWorkoutMode() {
        return delegate.getWorkoutMode();
    }

    @Override
    public TGCommand<Integer> setWorkoutMode(TGWorkoutMode  mode) {
        return delegate.setWorkoutMode(mode);
    }

    @Override
    public TGCommand<List<TGQuickCard>> getQuickCards() {
        return delegate.getQuickCards();
    }

    @Override
    public TGCommand<Void> setQuickCards(List<TGQuickCard> list) {
        return delegate.setQuickCards(list);
    }

    @Override
    public TGCommand<String> getDeviceMac() {
        return delegate.getDeviceMac();
    }

    @Override
    public TGCommand<String> getBtMac() {
        return delegate.getDeviceName();
    }

    @Override
    public TGCommand<Void> setCameraOnOff(boolean enabled) {
        return delegate.setSwitch(enabled);
    }

    @Override
    public TGCommand<Boolean> getCameraOnOff() {
        return delegate.getFeatureEnabled();
    }

    @Override
    public TGCommand<Boolean> getMusicOnOff() {
        return delegate.getSwitchEnabled();
    }

    @Override
    public TGCommand<Void> setMusicOnOff(boolean enabled) {
        return delegate.setFeatureSwitch(enabled);
    }

    @Override
    public TGCommand<Boolean> getTargetOnOff() {
        return delegate.getSwitchState();
    }

    @Override
    public TGCommand<Boolean> getWeatherOnOff() {
        return delegate.getFeatureSwitch();
    }

    @Override
    public TGCommand<Void> setTargetOnOff(boolean enabled) {
        return delegate.setSwitchAlt(enabled);
    }

    @Override
    public TGCommand<Void> setWeatherOnOff(boolean enabled) {
        return delegate.setDataSwitch(enabled);
    }

    @Override
    public TGCommand<Integer> syncMusic(TGMusicInfo musicInfo) {
        return delegate.sendMusicInfo(musicInfo);
    }

    @Override
    public TGCommand<Integer> syncMusic(String musicName, boolean isPlaying, int maxVol, int curVol) {
        // Fields are forwarded positionally. Swapping maxVol and curVol compiles but changes their
        // meaning.
        return delegate.sendMusicInfoFields(musicName, isPlaying, maxVol, curVol);
    }

    @Override
    public TGCommand<TGWorkoutSupportList> getWorkoutSupportList() {
        return delegate.getWorkoutSupportList();
    }

    @Override
    public TGCommand<TGFindPhoneConfig> getFindPhoneConfig() {
        return delegate.getFindPhoneConfig();
    }

    @Override
    public TGCommand<Void> setFindPhoneOnOff(boolean featureEnabled, int value) {
        return delegate.setFeatureSwitchValue(featureEnabled, value);
    }

    @Override
    public TGCommand<Void> findDevice(boolean featureEnabled, int value) {
        return delegate.setSwitchWithValue(featureEnabled, value);
    }

    @Override
    public TGCommand<Void> setZalteNix(TGZalteNixConfig config) {
        return delegate.setZalteNixConfig(config);
    }

    @Override
    public TGCommand<TGZalteNixConfig> getZalteNix() {
        return delegate.getZalteNixConfig();
    }

    @Override
    public TGCommand<Void> unbind(boolean clearDeviceData) {
        return delegate.setSwitchAndNotify(clearDeviceData);
    }

    @Override
    public TGCommand<Void> messageReminder(String title, String other, String content, int type) {
        return delegate.sendNotification(title, other, content, type);
    }

    @Override
    public TGCommand<Integer> syncMessage(String name, String phoneNumber, String content, int type) {
        return delegate.sendMessageFields(name, phoneNumber, content, type);
    }

    @Override
    public TGCommand<Integer> syncMessage(TGMessage message) {
        return delegate.sendMessage(message);
    }

    @Override
    public TGCommand<TGGpsInfo> getGpsInfo() {
        return delegate.getGpsInfo();
    }

    @Override
    public TGCommand<TGGpsStatus> getGpsStatus() {
        return delegate.getGpsStatus();
    }

    @Override
    public TGCommand<TGBindResult> bind() {
        return delegate.bindDevice();
    }

    @Override
    public TGCommand<Void> setWeather(TGWeather weather) {
        return delegate.sendWeather(weather);
    }

    @Override
    public TGCommand<Void> syncAppGpsStatus(int status, int signal) {
        return delegate.setDisplayPair(status, signal);
    }

    @Override
    public TGCommand<Void> syncAppGpsData(Location location, int type) {
        // The type travels as a separate int next to the Location and is forwarded unchanged.
        return delegate.sendLocation(location, type);
    }

    @Override
    public TGCommand<String> getModelName() {
        return delegate.getPlatformId();
    }

    @Override
    public TGCommand<String> getDeviceSn() {
        return delegate.getModelName();
    }

    @Override
    public TGCommand<TGMtuInfo> getMtuInfo() {
        return delegate.getMtuInfo();
    }
}
