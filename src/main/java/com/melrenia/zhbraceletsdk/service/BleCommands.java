// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ZhBraceletService sends every command through it). The frame layout is BleServiceBase's.
package com.melrenia.zhbraceletsdk.service;

import android.graphics.Bitmap;

import com.melrenia.zhbraceletsdk.bean.AlarmInfo;
import com.melrenia.zhbraceletsdk.bean.DrinkInfo;
import com.melrenia.zhbraceletsdk.bean.GpsInfo;
import com.melrenia.zhbraceletsdk.bean.MusicInfo;
import com.melrenia.zhbraceletsdk.bean.SitInfo;
import com.melrenia.zhbraceletsdk.bean.SwitchInfo;
import com.melrenia.zhbraceletsdk.bean.UserInfo;
import com.melrenia.zhbraceletsdk.bean.WeatherInfo;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import callback.DataCallbackAdapter;

/**
 * 手环命令
 *
 * Encodes the commands (command and key bytes as listed in BleServiceBase) and hands each frame to
 * the service to write. Also keeps the data listeners that BleServiceBase reports the watch's data
 * to.
 */
public class BleCommands {

    public static final int CMD_DEVICE = 0x01;
    public static final int CMD_SETTING = 0x02;
    public static final int CMD_CONTROL = 0x03;
    public static final int CMD_DATA = 0x04;

    // CMD_DEVICE
    public static final int KEY_BIND = 0x01;
    public static final int KEY_DEVICE_INFO = 0x02;
    public static final int KEY_SYNC_TIME = 0x03;
    public static final int KEY_TIME_ZONE = 0x04;
    public static final int KEY_UNBIND = 0x05;
    public static final int KEY_FACTORY_RESET = 0x06;
    public static final int KEY_WATCH_STATUS = 0x07;
    public static final int KEY_OTA_PREPARE = 0x08;
    public static final int KEY_SPORT_STATUS = 0x09;

    // CMD_SETTING
    public static final int KEY_USER_INFO = 0x01;
    public static final int KEY_TARGET = 0x02;
    public static final int KEY_TIME_FORMAT = 0x03;
    public static final int KEY_UNIT = 0x04;
    public static final int KEY_LANGUAGE = 0x05;
    public static final int KEY_LIFT_SCREEN = 0x06;
    public static final int KEY_NOT_DISTURB = 0x07;
    public static final int KEY_CONTINUOUS_HR = 0x08;
    public static final int KEY_SWITCHES = 0x09;
    public static final int KEY_ALARMS = 0x0A;
    public static final int KEY_SIT = 0x0B;
    public static final int KEY_DRINK = 0x0C;
    public static final int KEY_CYCLE = 0x0D;
    public static final int KEY_TEMPERATURE_UNIT = 0x0E;
    public static final int KEY_WEATHER = 0x0F;

    // CMD_CONTROL
    public static final int KEY_REMIND = 0x01;
    public static final int KEY_CLOSE_CALL = 0x02;
    public static final int KEY_MUSIC = 0x03;
    public static final int KEY_OPEN_PHOTO = 0x04;
    public static final int KEY_CLOSE_PHOTO = 0x05;
    public static final int KEY_GPS_INFO = 0x06;
    public static final int KEY_GPS_READY = 0x07;
    public static final int KEY_GPS_SPORT = 0x08;
    public static final int KEY_TAKE_PHOTO = 0x09;

    // CMD_DATA
    public static final int KEY_SYNC_TODAY = 0x01;
    public static final int KEY_SYNC_HISTORY_SPORT = 0x02;
    public static final int KEY_SYNC_START = 0x0E;
    public static final int KEY_SYNC_END = 0x0F;
    public static final int KEY_MOTION = 0x10;
    public static final int KEY_SLEEP = 0x11;
    public static final int KEY_HEART = 0x12;
    public static final int KEY_SPORT_RECORD = 0x20;
    public static final int KEY_SPORT_END = 0x2F;

    public static final int GOAL_STEP = 0;

    /**
     * Listeners for the watch's data; ListenerDispatcher walks this list.
     */
    public final ArrayList<DataCallbackAdapter> dataCallbacks = new ArrayList<>();

    public final BleServiceBase service;
    public final ProtocolCommands settings;

    public BleCommands(BleServiceBase service, ProtocolCommands settings) {
        this.service = service;
        this.settings = settings;
    }

    /**
     * One command frame: 0xAB, 0x00, length L = 5 + n (2 bytes, high first), CRC-8 of the data
     * (BleCommandParser.crc8Byte from 0), three zero bytes, command, version 0x01, key, n (2
     * bytes), then the n data bytes.
     */
    public static byte[] buildFrame(int command, int key, byte[] data) {
        if (data == null) {
            data = new byte[0];
        }
        int length = 5 + data.length;
        byte[] frame = new byte[8 + length];
        frame[0] = (byte) 0xAB;
        frame[1] = 0x00;
        frame[2] = (byte) (length >> 8);
        frame[3] = (byte) length;
        frame[4] = crc8(data, 0, data.length);
        frame[8] = (byte) command;
        frame[9] = 0x01;
        frame[10] = (byte) key;
        frame[11] = (byte) (data.length >> 8);
        frame[12] = (byte) data.length;
        System.arraycopy(data, 0, frame, 13, data.length);
        return frame;
    }

    public static byte crc8(byte[] data, int offset, int length) {
        byte crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc = BleCommandParser.crc8Byte(data[i], crc);
        }
        return crc;
    }

    public final void send(int command, int key, byte[] data) {
        service.sendCommand(buildFrame(command, key, data));
    }

    public static byte[] flag(boolean on) {
        return new byte[]{(byte) (on ? 1 : 0)};
    }

    public static byte[] int32(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    public static byte[] utf8(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    public void addSimplePerformerListener(DataCallbackAdapter listener) {
        synchronized (dataCallbacks) {
            if (listener != null && !dataCallbacks.contains(listener)) {
                dataCallbacks.add(listener);
            }
        }
    }

    public void removeSimplePerformerListener(DataCallbackAdapter listener) {
        synchronized (dataCallbacks) {
            dataCallbacks.remove(listener);
        }
    }

    /**
     * A copy of the listeners, for dispatching outside the lock.
     */
    public ArrayList<DataCallbackAdapter> listeners() {
        synchronized (dataCallbacks) {
            return new ArrayList<>(dataCallbacks);
        }
    }

    public void sendDeviceInfoQuery() {
        send(CMD_DEVICE, KEY_DEVICE_INFO, null);
    }

    /**
     * Local time: year - 2000, month (1-12), day, hour, minute, second.
     */
    public void sendSyncTime() {
        Calendar now = Calendar.getInstance();
        send(CMD_DEVICE, KEY_SYNC_TIME, new byte[]{
                (byte) (now.get(Calendar.YEAR) - 2000), (byte) (now.get(Calendar.MONTH) + 1),
                (byte) now.get(Calendar.DAY_OF_MONTH), (byte) now.get(Calendar.HOUR_OF_DAY),
                (byte) now.get(Calendar.MINUTE), (byte) now.get(Calendar.SECOND)});
    }

    /**
     * The zone's current offset from UTC in quarter hours (signed).
     */
    public void sendTimeZone(String timeZoneId) {
        TimeZone zone = timeZoneId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);
        int quarters = zone.getOffset(System.currentTimeMillis()) / (15 * 60 * 1000);
        send(CMD_DEVICE, KEY_TIME_ZONE, new byte[]{(byte) quarters});
    }

    public void sendFactorySetting() {
        send(CMD_DEVICE, KEY_FACTORY_RESET, null);
    }

    public void sendBrightScreen(boolean lift) {
        send(CMD_SETTING, KEY_LIFT_SCREEN, flag(lift));
    }

    public void sendNotDisturb(boolean on) {
        send(CMD_SETTING, KEY_NOT_DISTURB, flag(on));
    }

    public void sendContinuousHr(boolean on) {
        send(CMD_SETTING, KEY_CONTINUOUS_HR, flag(on));
    }

    public void sendTimeFormat(boolean twelveHour) {
        send(CMD_SETTING, KEY_TIME_FORMAT, flag(twelveHour));
    }

    public void sendUnit(boolean imperial) {
        send(CMD_SETTING, KEY_UNIT, flag(imperial));
    }

    public void sendLanguage(int language) {
        send(CMD_SETTING, KEY_LANGUAGE, new byte[]{(byte) language});
    }

    public void sendTargetStep(int step) {
        sendTarget(GOAL_STEP, step);
    }

    /**
     * Goal type, then the value (4 bytes, high first).
     */
    public void sendTarget(int goalType, int value) {
        byte[] v = int32(value);
        send(CMD_SETTING, KEY_TARGET, new byte[]{(byte) goalType, v[0], v[1], v[2], v[3]});
    }

    public void sendTemperatureUnit(int unit) {
        send(CMD_SETTING, KEY_TEMPERATURE_UNIT, new byte[]{(byte) unit});
    }

    /**
     * Height (cm), weight (kg), age, sex.
     */
    public void sendUserInfo(UserInfo userInfo) {
        send(CMD_SETTING, KEY_USER_INFO, new byte[]{(byte) userInfo.getUserHeight(),
                (byte) userInfo.getUserWeight(), (byte) userInfo.getAge(), (byte) userInfo.getSex()});
    }

    /**
     * Time format, unit, lift to wake, continuous heart rate, do not disturb (1 = on; unset = 0).
     */
    public void sendSwitchState(SwitchInfo info) {
        send(CMD_SETTING, KEY_SWITCHES, new byte[]{bool(info.getTimeFormat()), bool(info.getUnitProduction()),
                bool(info.getLiftTheWrist()), bool(info.getContinuousHR()), bool(info.getDontDisturb())});
    }

    private static byte bool(Boolean value) {
        return (byte) (Boolean.TRUE.equals(value) ? 1 : 0);
    }

    /**
     * Count, then per alarm: id, hour, minute, day bits (AlarmInfo's stored form), repeat.
     */
    public void sendAlarmData(List<AlarmInfo> alarms) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(alarms.size());
        for (AlarmInfo alarm : alarms) {
            out.write(alarm.getAlarmId());
            out.write(alarm.getAlarmtHour());
            out.write(alarm.getAlarmtMin());
            out.write(alarm.getAlarmtData());
            out.write(alarm.isRepeat() ? 1 : 0);
        }
        send(CMD_SETTING, KEY_ALARMS, out.toByteArray());
    }

    /**
     * On, start hour, end hour, interval (minutes).
     */
    public void sendSitInfo(SitInfo info) {
        send(CMD_SETTING, KEY_SIT, new byte[]{(byte) (info.isSitEnable() ? 1 : 0), (byte) info.getSitStartHour(),
                (byte) info.getSitEndHour(), (byte) info.getSitInterval()});
    }

    /**
     * On, start hour, start minute, end hour, end minute, interval (minutes).
     */
    public void sendDrinkInfo(DrinkInfo info) {
        send(CMD_SETTING, KEY_DRINK, new byte[]{(byte) (info.isDrinkEnable() ? 1 : 0), (byte) info.getDrinkStartHour(),
                (byte) info.getDrinkStartMin(), (byte) info.getDrinkEndHour(), (byte) info.getDrinkEndMin(),
                (byte) info.getDrinkInterval()});
    }

    /**
     * From the recorded settings: on, period length, cycle length, then the start date as year -
     * 2000, month, day (zeros when unset or unreadable).
     */
    public void sendPhysiologicalCycleInfo() {
        int[] date = parseDate(settings.cycleStartTime);
        send(CMD_SETTING, KEY_CYCLE, new byte[]{(byte) (settings.cycleSwitch ? 1 : 0), (byte) settings.menstrualLength,
                (byte) settings.cycleLength, (byte) date[0], (byte) date[1], (byte) date[2]});
    }

    /**
     * Count, then per day: year - 2000, month, day, weather type, low, current and high
     * temperature (signed bytes).
     */
    public void sendWeatherInfo(List<WeatherInfo> days) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(days.size());
        for (WeatherInfo day : days) {
            int[] date = parseDate(day.getWeatherDate());
            out.write(date[0]);
            out.write(date[1]);
            out.write(date[2]);
            out.write(parseInt(day.getWeatherType()));
            out.write(parseInt(day.getWeatherLowTemp()));
            out.write(parseInt(day.getWeatherNowTemp()));
            out.write(parseInt(day.getWeatherHeightTemp()));
        }
        send(CMD_SETTING, KEY_WEATHER, out.toByteArray());
    }

    /**
     * App type, then the text (UTF-8, cut to what fits one notification).
     */
    public void sendRemind(String text, int appType) {
        byte[] body = utf8(BleCommandParser.truncateToByteLimit(text == null ? "" : text));
        byte[] data = new byte[body.length + 1];
        data[0] = (byte) appType;
        System.arraycopy(body, 0, data, 1, body.length);
        send(CMD_CONTROL, KEY_REMIND, data);
    }

    public void sendCloseCall() {
        send(CMD_CONTROL, KEY_CLOSE_CALL, null);
    }

    /**
     * Playing, volume, then the title (UTF-8).
     */
    public void sendMusicInfo(MusicInfo info) {
        byte[] name = utf8(info.getMusicName());
        byte[] data = new byte[name.length + 2];
        data[0] = (byte) (info.isMusicPlaying() ? 1 : 0);
        data[1] = (byte) info.getMusicVolume();
        System.arraycopy(name, 0, data, 2, name.length);
        send(CMD_CONTROL, KEY_MUSIC, data);
    }

    public void sendOpenPhoto() {
        send(CMD_CONTROL, KEY_OPEN_PHOTO, null);
    }

    public void sendClosePhoto() {
        send(CMD_CONTROL, KEY_CLOSE_PHOTO, null);
    }

    /**
     * Latitude and longitude in millionths of a degree, altitude (m) and speed (m/h) as 2 bytes,
     * time in seconds; numbers high byte first.
     */
    public void sendGpsInfo(GpsInfo info) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(int32((int) Math.round(info.getGpsLatitude() * 1_000_000)), 0, 4);
        out.write(int32((int) Math.round(info.getGpsLongitude() * 1_000_000)), 0, 4);
        out.write(info.getGpsAltitude() >> 8);
        out.write(info.getGpsAltitude());
        out.write(info.getGpsSpeed() >> 8);
        out.write(info.getGpsSpeed());
        out.write(int32((int) (info.getGpsTime() / 1000)), 0, 4);
        send(CMD_CONTROL, KEY_GPS_INFO, out.toByteArray());
    }

    public void sendGpsReady(int state) {
        send(CMD_CONTROL, KEY_GPS_READY, new byte[]{(byte) state});
    }

    /**
     * Builds the data of a custom clock dial from its template and reports it to the data
     * listeners (onRawData): the template, the text colour as RGB565 (2 bytes), then the
     * background and the text picture, each as width and height (2 bytes each) followed by its
     * pixels in RGB565, high byte first.
     */
    public void buildCustomClockDialData(byte[] sourceData, int colorR, int colorG, int colorB, Bitmap background, Bitmap text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(sourceData, 0, sourceData.length);
        byte[] color = BleCommandParser.packBits((byte) colorR, (byte) colorG, (byte) colorB);
        out.write(color, 0, color.length);
        writeBitmap(out, background);
        writeBitmap(out, text);
        ListenerDispatcher.notifyBytes(listeners(), out.toByteArray());
    }

    private static void writeBitmap(ByteArrayOutputStream out, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        out.write(width >> 8);
        out.write(width);
        out.write(height >> 8);
        out.write(height);
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pixel : pixels) {
            byte[] rgb565 = BleCommandParser.packBits((byte) (pixel >> 16), (byte) (pixel >> 8), (byte) pixel);
            out.write(rgb565, 0, 2);
        }
    }

    /**
     * "yyyy-MM-dd" (or a longer date-time) to {year - 2000, month, day}; zeros when unreadable.
     */
    static int[] parseDate(String date) {
        int[] result = new int[3];
        if (date == null) {
            return result;
        }
        String[] parts = date.trim().split("[-/ ]");
        if (parts.length < 3) {
            return result;
        }
        int year = parseInt(parts[0]);
        result[0] = year >= 2000 ? year - 2000 : year;
        result[1] = parseInt(parts[1]);
        result[2] = parseInt(parts[2]);
        return result;
    }

    static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return (int) Math.round(Double.parseDouble(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
