/*
 * Builds watch-face packets: a 0x39 query with no payload, and a 0x38 layout packet of 37 bytes
 * filled from a CRPWatchFaceLayoutInfo.
 */
package ble.command;

import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;

import util.ByteUtils;
import util.ColorUtils;
import logging.Logger;

/**
 * 表盘布局命令构建器
 */
public class WatchFaceLayoutCommand {
    private WatchFaceLayoutCommand() {}

    public static byte[] buildWatchFaceQueryCommand() {
        return PacketBuilder.buildPacket(0x39, null);
    }

    public static byte[] buildWatchFaceLayoutCommand(CRPWatchFaceLayoutInfo crpWatchFaceLayoutInfo) {
        byte[] data = new byte[37];
        // Bytes 0 to 2 hold time position, top content and bottom content, each masked to its low
        // byte.
        data[0] = (byte) (crpWatchFaceLayoutInfo.getTimePosition() & 0xFF);
        data[1] = (byte) (crpWatchFaceLayoutInfo.getTimeTopContent() & 0xFF);
        data[2] = (byte) (crpWatchFaceLayoutInfo.getTimeBottomContent() & 0xFF);
        // Bytes 3 and 4 hold the text color after ColorUtils.convertPixel and
        // ByteUtils.toTwoBytes; the converted value is also logged.
        int colorInt = ColorUtils.convertPixel(crpWatchFaceLayoutInfo.getTextColor());
        Logger.d("colorInt: " + colorInt);
        byte[] colorBytes = ByteUtils.toTwoBytes(colorInt);
        System.arraycopy(colorBytes, 0, data, 3, colorBytes.length);
        byte[] picDetails = new byte[32];
        String backgroundPictureMd5 = crpWatchFaceLayoutInfo.getBackgroundPictureMd5();
        // From byte 5 on, each character of the background picture MD5 string becomes one
        // ByteUtils.charToByte result; slots up to byte 36 that the string does not reach stay
        // zero.
        for (int i = 0; i < backgroundPictureMd5.length(); i++) {
            picDetails[i] = (byte) (ByteUtils.charToByte(backgroundPictureMd5.charAt(i)) & 0xFF);
        }
        System.arraycopy(picDetails, 0, data, 5, backgroundPictureMd5.length());
        return PacketBuilder.buildPacket(0x38, data);
    }
}
