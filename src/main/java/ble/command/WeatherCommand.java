/*
 * Encodes weather for the device: a 0x42 packet of up to seven future days, and a 0x43 packet for
 * today with optional PM2.5, a four-character festival or lunar label and the city name. Text
 * fields are encoded with Java's UTF-16 big-endian charset without a byte-order mark, two bytes
 * per character, and the label is space-filled to a fixed width by padRight. A null info object, a
 * null future list or an empty city returns null instead of a packet.
 */
package ble.command;

import android.text.TextUtils;

import com.crrepa.ble.conn.bean.CRPFutureWeatherInfo;
import com.crrepa.ble.conn.bean.CRPTodayWeatherInfo;

import java.io.UnsupportedEncodingException;
import java.util.List;

import util.ByteUtils;

/**
 * 天气命令构建器
 */
public class WeatherCommand {
    private WeatherCommand() {}

    public static String padRight(String str, int length) {
        // Spaces go before the text, not after it: padRight("ab", 4) gives "  ab"; a string
        // already at or beyond the length comes back unchanged, and null or empty input gives only
        // spaces.
        StringBuilder sb = new StringBuilder();
        int start = 0;
        if (!TextUtils.isEmpty(str)) {
            start = str.length();
        }
        for (int i = start; i < length; i++) {
            sb.append(" ");
        }
        if (!TextUtils.isEmpty(str)) {
            sb.append(str);
        }
        return sb.toString();
    }

    public static byte[] buildFutureWeatherCommand(CRPFutureWeatherInfo crpFutureWeatherInfo) {
        if (crpFutureWeatherInfo == null || crpFutureWeatherInfo.getFuture() == null) {
            return null;
        }
        List<CRPFutureWeatherInfo.FutureBean> crpFutureWeatherList = crpFutureWeatherInfo.getFuture();
        // 21 bytes hold seven days of three bytes each (weather id, low, high); the index guard
        // stops after seven entries, and fewer days leave trailing zeros.
        byte[] data = new byte[21];
        int index = 0;
        for (int i = 0; i < crpFutureWeatherList.size() && index < data.length; i++) {
            CRPFutureWeatherInfo.FutureBean futureBean = crpFutureWeatherList.get(i);
            int lowTemperature = futureBean.getLowTemperature();
            int highTemperature = futureBean.getHighTemperature();
            int weatherId = futureBean.getWeatherId();
            data[index++] = (byte) (weatherId & 0xFF);
            data[index++] = (byte) (lowTemperature & 0xFF);
            data[index++] = (byte) (highTemperature & 0xFF);
        }
        return PacketBuilder.buildPacket(0x42, data);
    }

    public static byte[] buildTodayWeatherCommand(CRPTodayWeatherInfo crpTodayWeatherInfo) {
        if (crpTodayWeatherInfo == null) {
            return null;
        }
        String city = crpTodayWeatherInfo.getCity();
        String festival = crpTodayWeatherInfo.getFestival();
        String lunar = crpTodayWeatherInfo.getLunar();
        int pm25 = crpTodayWeatherInfo.getPm25();
        int temp = crpTodayWeatherInfo.getTemp();
        int weatherId = crpTodayWeatherInfo.getWeatherId();
        if (TextUtils.isEmpty(city)) {
            return null;
        }
        byte[] data;
        byte[] festivalBytes = encodeLunarOrFestival(lunar, festival);
        byte[] cityBytes = encodeCityName(city);
        // Layout: byte 0 flags PM2.5, byte 1 weather id, byte 2 temperature, optional PM2.5 bytes
        // at 3 and 4, then the label bytes and the city; dataStart marks where the label begins.
        int dataStart = 3;
        // A PM2.5 of 0 or below drops the field, e.g. no PM2.5, an 8-byte label and a
        // two-character city give 3 + 8 + 4 = 15 bytes.
        if (pm25 <= 0) {
            data = new byte[cityBytes.length + festivalBytes.length + 3];
            data[0] = 0;
        } else {
            data = new byte[cityBytes.length + festivalBytes.length + 5];
            data[0] = 1;
            // With PM2.5 present, its two ByteUtils.toTwoBytes bytes take slots 3 and 4 and the
            // label moves to slot 5.
            byte[] pmArray = ByteUtils.toTwoBytes(pm25);
            System.arraycopy(pmArray, 0, data, 3, 2);
            dataStart = 5;
        }
        data[1] = (byte) (weatherId & 0xFF);
        data[2] = (byte) (temp & 0xFF);
        System.arraycopy(festivalBytes, 0, data, dataStart, festivalBytes.length);
        System.arraycopy(cityBytes, 0, data, dataStart + festivalBytes.length, cityBytes.length);
        return PacketBuilder.buildPacket(0x43, data);
    }

    public static byte[] encodeCityName(String cityName) {
        String str = "";
        if (cityName.endsWith(str)) {
            cityName = cityName.substring(0, cityName.length() - 1);
        }
        // Caps the city at 30 characters, so its encoded form is at most 60 bytes.
        if (cityName.length() > 30) {
            cityName = cityName.substring(0, 30);
        }
        byte[] cityNameBytes = null;
        try {
            cityNameBytes = cityName.getBytes("unicodebigunmarked");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return cityNameBytes;
    }

    public static byte[] encodeLunarOrFestival(String lunar, String festival) {
        // A non-empty festival takes precedence over the lunar date.
        String festivalOrLunar = TextUtils.isEmpty(festival) ? lunar : festival;
        if (!TextUtils.isEmpty(festivalOrLunar) && festivalOrLunar.length() > 4) {
            festivalOrLunar = festivalOrLunar.substring(0, 4);
        }
        // Cut to at most four characters and then filled to four, so the label is eight bytes once
        // encoded.
        String festivalOrLunarFixed = padRight(festivalOrLunar, 4);
        byte[] festivalOrLunarBytes = null;
        try {
            festivalOrLunarBytes = festivalOrLunarFixed.getBytes("unicodebigunmarked");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return festivalOrLunarBytes;
    }
}
