/*
 * Builds a TGCommand for each watch operation over one shared Device, choosing the request class
 * from what that device reports. Getters pair a request with a ResponseParsers parser, and setters
 * pair one with a builder from the command classes. A device that lacks the needed protocol,
 * firmware version or feature code gets an UnsupportedRequest wrapping the same payload, so the
 * caller still receives a command of the same result type. The checks are isNewProtocol,
 * getProtocolType, firmwareVersion thresholds and hasFunction codes, all read when the method is
 * called. Two operations span several requests: readIotDevices chains one request per smart-home
 * device, and sendQuickReplies hands a list to QuickReplySender, which sends the replies in order.
 */
package com.talbeto.sdk;

import android.location.Location;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbeto.sdk.bean.TGAlarm;
import com.talbeto.sdk.bean.TGAppMenu;
import com.talbeto.sdk.bean.TGAppMenuStyle;
import com.talbeto.sdk.bean.TGBatteryInfo;
import com.talbeto.sdk.bean.TGBindResult;
import com.talbeto.sdk.bean.TGBrightnessConfig;
import com.talbeto.sdk.bean.TGContacts;
import com.talbeto.sdk.bean.TGDeviceInfo;
import com.talbeto.sdk.bean.TGEventReminder;
import com.talbeto.sdk.bean.TGFunctions;
import com.talbeto.sdk.bean.TGFindPhoneConfig;
import com.talbeto.sdk.bean.TGGpsInfo;
import com.talbeto.sdk.bean.TGGpsStatus;
import com.talbeto.sdk.bean.TGIotDevice;
import com.talbeto.sdk.bean.TGSyncIotDevice;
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
import com.talbeto.sdk.command.CommandFactory;
import com.talbeto.sdk.protocol.command.ContactCommands;
import com.talbeto.sdk.command.ControlCommands;
import com.talbeto.sdk.protocol.command.DisplayCommands;
import com.talbeto.sdk.protocol.command.EventReminderCommands;
import com.talbeto.sdk.protocol.command.LegacyProtocolCommands;
import com.talbeto.sdk.command.MessageCommands;
import com.talbeto.sdk.protocol.command.NewProtocolCommands;
import com.talbeto.sdk.protocol.command.PriorityCommands;
import com.talbeto.sdk.command.ResponseParsers;
import com.talbeto.sdk.protocol.command.SettingCommands;
import com.talbeto.sdk.command.WeatherCommands;
import com.talbeto.sdk.protocol.ResultProtocol;
import com.talbeto.sdk.request.PacketRequest;
import com.talbeto.sdk.request.SimpleRequest;
import com.talbeto.sdk.request.Transfer;
import com.talbeto.sdk.request.UnsupportedRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the device commands; the request type depends on the device's protocol,
 * firmware version and supported feature codes.
 */
class DeviceCommands {

    /**
     * The device that every request built here talks to; it is also queried for the protocol,
     * firmware and feature checks, and inner classes reach it through getConnection.
     */
    private final Device connection;

    /**
     * There is no null check, so a null connection only fails at the first method that tests a
     * feature or the protocol.
     */
    public DeviceCommands(Device connection) {
        this.connection = connection;
    }

    /**
     * Has no capability check, unlike most of the getters below.
     */
    public TGCommand<TGRealTimeData> getRealTimeData() {
        return new PacketRequest<>(connection, ResponseParsers.realTimeDataParser());
    }

    /**
     * Reading a setting back from the watch needs FUNC_GET_CONFIG_FROM_DEVICE. Without it, the
     * same parser is wrapped in UnsupportedRequest instead of PacketRequest, and every config
     * getter with this check follows the same pattern.
     */
    public TGCommand<TGRemindDrinking> getRemindDrinking() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.remindDrinkingParser());
        return new PacketRequest<>(connection, ResponseParsers.remindDrinkingParser());
    }

    public TGCommand<TGSedentaryConfig> getSedentaryConfig() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.sedentaryConfigParser());
        return new PacketRequest<>(connection, ResponseParsers.sedentaryConfigParser());
    }

    /**
     * The SpO2 and stress getters and setters are gated on isNewProtocol rather than on the
     * config-read feature code, so a legacy-protocol device gets UnsupportedRequest whatever codes
     * it reports.
     */
    public TGCommand<TGSpo2Config> getSpo2Config() {
        if (connection.isNewProtocol())
            return new PacketRequest<>(connection, ResponseParsers.spo2ConfigParser());
        return new UnsupportedRequest<>(connection, ResponseParsers.spo2ConfigParser());
    }

    public TGCommand<TGStressConfig> getStressConfig() {
        if (connection.isNewProtocol())
            return new PacketRequest<>(connection, ResponseParsers.stressConfigParser());
        return new UnsupportedRequest<>(connection, ResponseParsers.stressConfigParser());
    }

    public TGCommand<TGTargetConfig> getTargetConfig() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.targetConfigParser());
        return new PacketRequest<>(connection, ResponseParsers.targetConfigParser());
    }

    public TGCommand<Boolean> getSwitchState() {
        return new PacketRequest<>(connection, ResponseParsers.stateFlagParser());
    }

    public TGCommand<TGUnitConfig> getUnitConfig() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.unitConfigParser());
        return new PacketRequest<>(connection, ResponseParsers.unitConfigParser());
    }

    public TGCommand<TGVersionInfo> getVersionInfo() {
        return new PacketRequest<>(connection, ResponseParsers.versionInfoParser());
    }

    public TGCommand<Boolean> getFeatureSwitch() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.statusFlagParser());
        return new PacketRequest<>(connection, ResponseParsers.statusFlagParser());
    }

    /**
     * Uses SimpleRequest with a SettingCommands builder rather than PacketRequest with a parser,
     * as the other new-protocol-only reads do; the unsupported branch wraps the same builder.
     */
    public TGCommand<TGWorkoutMode> getWorkoutMode() {
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, SettingCommands.getWorkoutMode());
        return new UnsupportedRequest<>(connection, SettingCommands.getWorkoutMode());
    }

    /**
     * Supported only above firmware 777: a device reporting 777 gets UnsupportedRequest, and one
     * reporting 778 gets the real request.
     */
    public TGCommand<TGWorkoutSupportList> getWorkoutSupportList() {
        if (connection.firmwareVersion <= 777)
            return new UnsupportedRequest<>(connection, ResponseParsers.workoutSupportParser());
        return new PacketRequest<>(connection, ResponseParsers.workoutSupportParser());
    }

    /**
     * Sport status, sendLocation and setDisplayPair all depend on FUNC_USE_APP_GPS, so a device
     * without that code gets UnsupportedRequest for all three together.
     */
    public TGCommand<TGSportStatus> getSportStatus() {
        if (!connection.hasFunction(TGFunctions.FUNC_USE_APP_GPS))
            return new UnsupportedRequest<>(connection, ResponseParsers.sportStatusParser());
        return new PacketRequest<>(connection, ResponseParsers.sportStatusParser());
    }

    public TGCommand<Void> startAction() {
        return new PacketRequest<>(connection, ControlCommands.startWorkoutMode());
    }

    public TGCommand<Void> stopAction() {
        return new PacketRequest<>(connection, ControlCommands.stopWorkoutMode());
    }

    public TGCommand<Void> resetAction() {
        return new PacketRequest<>(connection, ControlCommands.pauseWorkoutMode());
    }

    /**
     * The retry count is set from Transfer.MODE_MULTI here and on time sync, set-mode bytes,
     * contact pairs, notifications, music info and message fields; the other requests are left as
     * constructed.
     */
    public TGCommand<Void> sendAndSetPriority() {
        PacketRequest<Void> request = new PacketRequest<>(connection, PriorityCommands.setPriorityCommand());
        request.setRetryCount(Transfer.MODE_MULTI);
        return request;
    }

    /**
     * Alarms go through a CommandFactory builder and SimpleRequest with no gate, and setAlarms
     * writes them back with the same request class.
     */
    public TGCommand<List<TGAlarm>> getAlarms() {
        return new SimpleRequest<>(connection, CommandFactory.syncAlarms());
    }

    public TGCommand<Void> syncTime() {
        // The time command takes the protocol as a flag, so both protocols share one request
        // instead of branching.
        boolean newFormat = connection.isNewProtocol();
        PacketRequest<Void> request = new PacketRequest<>(connection, SettingCommands.syncTime(newFormat));
        request.setRetryCount(Transfer.MODE_MULTI);
        return request;
    }

    /**
     * Only protocol type 1 uses the new-protocol bind builder; every other value, including 0,
     * falls back to the legacy builder. This check reads getProtocolType, separately from
     * isNewProtocol, and sendText and setSwitchAndNotify split the same way.
     */
    public TGCommand<TGBindResult> bindDevice() {
        if (connection.getProtocolType() == 1)
            return new PacketRequest<>(connection, NewProtocolCommands.bindCommand((byte) 0));
        return new PacketRequest<>(connection, LegacyProtocolCommands.bindCommand((byte) 0));
    }

    /**
     * The int is narrowed to a byte, which keeps only its low 8 bits: 5 stays 5, 200 becomes -56
     * and 300 becomes 44.
     */
    public TGCommand<Void> sendByteValue(int b) {
        PacketRequest<Void> request = new PacketRequest<>(connection, MessageCommands.getSetModeCommand((byte) b));
        request.setRetryCount(Transfer.MODE_MULTI);
        return request;
    }

    public TGCommand<Void> sendIntPair(int type, int value) {
        return new PacketRequest<>(connection, SettingCommands.setIntPair(type, value));
    }

    /**
     * Builds the legacy goal command from five separate numbers; setTarget falls back to it on
     * devices that are not on the new protocol.
     */
    public TGCommand<Void> sendTargetValues(int step, int hour, int min, int cal, int dis) {
        ResultProtocol protocol = SettingCommands.setGoal(step, hour, min, cal, dis);
        return new PacketRequest<>(connection, protocol);
    }

    public TGCommand<Void> sendLocation(Location location, int type) {
        if (!connection.hasFunction(TGFunctions.FUNC_USE_APP_GPS))
            return new UnsupportedRequest<>(connection, MessageCommands.getLocationCommand(location, type));
        return new PacketRequest<>(connection, MessageCommands.getLocationCommand(location, type));
    }

    /**
     * Reading and writing the menu style both need firmware 785 or later: 785 qualifies, and 784
     * gets UnsupportedRequest. This threshold is separate from the 777 cutoff in
     * getWorkoutSupportList.
     */
    public TGCommand<Void> setAppMenuStyle(TGAppMenuStyle menuStyle) {
        if (connection.firmwareVersion >= 785)
            return new SimpleRequest<>(connection, SettingCommands.setAppMenuStyle(menuStyle));
        return new UnsupportedRequest<>(connection, SettingCommands.setAppMenuStyle(menuStyle));
    }

    /**
     * The setters whose matching getters check FUNC_GET_CONFIG_FROM_DEVICE carry no such check
     * themselves, so writing a value does not depend on the config-read code.
     */
    public TGCommand<Void> setBrightnessConfig(TGBrightnessConfig config) {
        return new PacketRequest<>(connection, SettingCommands.setBrightness(config));
    }

    public TGCommand<Void> setHeartRateMonitoringConfig(TGHeartRateMonitoringModeConfig config) {
        return new PacketRequest<>(connection, SettingCommands.setHeartRateMonitoring(config));
    }

    public TGCommand<Void> setHeartRateRangeConfig(TGHeartRateRangeConfig config) {
        return new PacketRequest<>(connection, SettingCommands.setHeartRateRange(config));
    }

    /**
     * Unpacks the bean into sendMessageFields, so the feature flag and retry setting there apply.
     * A null message throws NullPointerException here, before any request is built.
     */
    public TGCommand<Integer> sendMessage(TGMessage message) {
        return sendMessageFields(message.getName(), message.getPhoneNumber(),
                message.getContent(), message.getType());
    }

    /**
     * Unpacks the bean into sendMusicInfoFields in the same way, so a null bean throws before a
     * request exists.
     */
    public TGCommand<Integer> sendMusicInfo(TGMusicInfo musicInfo) {
        return sendMusicInfoFields(musicInfo.getMusicName(), musicInfo.isPlaying(),
                musicInfo.getMaxVol(), musicInfo.getCurVol());
    }

    public TGCommand<Void> setNightModeConfig(TGNightModeConfig config) {
        return new PacketRequest<>(connection, SettingCommands.setNightMode(config));
    }

    public TGCommand<Void> setNotDisturbConfig(TGNotDisturbConfig config) {
        return new PacketRequest<>(connection, SettingCommands.setNotDisturb(config));
    }

    public TGCommand<Void> setPhysiologicalCycle(TGPhysiologicalCycle physiologicalCycle) {
        return new PacketRequest<>(connection,
                SettingCommands.setPhysiologicalCycle(physiologicalCycle));
    }

    public TGCommand<Void> setProfile(TGProfile profile) {
        return new PacketRequest<>(connection, SettingCommands.setProfile(profile));
    }

    /**
     * Builds the request for one reply, passing replyCount to the builder unchanged.
     * QuickReplySender calls this once per list entry, so the FUNC_QUICK_REPLY check is repeated
     * for every reply.
     */
    public TGCommand<Integer> sendQuickReply(TGQuickReply quickReply, int replyCount) {
        if (!connection.hasFunction(TGFunctions.FUNC_QUICK_REPLY))
            return new UnsupportedRequest<>(connection, CommandFactory.sendQuickReply(quickReply, replyCount));
        return new SimpleRequest<>(connection, CommandFactory.sendQuickReply(quickReply, replyCount));
    }

    public TGCommand<Void> setZalteNixConfig(TGZalteNixConfig config) {
        return new PacketRequest<>(connection, SettingCommands.setZalteNix(config));
    }

    public TGCommand<Void> setRemindDrinking(TGRemindDrinking remindDrinking) {
        return new PacketRequest<>(connection, SettingCommands.setRemindDrinking(remindDrinking));
    }

    public TGCommand<Void> setSedentaryConfig(TGSedentaryConfig config) {
        return new PacketRequest<>(connection, SettingCommands.setSedentary(config));
    }

    public TGCommand<Void> setSpo2Config(TGSpo2Config config) {
        if (connection.isNewProtocol())
            return new PacketRequest<>(connection, SettingCommands.setSpo2(config));
        return new UnsupportedRequest<>(connection, SettingCommands.setSpo2(config));
    }

    public TGCommand<Void> setStressConfig(TGStressConfig config) {
        if (connection.isNewProtocol())
            return new PacketRequest<>(connection, SettingCommands.setStress(config));
        return new UnsupportedRequest<>(connection, SettingCommands.setStress(config));
    }

    /**
     * New-protocol devices take the whole TGTarget through SimpleRequest, and others get its five
     * fields unpacked into the legacy goal command, so neither branch builds an
     * UnsupportedRequest.
     */
    public TGCommand<Void> setTarget(TGTarget target) {
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, SettingCommands.setTarget(target));
        return sendTargetValues(target.getStep(), target.getSleepHour(), target.getSleepMinute(),
                target.getCalorie(), target.getDistance());
    }

    public TGCommand<Void> setUnitConfig(TGUnitConfig config) {
        return new PacketRequest<>(connection, SettingCommands.setUnit(config));
    }

    /**
     * Weather has two real encodings and no unsupported branch: the new protocol uses
     * setWeatherWithSun with SimpleRequest, and the legacy protocol uses setWeather with
     * PacketRequest.
     */
    public TGCommand<Void> sendWeather(TGWeather weather) {
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, WeatherCommands.setWeatherWithSun(weather));
        return new PacketRequest<>(connection, WeatherCommands.setWeather(weather));
    }

    public TGCommand<Integer> setWorkoutMode(TGWorkoutMode workoutMode) {
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, SettingCommands.setWorkoutMode(workoutMode));
        return new UnsupportedRequest<>(connection, SettingCommands.setWorkoutMode(workoutMode));
    }

    /**
     * Same protocol-type split as bindDevice; both builders take the raw string.
     */
    public TGCommand<Integer> sendText(String message) {
        if (connection.getProtocolType() == 1)
            return new PacketRequest<>(connection, NewProtocolCommands.textCommand(message));
        return new PacketRequest<>(connection, LegacyProtocolCommands.textCommand(message));
    }

    public TGCommand<Void> sendTextPair(String name, String number) {
        // Feature code 34146306 becomes a boolean that is passed to the builder. The same code
        // feeds sendMessageFields, the contact commands and the event-reminder commands.
        boolean hasPlatform = connection.hasFunction(34146306);
        PacketRequest<Void> request = new PacketRequest<>(connection, MessageCommands.getContactCommand(name, number, hasPlatform));
        request.setRetryCount(Transfer.MODE_MULTI);
        return request;
    }

    public TGCommand<Void> sendNotification(String title, String other, String content, int type) {
        PacketRequest<Void> request = new PacketRequest<>(connection,
                MessageCommands.getTextCommand(title, other, content, type));
        request.setRetryCount(Transfer.MODE_MULTI);
        return request;
    }

    /**
     * Built as a SimpleRequest yielding an Integer, unlike most setters here, which use
     * PacketRequest and yield Void.
     */
    public TGCommand<Integer> sendMusicInfoFields(String musicName, boolean isPlaying, int maxVol, int curVol) {
        SimpleRequest<Integer> request = new SimpleRequest<>(connection, CommandFactory.sendMusicInfo(musicName, isPlaying, maxVol, curVol));
        request.setRetryCount(Transfer.MODE_MULTI);
        return request;
    }

    public TGCommand<Integer> setAlarms(List<TGAlarm> list) {
        return new SimpleRequest<>(connection, CommandFactory.writeAlarms(list));
    }

    public TGCommand<Void> setSwitch(boolean open) {
        return new PacketRequest<>(connection, SettingCommands.setSwitch(open));
    }

    public TGCommand<Void> setSwitchWithValue(boolean open, int value) {
        if (connection.isNewProtocol())
            return new PacketRequest<>(connection, SettingCommands.setSwitchWithValue(open, value));
        return new UnsupportedRequest<>(connection, SettingCommands.setSwitchWithValue(open, value));
    }

    public TGCommand<TGAppMenuStyle> getAppMenuStyle() {
        if (connection.firmwareVersion >= 785)
            return new SimpleRequest<>(connection, SettingCommands.getAppMenuStyle());
        return new UnsupportedRequest<>(connection, SettingCommands.getAppMenuStyle());
    }

    public TGCommand<Void> setDisplayPair(int status, int signal) {
        if (!connection.hasFunction(TGFunctions.FUNC_USE_APP_GPS))
            return new UnsupportedRequest<>(connection, DisplayCommands.displayPairCommand(status, signal));
        return new PacketRequest<>(connection, DisplayCommands.displayPairCommand(status, signal));
    }

    public TGCommand<Void> sendTextBytes(@NonNull String cityName) {
        byte[] bytes = new byte[0];
        // TextUtils.isEmpty treats null and empty alike, so either one leaves a zero-length array
        // even though the parameter is marked @NonNull. Otherwise the name is encoded with the
        // platform default charset.
        if (!TextUtils.isEmpty(cityName)) {
            bytes = cityName.getBytes();
        }
        // Three encodings are tried in order. The new protocol wins even when feature code
        // 34017026 is also present, and a device with neither falls through to setWeatherName.
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, WeatherCommands.setWeatherExtra(bytes));
        if (connection.hasFunction(34017026))
            return new PacketRequest<>(connection, WeatherCommands.setWeatherBytes(bytes));
        return new PacketRequest<>(connection, WeatherCommands.setWeatherName(bytes));
    }

    public TGCommand<Integer> sendMessageFields(String name, String phoneNumber, String content, int type) {
        // Computes the same 34146306 flag as the contact commands. The retry setting is applied to
        // this request only, not to the per-reply requests of sendQuickReply.
        boolean hasPlatform = connection.hasFunction(34146306);
        SimpleRequest<Integer> request = new SimpleRequest<>(connection, CommandFactory.sendMessage(name, phoneNumber, content, type, hasPlatform));
        request.setRetryCount(Transfer.MODE_MULTI);
        return request;
    }

    public TGCommand<Void> setAppMenus(List<TGAppMenu> appMenus) {
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, SettingCommands.setAppMenus(appMenus));
        return new UnsupportedRequest<>(connection, SettingCommands.setAppMenus(appMenus));
    }

    public TGCommand<Void> setFeatureSwitch(boolean open) {
        return new PacketRequest<>(connection, SettingCommands.setOption(open));
    }

    public TGCommand<Void> setFeatureSwitchValue(boolean open, int value) {
        return new PacketRequest<>(connection, SettingCommands.setOptionWithValue(open, value));
    }

    public TGCommand<List<TGAppMenu>> getAppMenus() {
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, SettingCommands.getAppMenus());
        return new UnsupportedRequest<>(connection, SettingCommands.getAppMenus());
    }

    public TGCommand<Integer> setContacts(List<TGContacts> contactsList) {
        // The flag is worked out before the protocol test, so both branches carry an identical
        // builder and only the request class differs.
        boolean hasPlatform = connection.hasFunction(34146306);
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, ContactCommands.setContactsCommand(contactsList, hasPlatform));
        return new UnsupportedRequest<>(connection, ContactCommands.setContactsCommand(contactsList, hasPlatform));
    }

    public TGCommand<Void> setSwitchAlt(boolean open) {
        return new PacketRequest<>(connection, SettingCommands.setOptionD(open));
    }

    public TGCommand<TGBatteryInfo> getBatteryInfo() {
        return new PacketRequest<>(connection, ResponseParsers.batteryInfoParser());
    }

    public TGCommand<Integer> setEventReminders(List<TGEventReminder> eventReminderList) {
        // Reminders use the same feature code as contacts, here held in labelFlag, and it only
        // reaches the builder.
        boolean labelFlag = connection.hasFunction(34146306);
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, EventReminderCommands.setEventRemindersCommand(eventReminderList, labelFlag));
        return new UnsupportedRequest<>(connection, EventReminderCommands.setEventRemindersCommand(eventReminderList, labelFlag));
    }

    public TGCommand<Void> setDataSwitch(boolean open) {
        return new PacketRequest<>(connection, SettingCommands.setOptionNegated(open));
    }

    public TGCommand<TGBrightnessConfig> getBrightnessConfig() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.brightnessConfigParser());
        return new PacketRequest<>(connection, ResponseParsers.brightnessConfigParser());
    }

    public TGCommand<Void> setQuickCards(List<TGQuickCard> cards) {
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, SettingCommands.setQuickCards(cards));
        return new UnsupportedRequest<>(connection, SettingCommands.setQuickCards(cards));
    }

    /**
     * Both branches subclass PacketRequest so that when a result arrives, the connection's refresh
     * runs before the base onResult. Failures do not pass through this override.
     */
    public TGCommand<Void> setSwitchAndNotify(boolean open) {
        if (connection.getProtocolType() == 1)
            return new PacketRequest<Void>(connection, NewProtocolCommands.switchCommand(open)) {
                @Override
                public void onResult(Void aVoid) {
                    // The device is reached through the static getConnection accessor, and refresh
                    // is called first so it has run by the time the base onResult proceeds.
                    getConnection(DeviceCommands.this).refresh();
                    super.onResult(aVoid);
                }
            };
        return new PacketRequest<Void>(connection, LegacyProtocolCommands.switchCommand(open)) {
            @Override
            public void onResult(Void aVoid) {
                getConnection(DeviceCommands.this).refresh();
                super.onResult(aVoid);
            }
        };
    }

    public TGCommand<String> getDeviceName() {
        return new PacketRequest<>(connection, ResponseParsers.nullTerminatedStringParser());
    }

    public TGCommand<Void> sendQuickReplies(@Nullable List<TGQuickReply> quickReplyList) {
        // Accepts null or up to five replies; six or more throws IllegalArgumentException before
        // anything is built.
        if (quickReplyList != null && quickReplyList.size() > 5) {
            throw new IllegalArgumentException("Up to 5 messages, size=" + quickReplyList.size());
        }
        // Copying into a new list means later changes to the caller's list do not alter what
        // QuickReplySender sends.
        List<TGQuickReply> list = new ArrayList<>();
        int max;
        if (quickReplyList != null && quickReplyList.size() > 0) {
            list.addAll(quickReplyList);
            // max is the real reply count that goes with every send; for example, three replies
            // give three sends, each carrying 3.
            max = list.size();
        } else {
            // No replies given: send five empty slots
            for (int i = 0; i < 5; i++) {
                // Placeholder slots are numbered 1 to 5, and max stays 0, so a null or empty list
                // yields five sends with indexes 1 to 5, each carrying a count of 0.
                TGQuickReply quickReply = new TGQuickReply();
                quickReply.setMsgIndex(i + 1);
                quickReply.setContent("");
                list.add(quickReply);
            }
            max = 0;
        }
        // The returned command sends nothing until execute is called on it.
        return new QuickReplySender(this, list, max);
    }

    public TGCommand<Boolean> getFeatureEnabled() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.switchFlagParser());
        return new PacketRequest<>(connection, ResponseParsers.switchFlagParser());
    }

    public TGCommand<List<TGContacts>> getContacts() {
        // Uses the same 34146306 flag that setContacts passes when writing.
        boolean hasPlatform = connection.hasFunction(34146306);
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, ContactCommands.getContactsCommand(hasPlatform));
        return new UnsupportedRequest<>(connection, ContactCommands.getContactsCommand(hasPlatform));
    }

    public TGCommand<TGDeviceInfo> getDeviceInfo() {
        return new PacketRequest<>(connection, ResponseParsers.deviceInfoParser());
    }

    public TGCommand<String> getDeviceMac() {
        return new PacketRequest<>(connection, ResponseParsers.shortMacAddressParser());
    }

    public TGCommand<String> getModelName() {
        return new PacketRequest<>(connection, ResponseParsers.modelNameParser());
    }

    public TGCommand<List<TGEventReminder>> getEventReminders() {
        boolean labelFlag = connection.hasFunction(34146306);
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, EventReminderCommands.getEventRemindersCommand(labelFlag));
        return new UnsupportedRequest<>(connection, EventReminderCommands.getEventRemindersCommand(labelFlag));
    }

    public TGCommand<TGFindPhoneConfig> getFindPhoneConfig() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.findPhoneConfigParser());
        return new PacketRequest<>(connection, ResponseParsers.findPhoneConfigParser());
    }

    public TGCommand<TGGpsInfo> getGpsInfo() {
        return new PacketRequest<>(connection, ResponseParsers.gpsInfoParser());
    }

    public TGCommand<TGGpsStatus> getGpsStatus() {
        return new PacketRequest<>(connection, ResponseParsers.gpsStatusParser());
    }

    public TGCommand<TGHeartRateMonitoringModeConfig> getHeartRateMonitoringConfig() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.heartRateMonitoringModeParser());
        return new PacketRequest<>(connection, ResponseParsers.heartRateMonitoringModeParser());
    }

    public TGCommand<TGHeartRateRangeConfig> getHeartRateRangeConfig() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.heartRateRangeConfigParser());
        return new PacketRequest<>(connection, ResponseParsers.heartRateRangeConfigParser());
    }

    public TGCommand<String> getPlatformId() {
        return new PacketRequest<>(connection, ResponseParsers.stringWithLengthParser());
    }

    public TGCommand<TGMtuInfo> getMtuInfo() {
        return new PacketRequest<>(connection, ResponseParsers.mtuInfoParser());
    }

    public TGCommand<Boolean> getSwitchEnabled() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.confirmFlagParser());
        return new PacketRequest<>(connection, ResponseParsers.confirmFlagParser());
    }

    public TGCommand<TGNightModeConfig> getNightModeConfig() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.nightModeConfigParser());
        return new PacketRequest<>(connection, ResponseParsers.nightModeConfigParser());
    }

    public TGCommand<TGNotDisturbConfig> getNotDisturbConfig() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.notDisturbConfigParser());
        return new PacketRequest<>(connection, ResponseParsers.notDisturbConfigParser());
    }

    public TGCommand<TGPhysiologicalCycle> getPhysiologicalCycle() {
        return new PacketRequest<>(connection, ResponseParsers.physiologicalCycleParser());
    }

    public TGCommand<TGProfile> getProfile() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.profileParser());
        return new PacketRequest<>(connection, ResponseParsers.profileParser());
    }

    public TGCommand<List<TGQuickCard>> getQuickCards() {
        if (connection.isNewProtocol())
            return new SimpleRequest<>(connection, SettingCommands.getQuickCards());
        return new UnsupportedRequest<>(connection, SettingCommands.getQuickCards());
    }

    public TGCommand<TGZalteNixConfig> getZalteNixConfig() {
        if (!connection.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE))
            return new UnsupportedRequest<>(connection, ResponseParsers.zalteNixConfigParser());
        return new PacketRequest<>(connection, ResponseParsers.zalteNixConfigParser());
    }

    /**
     * Reads the icon names of the smart-home devices the watch shows.
     */
    public void readIotDeviceIcons(TGCallback<List<String>> callback) {
        // Executes immediately and hands the caller's callback straight through; because no
        // command is returned, the caller has no handle to cancel it.
        new SimpleRequest<>(connection, CommandFactory.syncNameList()).execute(callback);
    }

    /**
     * Reads the smart-home device list; the watch sends one device per frame, and progress is
     * reported after each.
     */
    public void readIotDevices(TGProgressCallback<List<TGIotDevice>> callback) {
        // Starts the chain with a fresh list, which every step appends to and which is finally
        // handed to onSuccess.
        readIotDevice(new ArrayList<>(), callback);
    }

    private void readIotDevice(List<TGIotDevice> devices, TGProgressCallback<List<TGIotDevice>> callback) {
        // Issues one request for one device and calls itself again from that request's success
        // callback, so the requests run strictly one after another.
        new SimpleRequest<>(connection, CommandFactory.syncIotDevice()).execute(new TGCallback<TGSyncIotDevice>() {
            @Override
            public void onSuccess(TGSyncIotDevice data) {
                // A null frame ends the read early and delivers whatever has been collected so
                // far, possibly an empty list.
                if (data == null) {
                    callback.onSuccess(devices);
                    return;
                }
                TGIotDevice device = new TGIotDevice();
                device.setIconName(data.getIconName());
                device.setDeviceType(data.getDeviceType());
                device.setFunctions(data.getFunctions());
                devices.add(device);
                // Progress is reported after the device is added, using the index, total and
                // operate type from the frame.
                callback.onProgress(data.getCurrentIndex(), data.getTotalCount(), data.getOperateType());
                // Indexes count from 0. With a total of 3, frames 0 and 1 ask for more, and frame
                // 2 ends the read with three devices because 2 + 1 is not below 3.
                if (data.getCurrentIndex() + 1 < data.getTotalCount()) {
                    readIotDevice(devices, callback);
                } else {
                    callback.onSuccess(devices);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // A failure at any step ends the chain, and the devices already read are not
                // passed on.
                callback.onFailure(throwable);
            }
        });
    }

    /**
     * Static accessor that the anonymous requests in setSwitchAndNotify use to reach the shared
     * device.
     */
    public static Device getConnection(DeviceCommands profile) {
        return profile.connection;
    }
}
