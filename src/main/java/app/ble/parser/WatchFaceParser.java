/*
 * Decodes watch-face packets into CRPSupportWatchFaceInfo, CRPWatchFaceListInfo or a plain index.
 * Each static method reads a fixed byte layout on its own and keeps no state between calls.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPSupportWatchFaceInfo;
import com.crrepa.ble.conn.bean.CRPWatchFaceListInfo;

import java.util.ArrayList;
import java.util.List;

import util.ByteUtils;
import logging.Logger;
public class WatchFaceParser {

    private WatchFaceParser() {
    }

    public static CRPSupportWatchFaceInfo parseWatchFaceSupport(byte[] value) {
        if (value == null || value.length < 2) {
            return null;
        }

        // The first two bytes form the template value, and every later byte is one watch-face id,
        // added signed.
        int templates = ByteUtils.bytesToShort(value[0], value[1]);
        Logger.info("watch face index: " + templates);
        List<Integer> watchFaces = new ArrayList<>();
        for (int i = 2; i < value.length; i++) {
            watchFaces.add((int) value[i]);
        }

        return new CRPSupportWatchFaceInfo(templates, watchFaces);
    }

    public static CRPWatchFaceListInfo parseWatchFaceList(byte[] value) {
        if (value == null || value.length < 2) {
            return null;
        }

        // Byte 0 is skipped, and the count comes from byte 1 as it stands rather than from the
        // number of entries parsed.
        int faceCount = ByteUtils.toUnsignedInt(value[1]);
        List<CRPWatchFaceListInfo.WatchFaceBean> watchFaceBeans = new ArrayList<>();

        // Entries are 4 bytes each from index 2, and a partial entry at the end is dropped.
        // Example: 10 bytes give entries at 2 and 6.
        for (int i = 2; i + 3 < value.length; i += 4) {
            byte faceId = value[i];
            // The name is built from a single byte.
            String facName = new String(new byte[]{value[i + 1]});
            int versionCode = ByteUtils.bytesToShort(value[i + 3], value[i + 2]);
            watchFaceBeans.add(new CRPWatchFaceListInfo.WatchFaceBean(faceId, facName, versionCode));
        }

        return new CRPWatchFaceListInfo(faceCount, watchFaceBeans);
    }

    public static int parseWatchFaceIndex(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return -1;
        } else {
            // Returned as a signed byte, so values above 0x7F come back negative.
            return value[0];
        }
    }
}
