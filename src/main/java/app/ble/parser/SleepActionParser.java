/*
 * Decodes an hour value from byte 0, and every later byte as a signed int into the action list.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPSleepActionInfo;

import java.util.ArrayList;
import java.util.List;

import util.ByteUtils;

public class SleepActionParser {
    private SleepActionParser() {
    }

    public static CRPSleepActionInfo parseSleepAction(byte[] value) {
        // Fewer than 61 bytes gives null. 61 bytes yield 60 actions, and longer arrays yield more.
        if (ByteUtils.isEmpty(value) || value.length < 61) {
            return null;
        }
        CRPSleepActionInfo sleepActionInfo = new CRPSleepActionInfo();
        sleepActionInfo.setHour(value[0]);

        List<Integer> sleepActionList = new ArrayList<>();
        int hour = 1;
        for (; hour < value.length; hour++) {
            sleepActionList.add((int) value[hour]);
        }
        sleepActionInfo.setActionList(sleepActionList);
        return sleepActionInfo;
    }

}
