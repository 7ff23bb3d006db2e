/*
 * Handles time packets: reads a status byte, shifts a timestamp from the device zone to GMT+8,
 * builds a one-byte integer packet, and builds a current-time packet whose timestamp is the local
 * wall-clock time read as GMT+8.
 */
package ble.command;

import j$.util.DesugarTimeZone;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import util.ByteUtils;

/**
 * 时间同步命令构建器
 * 用于解析时间状态字节和构建时间同步命令
 */
public class TimeCommand {
    private TimeCommand() {}

    /**
     * 解析时间状态字节
     */
    public static int parseStatusByte(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return -1;
        }
        // Returned sign-extended, so bytes 0x80 to 0xFF give negative values; empty data gives -1.
        return data[0];
    }

    /**
     * 将给定时间戳从本地时区换算为东八区时间戳
     */
    public static long adjustToGmt8(long timestampMs) {
        TimeZone defaultTz = TimeZone.getDefault();
        int localOffset = defaultTz.getRawOffset();
        int dstOffset = defaultTz.getDSTSavings();
        boolean inDst = defaultTz.inDaylightTime(new Date(timestampMs));
        int gmt8Offset = DesugarTimeZone.getTimeZone("GMT+8").getRawOffset();

        // Shifts by the gap between raw offsets, e.g. a UTC+1 zone gives ts - (3600000 -
        // 28800000), seven hours later.
        long adjusted = timestampMs - (localOffset - gmt8Offset);
        // Inside DST the local offset is larger by the DST saving, so that saving is removed as
        // well, leaving six hours in the example.
        if (inDst) {
            return adjusted - dstOffset;
        }
        return adjusted;
    }

    /**
     * 构建整数命令 (指令 0x17)
     */
    public static byte[] buildIntCommand(int value) {
        return PacketBuilder.buildPacket(0x17, new byte[]{(byte) value});
    }

    /**
     * 构建东八区时间戳命令 (指令 0x31)
     */
    public static byte[] buildCurrentTimeCommand() {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = fmt.format(new Date());
        // The zone is switched only after formatting, so the local wall-clock string is re-read as
        // GMT+8 time; 12:00 on a UTC device becomes the instant 04:00 UTC.
        fmt.setTimeZone(DesugarTimeZone.getTimeZone("GMT+8"));
        Date parsed = null;
        try {
            parsed = fmt.parse(now);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure is only printed, and the method then returns null instead of a packet.
        if (parsed == null) {
            return null;
        }
        // The payload holds the four ByteUtils.toFourBytes bytes of the seconds value, then a
        // fixed fifth byte of 8.
        long timestampSec = parsed.getTime() / 1000;
        byte[] timeBytes = new byte[5];
        byte[] tsArray = ByteUtils.toFourBytes(timestampSec);
        System.arraycopy(tsArray, 0, timeBytes, 0, 4);
        timeBytes[4] = 8;
        return PacketBuilder.buildPacket(0x31, timeBytes);
    }
}
