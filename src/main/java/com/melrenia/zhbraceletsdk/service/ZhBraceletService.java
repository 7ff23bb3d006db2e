/*
 * Android bound service that exposes the bracelet API on top of BleServiceBase. Most public
 * methods first log their name and arguments through BraceletLogger, then forward to the
 * superclass or to bleCommands, in several cases after storing the value in protocolCommands.
 * onCreate publishes the running service in the static instance, and clients bound in the same
 * process reach it through LocalBinder. isBound and hasBindFunction only read flag bits from a
 * space-separated hex string and send nothing to the device.
 */
package com.melrenia.zhbraceletsdk.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;

import com.melrenia.zhbraceletsdk.bean.AlarmInfo;
import com.melrenia.zhbraceletsdk.bean.DrinkInfo;
import com.melrenia.zhbraceletsdk.bean.GpsInfo;
import com.melrenia.zhbraceletsdk.bean.MusicInfo;
import com.melrenia.zhbraceletsdk.bean.PhysiologicalCycleInfo;
import com.melrenia.zhbraceletsdk.bean.SitInfo;
import com.melrenia.zhbraceletsdk.bean.SwitchInfo;
import com.melrenia.zhbraceletsdk.bean.UserInfo;
import com.melrenia.zhbraceletsdk.bean.WeatherInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import callback.ProgressCallback;
import callback.SimpleCallback;
import callback.TriStateCallback;
import callback.CompleteCallback;
import callback.IoProgressCallback;
import callback.SyncCallback;
import callback.SportCallback;
import callback.FourStepCallback;
import callback.ToggleCallback;
import callback.DataCallbackAdapter;
import callback.LogSink;

/**
 * 手环服务
 */
@SuppressLint("DefaultLocale")
public class ZhBraceletService extends BleServiceBase {
    /**
     * BraceletLogger reads this on every log call; while it is null, log lines go only to logcat,
     * and only when debugEnabled is true.
     */
    public static LogSink logListener;
    /**
     * onBind always returns this one binder, so all bound clients share it.
     */
    public final LocalBinder binder = new LocalBinder();
    /**
     * Null until onCreate runs; afterwards it holds the most recently created service.
     */
    public static ZhBraceletService instance;

    public class LocalBinder extends Binder {
        /**
         * Gives bound clients the outer service object itself, so their calls run directly on it;
         * this works only for clients in the same process.
         */
        public ZhBraceletService getService() {
            return ZhBraceletService.this;
        }
    }

    /**
     * 服务建立
     */
    public void onCreate() {
        super.onCreate();
        // Set after super.onCreate, so the base class is set up before the service can be reached
        // through instance.
        instance = this;
    }

    /**
     * intent 开启服务意图
     * 绑定服务，系统会回调
     */
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * 服务解绑
     */
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void connectDevice(String device_address) {
        BraceletLogger.logInfo("ZhBraceletService.class", "connectDevice device_address " + device_address);
        super.connectDevice(device_address);
    }

    @Override
    public void bindDevice(int type) {
        BraceletLogger.logInfo("ZhBraceletService.class", "bindDevice type = " + type);
        super.bindDevice(type);
    }

    @Override
    public boolean isBleConnected() {
        BraceletLogger.logInfo("ZhBraceletService.class", "getBleConnectState");
        // Returns the inherited bleConnected flag directly instead of calling the superclass
        // method.
        return bleConnected;
    }

    @Override
    public void disconnectDevice() {
        BraceletLogger.logInfo("ZhBraceletService.class", "disconnectDevice");
        super.disconnectDevice();
    }

    @Override
    public void setBindListener(TriStateCallback bindListener) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setBindListener");
        super.setBindListener(bindListener);
    }

    @Override
    public void getDeviceProtoWatchStatusEvent(String dial_id, int total_size, IoProgressCallback watchEventlistener) {
        BraceletLogger.logInfo("ZhBraceletService.class", "getDeviceProtoWatchStatusEvent   themeId = " + dial_id + " themeSize = " + total_size);
        super.getDeviceProtoWatchStatusEvent(dial_id, total_size, watchEventlistener);
    }

    @Override
    public void getDeviceProtoOtaPrepareStatus(boolean is_watch_ota, String version, String new_firmware_md5, ProgressCallback otaEventlistener) {
        BraceletLogger.logInfo("ZhBraceletService.class", "getDeviceProtoOtaPrepareStatus  isForce = " + is_watch_ota + " version = " + version + " md5 = " + new_firmware_md5);
        super.getDeviceProtoOtaPrepareStatus(is_watch_ota, version, new_firmware_md5, otaEventlistener);
    }

    @Override
    public void getDeviceSportStatus(ToggleCallback sportEventlistener) {
        BraceletLogger.logInfo("ZhBraceletService.class", "getDeviceSportStatus");
        super.getDeviceSportStatus(sportEventlistener);
    }

    public void setBrightScreen(boolean lift) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setBrightScreent lift = " + lift);
        // The setting is stored in protocolCommands before it is sent; the other setters that
        // touch protocolCommands keep this store-then-send order, while the rest only send.
        protocolCommands.setLiftScreen(lift);
        bleCommands.sendBrightScreen(lift);
    }

    public void closePhoto() {
        BraceletLogger.logInfo("ZhBraceletService.class", "closePhoto");
        bleCommands.sendClosePhoto();
    }

    /**
     * Data listeners are kept by bleCommands, not in this service's connectorListeners list.
     */
    public void addSimplePerformerListener(DataCallbackAdapter performerLis) {
        BraceletLogger.logInfo("ZhBraceletService.class", "addSimplePerformerListenerLis");
        bleCommands.addSimplePerformerListener(performerLis);
    }

    /**
     * Parses the text after the first "09 16 68 FE " as space-separated hex; for "... 09 16 68 FE
     * 00 00 00 01 ..." bytes[3] is 0x01. A missing marker, fewer than four bytes after it or null
     * data throws inside the try, which prints the stack trace and returns false.
     */
    public boolean isBound(String data) {
        BraceletLogger.logInfo("ZhBraceletService.class", "beBind data = " + data);
        boolean beBind = false;
        try {
            String[] list = data.split("09 16 68 FE ");
            byte[] bytes = BleCommandParser.hexStringToBytes(list[1]);
            // bit 0 of the fourth byte marks the device as bound
            byte[] head_basic = BleCommandParser.byteToBitArray(bytes[3]);
            if (head_basic[0] == 1) {
                beBind = true;
            }
            return beBind;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void closeCall() {
        BraceletLogger.logInfo("ZhBraceletService.class", "closeCall");
        bleCommands.sendCloseCall();
    }

    /**
     * The log line dereferences source_data and both bitmaps, so a null argument throws
     * NullPointerException before anything is built.
     */
    public void getCustomClockDialData(byte[] source_data, int color_R, int color_G, int color_B, android.graphics.Bitmap bg_bmp, android.graphics.Bitmap text_bitmp) {
        BraceletLogger.logInfo("ZhBraceletService.class", "getMyCustomClockDialData source_data = "
                + source_data.length + " color_R = " + color_R + " color_G = " + color_G + " color_B = " + color_B
                + " bg_bmp = " + bg_bmp.getWidth() + "x" + bg_bmp.getHeight() +
                " text_bitmp = " + text_bitmp.getWidth() + "x" + text_bitmp.getHeight());
        bleCommands.buildCustomClockDialData(source_data, color_R, color_G, color_B, bg_bmp, text_bitmp);
    }

    /**
     * Only sends the factory-reset command; nothing stored in protocolCommands is cleared here.
     */
    public void resetFactory() {
        BraceletLogger.logInfo("ZhBraceletService.class", "factorySetting");
        bleCommands.sendFactorySetting();
    }

    /**
     * Parses the same way as isBound but tests the next bit of that byte; any parse failure also
     * returns false.
     */
    public boolean hasBindFunction(String data) {
        BraceletLogger.logInfo("ZhBraceletService.class", "hasBindFunction data = " + data);
        boolean hasBindFunction = false;
        try {
            String[] list = data.split("09 16 68 FE ");
            byte[] bytes = BleCommandParser.hexStringToBytes(list[1]);
            // bit 1 of the fourth byte marks support for binding
            byte[] head_basic = BleCommandParser.byteToBitArray(bytes[3]);
            if (head_basic[1] == 1) {
                hasBindFunction = true;
            }
            return hasBindFunction;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void openPhoto() {
        BraceletLogger.logInfo("ZhBraceletService.class", "openPhoto");
        bleCommands.sendOpenPhoto();
    }

    public void removeSimplePerformerListener(DataCallbackAdapter performer_listener) {
        BraceletLogger.logInfo("ZhBraceletService.class", "removeSimplePerformerListenerLis");
        bleCommands.removeSimplePerformerListener(performer_listener);
    }

    public void setAlarmData(ArrayList<AlarmInfo> alarmInfos) {
        // Logging calls toString on the argument here and in the setters below, so a null argument
        // throws before any command is sent.
        BraceletLogger.logInfo("ZhBraceletService.class", "setAlarmData = " + alarmInfos.toString());
        bleCommands.sendAlarmData(alarmInfos);
    }

    public void setSitInfo(SitInfo sitInfo) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setSitInfo = " + sitInfo.toString());
        bleCommands.sendSitInfo(sitInfo);
    }

    public void setNotDisturb(boolean disrub) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setNotDisturbdisrub = " + disrub);
        protocolCommands.setNotDisturb(disrub);
        bleCommands.sendNotDisturb(disrub);
    }

    public void setContinuousHr(boolean heart) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setContinuousHr heart = " + heart);
        protocolCommands.setContinuousHr(heart);
        bleCommands.sendContinuousHr(heart);
    }

    /**
     * sendPhysiologicalCycleInfo is called with no arguments, after the four cycle values have
     * been stored in protocolCommands; keep that order.
     */
    public void setPhysiologicalCycleInfo(PhysiologicalCycleInfo physiologicalCycleInfo) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setPhysiologicalCycleInfo PhysiologicalCycleInfo = " + physiologicalCycleInfo.toString());
        protocolCommands.setMenstrualLength(physiologicalCycleInfo.getMenstrualLength());
        protocolCommands.setCycleLength(physiologicalCycleInfo.getCycleLength());
        protocolCommands.setCycleStartTime(physiologicalCycleInfo.getStartTime());
        protocolCommands.setCycleSwitch(physiologicalCycleInfo.getCycleSwitch());
        bleCommands.sendPhysiologicalCycleInfo();
    }

    public void setSyncProtoHistoryListener(SportCallback sportCallback) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setSyncProtoHistoryListener");
        // Writes a static field on BleServiceBase, so it replaces any earlier callback for every
        // service instance, and getSportCallback can read it without an instance.
        BleServiceBase.sportCallback = sportCallback;
    }

    public static SportCallback getSportCallback() {
        return BleServiceBase.sportCallback;
    }

    /**
     * Unlike the boolean setters, switch states go straight to bleCommands and are not stored in
     * protocolCommands.
     */
    public void setSwitchState(SwitchInfo mSwitchInfo) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setSwitchState mSwitchInfo = " + mSwitchInfo.toString());
        bleCommands.sendSwitchState(mSwitchInfo);
    }

    public void setTimeFormat(boolean time) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setTimeFormat time = " + time);
        protocolCommands.setTimeFormat(time);
        bleCommands.sendTimeFormat(time);
    }

    public void setUnit(boolean unit) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setUnit unit = " + unit);
        protocolCommands.setUnit(unit);
        bleCommands.sendUnit(unit);
    }

    /**
     * The step goal is stored and sent as given; setTarget further down takes a goal type with its
     * value and goes through BleServiceBase instead.
     */
    public void setUserTargetStep(int step) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setUserTargetStep step = " + step);
        protocolCommands.setTargetStep(step);
        bleCommands.sendTargetStep(step);
    }

    public void setUserInfo(UserInfo mUserInfo) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setUserInfo mUserInfo = " + mUserInfo.toString());
        // The four profile fields are stored in protocolCommands, and the whole UserInfo is also
        // handed to sendUserInfo.
        protocolCommands.setUserHeight(mUserInfo.getUserHeight());
        protocolCommands.setUserWeight(mUserInfo.getUserWeight());
        protocolCommands.setUserAge(mUserInfo.getAge());
        protocolCommands.setUserSex(mUserInfo.getSex());
        bleCommands.sendUserInfo(mUserInfo);
    }

    public void setWeatherInfo(List<WeatherInfo> list) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setWatherInfo list = " + Arrays.toString(list.toArray()));
        bleCommands.sendWeatherInfo(list);
    }

    public void removeConnectorListener(SimpleCallback connectorListener) {
        BraceletLogger.logInfo("ZhBraceletService.class", "removeConnectorListener");
        // Removes one entry matched by equals; addConnectorListener skips listeners already
        // present, so for listeners added through it this clears the listener.
        if (connectorListeners.contains(connectorListener)) {
            connectorListeners.remove(connectorListener);
        }
    }

    /**
     * Music info is only forwarded; nothing about it is kept here.
     */
    public void syncMusicInfo(MusicInfo mMusicInfo) {
        BraceletLogger.logInfo("ZhBraceletService.class", "syncMusicInfo mMusicInfo = " + mMusicInfo.toString());
        bleCommands.sendMusicInfo(mMusicInfo);
    }

    public void syncTime() {
        BraceletLogger.logInfo("ZhBraceletService.class", "syncTime");
        bleCommands.sendSyncTime();
    }

    /**
     * The language code passes through as given, with no range check here.
     */
    public void setLanguage(int n) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setLanguagen languagen = " + n);
        protocolCommands.setLanguage(n);
        bleCommands.sendLanguage(n);
    }

    public void setDrinkInfo(DrinkInfo mDrinkInfo) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setDrinkInfo = " + mDrinkInfo.toString());
        bleCommands.sendDrinkInfo(mDrinkInfo);
    }

    public void setRemind(String pn, int app_type) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setRemind pn = " + pn + " app_type = " + app_type);
        bleCommands.sendRemind(pn, app_type);
    }

    public void addConnectorListener(SimpleCallback connectorListener) {
        BraceletLogger.logInfo("ZhBraceletService.class", "addConnectorListener");
        // Compared with equals, so a listener already in connectorListeners is not added a second
        // time.
        if (!connectorListeners.contains(connectorListener)) {
            connectorListeners.add(connectorListener);
        }
    }

    /**
     * Like the wrappers above, the listener setters and sync starters that follow only log and
     * delegate.
     */
    @Override
    public void setDeviceGpsSportListener(FourStepCallback deviceGpsSportListener) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setDeviceGpsSportListener");
        super.setDeviceGpsSportListener(deviceGpsSportListener);
    }

    @Override
    public void setDeviceUnbindListener(CompleteCallback deviceUnbindListener) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setDeviceUnbindListener");
        super.setDeviceUnbindListener(deviceUnbindListener);
    }

    @Override
    public void setGpsReady(int state) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setGpsReady type = " + state);
        super.setGpsReady(state);
    }

    @Override
    public void setTarget(int goal_type, int value) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setTarget type = " + goal_type + " target = " + value);
        super.setTarget(goal_type, value);
    }

    @Override
    public void startSyncTodayDeviceSport() {
        BraceletLogger.logInfo("ZhBraceletService.class", "startSyncTodayDeviceSport");
        super.startSyncTodayDeviceSport();
    }

    @Override
    public void startSyncHistoryDeviceSport() {
        BraceletLogger.logInfo("ZhBraceletService.class", "startSyncHistoryDeviceSport");
        super.startSyncHistoryDeviceSport();
    }

    /**
     * timeZoneId is passed on as given and is not parsed or checked here.
     */
    @Override
    public void setTimeZone(String timeZoneId) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setTimeZone timezone = " + timeZoneId);
        super.setTimeZone(timeZoneId);
    }

    @Override
    public void setTemperatureUnit(int unit_type) {
        BraceletLogger.logInfo("ZhBraceletService.class", "setTemperatureUnit unit = " + unit_type);
        super.setTemperatureUnit(unit_type);
    }

    @Override
    public void sendGpsInfo(GpsInfo gpsInfo) {
        BraceletLogger.logInfo("ZhBraceletService.class", "sendGpsInfo gpsInfo = " + gpsInfo.toString());
        super.sendGpsInfo(gpsInfo);
    }

    @Override
    public void startUploadBigData(String client_android_watchDial_theme_push, byte[] fileByte, SyncCallback bigDataListener) {
        // Only the file size is logged; a null fileByte throws here, before the upload reaches
        // BleServiceBase.
        BraceletLogger.logInfo("ZhBraceletService.class", "startUploadBigData fileByte = " + fileByte.length);
        super.startUploadBigData(client_android_watchDial_theme_push, fileByte, bigDataListener);
    }
}
