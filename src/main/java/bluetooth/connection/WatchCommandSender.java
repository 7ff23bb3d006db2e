/*
 * Turns watch operations into protocol packets and hands them to the shared CharacteristicWriter
 * through sendPacket. Most methods build one packet, and listener setters register a callback on
 * the connection's data dispatcher, several then sending a query right away. A few calls go to the
 * characteristic handler or to singletons instead. bindConnection must run before any method that
 * touches sender, listeners or connection, since those fields start null; packet-only methods work
 * earlier because transmitter is set at construction.
 */
package bluetooth.connection;

import android.bluetooth.BluetoothGatt;
import android.graphics.Bitmap;

import app.battery.BatteryMonitor;
import app.ble.BleDataDispatcher;
import app.ble.CharacteristicWriter;
import app.ble.GattCharacteristicHandler;
import app.ble.GattUtils;
import app.callbacks.AlarmClockListCallback;
import app.callbacks.IntUpdateCallback;
import app.callbacks.StringSettingCallback;
import app.callbacks.SupportWatchFaceCallback;
import app.callbacks.WatchFaceLayoutCallback;
import app.connection.WatchController;
import app.protocol.FirmwareVersionHolder;

import ble.callback.BloodOxygenListener;
import ble.callback.CountCallback;
import ble.callback.DoneCallback;
import ble.callback.HeartRateListener;
import ble.callback.IntBoolCallback;
import ble.callback.IntDoneCallback;
import ble.callback.SleepListener;
import ble.callback.StepListener;
import ble.callback.StepsCategoryListener;
import ble.callback.SyncListener;
import ble.callback.ConnectionStateCallback;

import ble.command.AlarmClockCommand;
import ble.command.BooleanSettingCommand;
import ble.command.ByteCommand;
import ble.command.ByteValueCommand;
import ble.command.ConfigCommand;
import ble.command.DataCommand;
import ble.command.DrinkWaterCommand;
import ble.command.DrinkWaterResetCommand;
import ble.command.EnableCommand;
import ble.command.FlagCommand;
import ble.command.PacketBuilder;
import ble.command.PeriodTimeCommand;
import ble.command.PhysiologicalPeriodCommand;
import ble.command.QueryCommand;
import ble.command.SedentaryReminderCommand;
import ble.command.SetByteCommand;
import ble.command.SetByteSettingCommand;
import ble.command.StatusCommand;
import ble.command.SwitchCommand;
import ble.command.SwitchStateCommand;
import ble.command.TextCommand;
import ble.command.TextMessageCommand;
import ble.command.TimeCommand;
import ble.command.TimePeriodCommand;
import ble.command.ToggleCommand;
import ble.command.UserInfoCommand;
import ble.command.WatchFaceLayoutCommand;
import ble.command.WeatherCommand;

import ble.config.BleConfig;

import com.crrepa.ble.conn.bean.CRPAlarmClockInfo;
import com.crrepa.ble.conn.bean.CRPCustomizeWatchFaceInfo;
import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.crrepa.ble.conn.bean.CRPFutureWeatherInfo;
import com.crrepa.ble.conn.bean.CRPMessageInfo;
import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;
import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.crrepa.ble.conn.bean.CRPTodayWeatherInfo;
import com.crrepa.ble.conn.bean.CRPUserInfo;
import com.crrepa.ble.conn.bean.CRPWatchFaceBackgroundInfo;
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;
import com.crrepa.ble.conn.type.CRPHistoryDynamicRateType;
import com.crrepa.ble.d.h.e.d;

import device.message.MessageEncoder;

import facebackground.BitmapEncoder;

import customface.CustomWatchFaceBuilder;

import app.ble.queue.RequestQueue;

public class WatchCommandSender implements WatchController {

    /**
     * After binding, used only by setConnectionStateListener.
     */
    public BleConnection connection;
    public GattCharacteristicHandler sender;
    public BleDataDispatcher listeners;
    /**
     * Taken from the singleton at construction, so every instance and every connection share one
     * write path.
     */
    public CharacteristicWriter transmitter = CharacteristicWriter.getInstance();

    /**
     * Called by GattConnection.connectDevice on each connect; it overwrites all three fields and
     * re-registers the handler, so the RequestQueue singleton holds the newest connection's
     * handler.
     */
    public void bindConnection(BleConnection connection) {
        this.connection = connection;
        this.sender = connection.getCharacteristicHandler();
        this.listeners = connection.getDataDispatcher();
        RequestQueue.getInstance().setCharacteristicHandler(sender);
    }

    @Override
    public void requestBatteryLevel() {
        // Goes to the characteristic handler directly rather than through sendPacket.
        sender.requestBatteryLevel();
    }

    @Override
    public void requestSettings() {
        sendPacket(ConfigCommand.buildConfigQueryCommand());
    }

    @Override
    public void requestStatus() {
        sendPacket(StatusCommand.buildStatusQueryCommand());
    }

    @Override
    public void requestCommandByteA() {
        sendPacket(ByteCommand.buildByteQueryCommand());
    }

    @Override
    public void requestDrinkWaterPeriod() {
        sendPacket(DrinkWaterCommand.buildDrinkWaterQueryCommand());
    }

    @Override
    public void requestSetting53() {
        // Same builder as requestHeartRate and sendCount(1), which pass 0 instead of 4.
        sendPacket(ConfigCommand.buildSetting53Command((byte) 4));
    }

    @Override
    public void disableIntervalMinutes() {
        // The value -1 reaches the setting-31 builder only through here, because
        // sendIntervalMinutes drops zero and anything below it.
        sendPacket(ConfigCommand.buildSetting31Command(-1));
    }

    @Override
    public void requestDeviceInfo() {
        // Sends TextCommand's clear packet; sendDeviceName uses the same command class with a
        // name.
        sendPacket(TextCommand.buildTextClearCommand());
    }

    @Override
    public void requestCapabilities() {
        // The packet comes from MessageEncoder.buildEmptyPacket, the same encoder class that
        // sendMessage uses.
        sendPacket(MessageEncoder.buildEmptyPacket());
    }

    @Override
    public void requestWatchFaceList() {
        sendPacket(StatusCommand.buildWatchFaceListCommand());
    }

    @Override
    public void syncTime() {
        // 同步时间
        sendPacket(TimeCommand.buildCurrentTimeCommand());
    }

    @Override
    public void reset() {
        // 重置手环
        sendPacket(PacketBuilder.buildPacket(81, new byte[]{2}));
    }

    @Override
    public void setOperationResultListener(IntBoolCallback listener) {
        // Stored on the BatteryMonitor singleton, not on this connection's dispatcher, so
        // bindConnection does not replace it.
        BatteryMonitor.getInstance().setListener(listener);
    }

    @Override
    public void setSettingsListener(DoneCallback listener) {
        listeners.setKeyListener(listener);
    }

    @Override
    public void setTypeListener(BloodOxygenListener listener) {
        // Registers the BloodOxygenListener as the dispatcher's general data listener.
        listeners.setDataListener(listener);
    }

    @Override
    public void setSyncListener(HeartRateListener listener) {
        // Registers a heart-rate listener on the dispatcher; nothing is sent.
        listeners.setHeartRateListener(listener);
    }

    @Override
    public void setGoalSteps(int goalSteps) {
        // The int is cut to its low 8 bits before building, so 300 becomes 44 and 200 becomes -56.
        sendPacket(SwitchCommand.buildSwitchCommand((byte) goalSteps));
    }

    @Override
    public void setSwitchState(boolean enabled) {
        sendPacket(SwitchStateCommand.buildSwitchStateCommand(enabled));
    }

    @Override
    public void close() {
        // Closes whatever handle the last connectDevice stored in BleConfig, not one held by this
        // object.
        BluetoothGatt gatt = BleConfig.getInstance().getGatt();
        GattUtils.closeGatt(gatt);
    }

    @Override
    public void setTimeListener(StepListener listener) {
        // The same StepListener goes to both the dispatcher and the characteristic handler.
        listeners.setDataCallback(listener);
        sender.setStepListener(listener);
    }

    @Override
    public void sendIntervalMinutes(int minutes) {
        // Zero or negative minutes are dropped silently; disableIntervalMinutes is the path that
        // sends -1.
        if (minutes <= 0) {
            return;
        }
        sendPacket(ConfigCommand.buildSetting31Command(minutes));
    }

    @Override
    public void sendByteValue(byte value) {
        sendPacket(TimeCommand.buildIntCommand(value));
    }

    @Override
    public void setOperationListener(SleepListener listener) {
        listeners.setSleepListener(listener);
    }

    @Override
    public void setSupportWatchFaceListener(SupportWatchFaceCallback listener) {
        // The listener is set before the query is queued, so it is already registered before the
        // watch can answer; the next three setters keep the same order.
        listeners.setSupportFaceListener(listener);
        sendPacket(QueryCommand.buildQueryCommand());
    }

    @Override
    public void setWatchFaceLayoutListener(WatchFaceLayoutCallback listener) {
        listeners.setWatchFaceListener(listener);
        sendPacket(WatchFaceLayoutCommand.buildWatchFaceQueryCommand());
    }

    @Override
    public void setAlarmClockListener(AlarmClockListCallback listener) {
        listeners.setAlarmListener(listener);
        sendPacket(AlarmClockCommand.buildAlarmQueryCommand());
    }

    @Override
    public void setIntListener(IntUpdateCallback listener) {
        listeners.setSportSetListener(listener);
        sendPacket(DataCommand.buildDataQueryCommand());
    }

    @Override
    public void sendDataValue(int value) {
        sendPacket(DataCommand.buildDataCommand(value));
    }

    @Override
    public void setStringListener(StringSettingCallback listener) {
        // Three steps in order: register on the FirmwareVersionHolder singleton, read the software
        // version through the handler, then queue the enable-on packet.
        FirmwareVersionHolder.getInstance().setListener(listener);
        sender.requestSoftwareVersion();
        sendPacket(EnableCommand.buildEnableOnCommand());
    }

    @Override
    public void setDataListener(CountCallback listener) {
        listeners.setWaterListener(listener);
    }

    @Override
    public void setHistoryListener(StepsCategoryListener listener) {
        listeners.setStepListener(listener);
    }

    @Override
    public void setHistoryRateType(CRPHistoryDynamicRateType type) {
        // The enum's numeric value becomes the setting-52 argument.
        sendPacket(ConfigCommand.buildSetting52Command(type.getValue()));
    }

    @Override
    public void setStatusListener(IntDoneCallback listener) {
        listeners.setPeriodListener(listener);
    }

    @Override
    public void setConnectionStateListener(ConnectionStateCallback listener) {
        // Stored on the BleConnection, the object GattConnection passes to connectGatt as the GATT
        // callback.
        connection.setConnectionStateListener(listener);
    }

    @Override
    public void setBooleanSetting(boolean value) {
        sendPacket(BooleanSettingCommand.buildBooleanSettingCommand(value));
    }

    @Override
    public void sendIntSetting(int count) {
        sendPacket(SetByteSettingCommand.buildSetByteSettingCommand(count));
    }

    @Override
    public void sendCommandByteA(byte value) {
        sendPacket(ByteCommand.buildByteCommand(value));
    }

    @Override
    public void sendCount(int deviceId) {
        byte[] packet;
        // deviceId 1 picks the setting-53 builder and 2 the setting-54 builder, both with byte 0;
        // case 1 gives the same packet as requestHeartRate.
        if (deviceId == 1) {
            packet = ConfigCommand.buildSetting53Command((byte) 0);
        } else if (deviceId == 2) {
            packet = ConfigCommand.buildSetting54Command((byte) 0);
        } else {
            packet = null;
        }
        sendPacket(packet);
    }

    @Override
    public void setByteFlag(byte deviceId, boolean enabled) {
        // Both the id byte and the flag go to the drink-water reset builder.
        sendPacket(DrinkWaterResetCommand.buildDrinkWaterResetCommand(deviceId, enabled));
    }

    @Override
    public void sendDeviceName(String name) {
        // The name is sent with a leading byte of 0 through TextCommand.
        sendPacket(TextCommand.buildTextCommand((byte) 0, name));
    }

    @Override
    public void sendCommandByteB(byte value) {
        sendPacket(SetByteCommand.buildSetByteCommand(value));
    }

    @Override
    public void sendByteSetting(byte value) {
        sendPacket(ByteValueCommand.buildByteValueCommand(value));
    }

    @Override
    public void sendPeriodTime(CRPPeriodTimeInfo periodTime) {
        // A null period is ignored; sendPeriodTimeRange does the same.
        if (periodTime == null) {
            return;
        }
        sendPacket(PeriodTimeCommand.buildPeriodTimeCommand(periodTime));
    }

    @Override
    public void sendPeriodTimeRange(CRPPeriodTimeInfo periodTime) {
        if (periodTime == null) {
            return;
        }
        // Same input type as sendPeriodTime but a different builder, TimePeriodCommand.
        sendPacket(TimePeriodCommand.buildTimePeriodCommand(periodTime));
    }

    @Override
    public void sendPhysiologicalPeriod(CRPPhysiologcalPeriodInfo physiologcalPeriodInfo) {
        // No null check here, so the argument goes straight to the builder, as in the next two
        // methods and sendUserInfo.
        sendPacket(PhysiologicalPeriodCommand.buildPhysiologicalPeriodCommand(physiologcalPeriodInfo));
    }

    @Override
    public void sendSedentaryReminder(CRPSedentaryReminderPeriodInfo sedentaryReminderPeriodInfo) {
        sendPacket(SedentaryReminderCommand.buildSedentaryReminderCommand(sedentaryReminderPeriodInfo));
    }

    @Override
    public void sendDrinkWaterPeriod(CRPDrinkWaterPeriodInfo drinkWaterPeriodInfo) {
        sendPacket(DrinkWaterCommand.buildDrinkWaterPeriodCommand(drinkWaterPeriodInfo));
    }

    @Override
    public void sendAlarmClock(CRPAlarmClockInfo alarmClockInfo) {
        // Null alarms are skipped; the layout and weather senders below guard the same way.
        if (alarmClockInfo == null) {
            return;
        }
        sendPacket(AlarmClockCommand.buildAlarmClockCommand(alarmClockInfo));
    }

    @Override
    public void sendFlagByte(byte value) {
        // Uses ToggleCommand, while sendModeByte below uses FlagCommand's set builder.
        sendPacket(ToggleCommand.buildToggleCommand(value));

    }

    @Override
    public void sendModeByte(byte value) {
        sendPacket(FlagCommand.buildFlagSetCommand(value));
    }

    @Override
    public void sendUserInfo(CRPUserInfo userInfo) {
        sendPacket(UserInfoCommand.buildUserInfoCommand(userInfo));
    }

    @Override
    public void sendWatchFaceLayout(CRPWatchFaceLayoutInfo watchFaceLayoutInfo) {
        if (watchFaceLayoutInfo == null) {
            return;
        }

        sendPacket(WatchFaceLayoutCommand.buildWatchFaceLayoutCommand(watchFaceLayoutInfo));
    }

    @Override
    public void sendWatchFaceBackground(CRPWatchFaceBackgroundInfo watchFaceInfo, SyncListener listener) {
        // This path bypasses sendPacket: the task from the two d calls on the face type is given
        // both bitmaps, smoothing off, the face's timeout and the listener, and only then started.
        BitmapEncoder task = d.OooO0O0(d.OooO00o(watchFaceInfo.getType()));
        Bitmap background = watchFaceInfo.getBitmap();
        Bitmap thumbnail = watchFaceInfo.getThumBitmap();
        task.setBitmaps(background, thumbnail);
        task.setSmoothing(false);
        task.setTimeout(watchFaceInfo.getTimeout());
        task.setListener(listener);
        task.start();
    }

    @Override
    public void sendFutureWeather(CRPFutureWeatherInfo futureWeatherInfo) {
        if (futureWeatherInfo == null) {
            return;
        }

        sendPacket(WeatherCommand.buildFutureWeatherCommand(futureWeatherInfo));
    }

    @Override
    public void sendTodayWeather(CRPTodayWeatherInfo todayWeatherInfo) {
        if (todayWeatherInfo == null) {
            return;
        }

        sendPacket(WeatherCommand.buildTodayWeatherCommand(todayWeatherInfo));
    }

    @Override
    public void sendMessage(CRPMessageInfo message) {
        // Message bytes go to the writer's extended queue, not the raw one that sendPacket uses.
        byte[] bytes = MessageEncoder.encodeMessage(message);
        transmitter.enqueueExtended(bytes);
    }

    @Override
    public void sendCustomWatchFace(CRPCustomizeWatchFaceInfo customizeWatchFaceInfo, SyncListener callback, int count) {
        // A fresh builder on each call, set with the callback, the count and the info's file.
        CustomWatchFaceBuilder task = CustomWatchFaceBuilder.create();
        task.setListener(callback);
        task.setCount(count);
        task.setFile(customizeWatchFaceInfo.getFile());
    }

    @Override
    public void sendTextMessage(String text) {
        sendPacket(TextMessageCommand.buildTextMessageCommand(text));
    }

    @Override
    public void requestAlarmList() {
        // Sends the same query as setAlarmClockListener without registering a listener.
        sendPacket(AlarmClockCommand.buildAlarmQueryCommand());
    }

    @Override
    public void requestHeartRate() {
        // Starts the heart-rate sync at packet 0; the watch answers packet by packet (id 53).
        sendPacket(ConfigCommand.buildSetting53Command((byte) 0));
    }

    @Override
    public void requestSleep() {
        // The watch answers with id 50; the write queue holds until that answer arrives.
        sendPacket(FlagCommand.buildFlagQueryCommand());
    }

    @Override
    public void requestSyncData() {
        // Step data is requested through the characteristic handler, not as a packet.
        sender.requestStepInfo();
    }

    @Override
    public void requestVersion() {
        sender.requestSoftwareVersion();
    }

    @Override
    public void sendBooleanSetting(boolean enabled) {
        // Alias that produces the same packet as setBooleanSetting.
        setBooleanSetting(enabled);
    }

    @Override
    public void sendHourMode(byte mode) {
        // Alias of sendCommandByteA.
        sendCommandByteA(mode);
    }

    @Override
    public void sendSwitchButton(byte flag) {
        // Alias of sendCommandByteB.
        sendCommandByteB(flag);
    }

    @Override
    public void sendSportGoal(int goal) {
        // Alias of sendDataValue.
        sendDataValue(goal);
    }

    @Override
    public void sendWestTime(int value) {
        // Alias of sendIntSetting.
        sendIntSetting(value);
    }

    /**
     * Single funnel for every packet-building method: each result goes to enqueueRaw on the shared
     * writer, so a change here affects all of them.
     */
    public final void sendPacket(byte[] packet) {
        transmitter.enqueueRaw(packet);
    }
}
