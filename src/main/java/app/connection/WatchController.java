/*
 * Contract for a connected watch handle, the type returned by BleDevice.connect and
 * DeviceConnector.connectDevice. Its methods fall into two groups: setters that register a
 * listener for each kind of data, and request or send calls that push a query or setting to the
 * device. Every request and send returns void, so a reply can only come back through a listener
 * registered on the same handle. A caller that wants a result should set the matching listener
 * before issuing the request. The two watch-face transfer calls differ, because each one takes its
 * own SyncListener.
 */
package app.connection;

import app.callbacks.AlarmClockListCallback;
import app.callbacks.IntUpdateCallback;
import app.callbacks.StringSettingCallback;
import app.callbacks.SupportWatchFaceCallback;
import app.callbacks.WatchFaceLayoutCallback;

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

public interface WatchController {

    void setDataListener(CountCallback listener);

    void setStatusListener(IntDoneCallback listener);

    void setSettingsListener(DoneCallback listener);

    void setAlarmClockListener(AlarmClockListCallback listener);

    void requestHeartRate();

    /**
     * Asks for today's sleep, which reaches the operation listener.
     */
    void requestSleep();

    /**
     * Separate from BleDevice.disconnect and DeviceConnector.disconnect, which act on the device
     * or the connector rather than on this handle.
     */
    void close();

    void setIntListener(IntUpdateCallback listener);

    void requestBatteryLevel();

    void setOperationResultListener(IntBoolCallback listener);

    void reset();

    /**
     * Takes a HeartRateListener even though the setter is named for sync, so the parameter type,
     * not the name, shows what it receives.
     */
    void setSyncListener(HeartRateListener listener);

    void requestSyncData();

    /**
     * StringSettingCallback is also the type FirmwareVersionHolder notifies, once per
     * registration.
     */
    void setStringListener(StringSettingCallback listener);

    void sendCount(int count);

    void requestStatus();

    void requestCapabilities();

    void setHistoryRateType(CRPHistoryDynamicRateType type);

    void requestDeviceInfo();

    void sendDeviceName(String name);

    void syncTime();

    void setGoalSteps(int steps);

    /**
     * The mode is passed as a raw byte, and this interface sets no range, so valid values are
     * whatever the implementation accepts.
     */
    void sendHourMode(byte mode);

    void setHistoryListener(StepsCategoryListener listener);

    void sendAlarmClock(CRPAlarmClockInfo alarm);

    void sendUserInfo(CRPUserInfo user);

    void setSwitchState(boolean enabled);

    void requestAlarmList();

    void sendIntervalMinutes(int minutes);

    void sendWatchFaceLayout(CRPWatchFaceLayoutInfo watchFaceLayout);

    void setTimeListener(StepListener listener);

    void sendPeriodTime(CRPPeriodTimeInfo periodTime);

    void sendSportGoal(int goal);

    void setWatchFaceLayoutListener(WatchFaceLayoutCallback listener);

    void sendSwitchButton(byte flag);

    void requestVersion();

    void setByteFlag(byte value, boolean enabled);

    void sendByteSetting(byte value);

    void setTypeListener(BloodOxygenListener listener);

    void requestSettings();

    void sendTextMessage(String message);

    void requestWatchFaceList();

    void sendBooleanSetting(boolean enabled);

    /**
     * Same callback type through which ProtocolVersionHandler reports failure code 2.
     */
    void setConnectionStateListener(ConnectionStateCallback stateCallback);

    /**
     * Receives its SyncListener with the call rather than from a setter, so each background send
     * reports to the listener passed here.
     */
    void sendWatchFaceBackground(CRPWatchFaceBackgroundInfo watchFaceBackground, SyncListener watchFaceSyncListener);

    void sendPeriodTimeRange(CRPPeriodTimeInfo periodTime);

    void sendFlagByte(byte value);

    void setSupportWatchFaceListener(SupportWatchFaceCallback listener);

    void setOperationListener(SleepListener listener);

    void sendWestTime(int value);

    void sendPhysiologicalPeriod(CRPPhysiologcalPeriodInfo physiologcalPeriod);

    void sendMessage(CRPMessageInfo message);

    void sendSedentaryReminder(CRPSedentaryReminderPeriodInfo sedentaryReminderPeriod);

    void sendByteValue(byte value);

    /**
     * Like sendWatchFaceBackground, it carries its own SyncListener, and an int id is passed
     * alongside the face data.
     */
    void sendCustomWatchFace(CRPCustomizeWatchFaceInfo customizeWatchFaceInfo, SyncListener customizeWatchFaceSyncListener, int id);

    void sendTodayWeather(CRPTodayWeatherInfo todayWeather);

    void sendFutureWeather(CRPFutureWeatherInfo futureWeather);

    void sendDrinkWaterPeriod(CRPDrinkWaterPeriodInfo drinkWaterPeriod);

    void sendModeByte(byte value);

    /**
     * Queries and settings the sender also offers: the byte setting queried by
     * requestCommandByteA, the drink-water period, the today/yesterday heart rate sync (setting
     * 53), switching the interval reminder off, and single-value settings.
     */
    void requestCommandByteA();

    void requestDrinkWaterPeriod();

    void requestSetting53();

    void disableIntervalMinutes();

    void sendDataValue(int value);

    void setBooleanSetting(boolean value);

    void sendIntSetting(int value);

    void sendCommandByteA(byte value);

    void sendCommandByteB(byte value);
}
