/*
 * Turns an alarm list reply into CRPAlarmClockInfo objects, reading bytes as unsigned so values
 * from 128 to 255 do not turn negative. An empty reply gives an empty list, not null.
 */
package ble.command;

import com.crrepa.ble.conn.bean.CRPAlarmClockInfo;

import java.util.ArrayList;
import java.util.List;

import util.ByteUtils;

/**
 * 闹钟列表解析器: 5 bytes per alarm, laid out as AlarmClockCommand sends them; a trailing partial
 * alarm is dropped.
 */
public class AlarmClockParser {
    private AlarmClockParser() {}

    public static List<CRPAlarmClockInfo> parseAlarmClockList(byte[] data) {
        List<CRPAlarmClockInfo> list = new ArrayList<>();
        if (ByteUtils.isEmpty(data)) {
            return list;
        }
        // Reads only while a whole record remains: with 12 bytes it reads offsets 0 and 5 and
        // ignores the last 2.
        for (int i = 0; i + 5 <= data.length; i += 5) {
            CRPAlarmClockInfo info = new CRPAlarmClockInfo();
            info.setId(ByteUtils.toUnsignedInt(data[i]));
            // Only exactly 1 counts as on; any other value is off.
            info.setEnable(data[i + 1] == 0x01);
            info.setHour(ByteUtils.toUnsignedInt(data[i + 2]));
            info.setMinute(ByteUtils.toUnsignedInt(data[i + 3]));
            info.setRepeatMode(ByteUtils.toUnsignedInt(data[i + 4]));
            list.add(info);
        }
        return list;
    }
}
