/*
 * Decodes a 4-byte period into start and end hours and minutes; each is stored as a two-byte count
 * of minutes and split by 60.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;

import util.ByteUtils;

public class PeriodTimeParser {
    private PeriodTimeParser() {
    }

    public static CRPPeriodTimeInfo parsePeriodTime(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return null;
        }
        if (value.length != 4) {
            return null;
        }
        byte[] bytes = new byte[2];
        System.arraycopy(value, 0, bytes, 0, bytes.length);
        long startTime = ByteUtils.bytesToShort(bytes[1], bytes[0]);
        System.arraycopy(value, bytes.length, bytes, 0, bytes.length);
        long endTime = ByteUtils.bytesToShort(bytes[1], bytes[0]);
        // If bytesToShort gives 510 for the first pair, the start is 510 / 60 = 8 hours and 510 %
        // 60 = 30 minutes.
        int beginHour = (int) (startTime / 60);
        int beginMinute = (int) (startTime % 60);
        int endHour = (int) (endTime / 60);
        int endMinute = (int) (endTime % 60);
        return new CRPPeriodTimeInfo(beginHour, beginMinute,
                endHour, endMinute);
    }
}
