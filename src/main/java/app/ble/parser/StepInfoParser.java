/*
 * Decodes step count, calories, distance and an optional time from 3-byte fields into a
 * CRPStepInfo.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPStepInfo;

import util.ByteUtils;

public class StepInfoParser {

    private StepInfoParser() {

    }

    /**
     * Reads 3-byte fields: steps, calories, distance, then an optional time at offset 9. Null,
     * empty, shorter than 9 bytes or a length not divisible by 3 returns null.
     */
    public static CRPStepInfo parseStepInfo(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return null;
        }
        if (value.length % 3 != 0 || value.length < 9) {
            return null;
        }
        byte[] bytes = new byte[3];
        System.arraycopy(value, 0, bytes, 0, bytes.length);
        int step = ByteUtils.threeBytesToInt(bytes);
        System.arraycopy(value, bytes.length, bytes, 0, bytes.length);
        int cal = ByteUtils.threeBytesToInt(bytes);
        System.arraycopy(value, bytes.length * 2, bytes, 0, bytes.length);
        int distance = ByteUtils.threeBytesToInt(bytes);
        int time = 0;
        // If any of the three values is 0, all three are set to 0, so 100 steps with 0 calories
        // becomes 0, 0, 0.
        if (distance == 0 || step == 0 || cal == 0) {
            distance = 0;
            step = 0;
            cal = 0;
        }
        CRPStepInfo stepInfo = new CRPStepInfo(step, cal, distance);
        int minuteIndex = bytes.length * 3;
        // Because the length is a multiple of 3, the time is read only when there are 12 bytes or
        // more. Bytes past the first 12 are ignored.
        if (minuteIndex < value.length) {
            System.arraycopy(value, minuteIndex, bytes, 0, bytes.length);
            time = ByteUtils.threeBytesToInt(bytes);
            stepInfo.setTime(time);
        }
        return stepInfo;
    }
}
