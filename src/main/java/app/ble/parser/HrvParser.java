/*
 * Decodes an HRV packet into CRPHrvInfo. It takes a 4-byte seconds timestamp, a level byte at
 * index 5, and optional RR-interval bytes after that. Byte 4 is not read.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPHrvInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import util.ByteUtils;

public class HrvParser {

    private HrvParser() {
    }

    public static CRPHrvInfo parseHrv(byte[] value) {
        if (value == null || value.length < 6) {
            return null;
        }

        CRPHrvInfo crpHealthHrv = new CRPHrvInfo();

        byte[] time = new byte[4];
        System.arraycopy(value, 0, time, 0, 4);
        int timeMillis = ByteUtils.bytesToInt(time);
        // Multiplying by 1000L promotes the product to long, so second counts do not overflow int.
        crpHealthHrv.setDate(new Date(timeMillis * 1000L));

        int level = value[5];
        crpHealthHrv.setAtiveLevel(level);

        // With exactly 6 bytes the RR list is never set, and it stays at whatever CRPHrvInfo holds
        // by default.
        if (6 < value.length) {
            List<Integer> rriList = new ArrayList<>();
            for (int i = 6; i < value.length; i++) {
                // Bytes are added signed, so values above 127 become negative.
                rriList.add((int) value[i]);
            }

            crpHealthHrv.setRriList(rriList);
        }

        return crpHealthHrv;
    }
}
