package app.datesync;

import java.util.Date;

import util.ByteUtils;

/**
 * Reads the date-sync data: the values of the fee7 / fee8 notifications, and the sync commands
 * (first byte the action: 0 cancel, 1 date, 2 start, 3 finish; the date follows as seconds since
 * 1970, 4 bytes, high byte first).
 */
public class DateSyncParser {

    public int[] parseIntArray(byte[] data) {
        if (data == null) {
            return new int[0];
        }
        int[] values = new int[data.length];
        for (int i = 0; i < data.length; i++) {
            values[i] = ByteUtils.toUnsignedInt(data[i]);
        }
        return values;
    }

    public int parseAction(byte[] data) {
        return ByteUtils.isEmpty(data) ? -1 : ByteUtils.toUnsignedInt(data[0]);
    }

    public Date parseDate(byte[] data) {
        if (data == null || data.length < 5) {
            return null;
        }
        byte[] seconds = new byte[4];
        System.arraycopy(data, 1, seconds, 0, 4);
        return new Date(ByteUtils.bytesToLong(seconds) * 1000);
    }
}
