/*
 * Builds protocols on command 0x0A that send weather to the device: current conditions with a
 * short forecast, the place name, conditions with sunrise and sunset and a full forecast, extra
 * bytes, and a multi-packet picture. Each field is written as a single byte, so values keep only
 * their low 8 bits; a temperature of -5 becomes 0xFB and 300 becomes 44.
 */
package com.talbeto.sdk.command;

import com.talbeto.sdk.bean.TGWeather;
import com.talbeto.sdk.protocol.AbstractProtocol.MultiPacketSendProtocol;
import com.talbeto.sdk.protocol.AbstractProtocol.ResultProtocol;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Weather commands
 *
 */
public class WeatherCommands {

    public static ResultProtocol<Void> setWeather(TGWeather weather) {
        ResultProtocol<Void> protocol = new ResultProtocol<>((byte) 0x0A, (byte) 0x01);
        ByteBuffer buffer = protocol.getDefaultBuffer();
        // Seven current-condition bytes come first, in this fixed order.
        buffer.put((byte) weather.getType())
                .put((byte) weather.getCurrentTemp())
                .put((byte) weather.getMaxTemp())
                .put((byte) weather.getMinTemp())
                .put((byte) weather.getHumidity())
                .put((byte) weather.getUv())
                .put((byte) weather.getPm());

        List<TGWeather.FutureWeather> futureWeatherList = weather.getFutureWeatherList();
        if (futureWeatherList != null) {
            // At most three forecast days are sent, at three bytes each, so a five-day list yields
            // 7 + 9 = 16 bytes.
            for (int i = 0; i < Math.min(3, futureWeatherList.size()); i++) {
                TGWeather.FutureWeather futureWeather = futureWeatherList.get(i);
                buffer.put((byte) futureWeather.getType())
                        .put((byte) futureWeather.getMaxTemp())
                        .put((byte) futureWeather.getMinTemp());
            }
        }

        return protocol;
    }

    public static ResultProtocol<Void> setWeatherName(byte[] nameBytes) {
        int max = 17;
        // The name is capped at 17 bytes and prefixed by its length; a 20-byte name sends 17
        // followed by its first 17 bytes.
        int len = Math.min(nameBytes.length, max);
        ResultProtocol<Void> protocol = new ResultProtocol<>((byte) 0x0A, (byte) 0x02);
        ByteBuffer buffer = protocol.getDefaultBuffer();
        buffer.put((byte) len).put(nameBytes, 0, len);
        return protocol;
    }

    public static ResultProtocol<Void> setWeatherWithSun(TGWeather weather) {
        ResultProtocol<Void> protocol = new ResultProtocol<>((byte) 0x0A, (byte) 0x04);
        List<TGWeather.FutureWeather> futureList = weather.getFutureWeatherList();
        int size = futureList != null ? futureList.size() : 0;
        // The buffer is sized exactly for 11 current bytes plus 3 per forecast entry, with no cap
        // on entries: four entries give 23 bytes, and none gives 11.
        ByteBuffer buffer = protocol.allocateBuffer(3 * size + 11);
        buffer.put((byte) weather.getType())
                .put((byte) weather.getCurrentTemp())
                .put((byte) weather.getMaxTemp())
                .put((byte) weather.getMinTemp())
                .put((byte) weather.getHumidity())
                .put((byte) weather.getUv())
                .put((byte) weather.getPm())
                .put((byte) weather.getSunriseHour())
                .put((byte) weather.getSunriseMinute())
                .put((byte) weather.getSunsetHour())
                .put((byte) weather.getSunsetMinute());

        if (futureList != null) {
            for (TGWeather.FutureWeather future : futureList) {
                buffer.put((byte) future.getType())
                        .put((byte) future.getMaxTemp())
                        .put((byte) future.getMinTemp());
            }
        }

        return protocol;
    }

    public static ResultProtocol<Void> setWeatherExtra(byte[] extraBytes) {
        ResultProtocol<Void> protocol = new ResultProtocol<>((byte) 0x0A, (byte) 0x05);
        ByteBuffer buffer = ByteBuffer.allocate(1 + extraBytes.length);
        buffer.put((byte) extraBytes.length)
                .put(extraBytes);
        ByteBuffer target = protocol.allocateBuffer(1 + extraBytes.length);
        // The payload is one length byte followed by the extra bytes.
        target.put((byte) extraBytes.length)
                .put(extraBytes);
        return protocol;
    }

    public static MultiPacketSendProtocol setWeatherBytes(byte[] resPicture) {
        MultiPacketSendProtocol protocol = new MultiPacketSendProtocol((byte) 0x0A, (byte) 0x03);
        // The picture is prefixed by its length as one byte and handed whole to the protocol as
        // its payload; a 300-byte picture carries 44 as its length.
        ByteBuffer buffer = ByteBuffer.allocate(1 + resPicture.length);
        buffer.put((byte) resPicture.length)
                .put(resPicture);
        protocol.setPayload(buffer.array());

        return protocol;
    }
}
