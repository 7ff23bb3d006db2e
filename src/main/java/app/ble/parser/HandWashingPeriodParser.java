/*
 * Decodes a 6-byte hand-washing reminder packet into CRPHandWashingPeriodInfo, using the same
 * layout as the drink-water packet. Byte 0 is skipped, and shorter packets give null.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPHandWashingPeriodInfo;

public class HandWashingPeriodParser {

    private HandWashingPeriodParser() {
    }

    public static CRPHandWashingPeriodInfo parseHandWashingPeriod(byte[] value) {
        if (value.length < 6) {
            return null;
        }

        // Only the value 1 means enabled.
        boolean isOpen = 1 == value[1];
        byte startHour = value[2];
        byte endHour = value[3];
        byte startMinute = value[4];
        // The interval is masked to 0–255; the other fields stay signed bytes.
        int interval = (value[5] & 0xff);
        return new CRPHandWashingPeriodInfo(isOpen, startHour, endHour, startMinute,
                interval);
    }
}
