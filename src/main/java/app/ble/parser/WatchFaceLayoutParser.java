/*
 * Decodes a watch-face layout packet into CRPWatchFaceLayoutInfo. It reads three time-display
 * bytes, a two-byte text colour and a 32-byte background MD5 string. The bytes that remain after
 * those 37 choose between a square size with LZO compression, separate width and height with an
 * explicit compression type, or a 240×240 uncompressed default.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;

import util.ByteUtils;

public class WatchFaceLayoutParser {

    private WatchFaceLayoutParser() {
    }

    public static CRPWatchFaceLayoutInfo parseWatchFaceLayout(byte[] value) {
        // At least 5 header bytes plus 32 MD5 bytes are required; otherwise the method returns
        // null.
        if (ByteUtils.isEmpty(value) || value.length < 5 + 32) {
            return null;
        }

        CRPWatchFaceLayoutInfo layoutInfo = new CRPWatchFaceLayoutInfo();
        layoutInfo.setTimePosition(value[0]);
        layoutInfo.setTimeTopContent(value[1]);
        layoutInfo.setTimeBottomContent(value[2]);
        layoutInfo.setTextColor(ByteUtils.bytesToShort(value[3], value[4]));

        // The 32 bytes are the MD5's 32 hex characters, one byte each.
        byte[] fileNameArray = new byte[32];
        System.arraycopy(value, 5, fileNameArray, 0, 32);
        // Decodes with the platform default charset.
        String fileName = new String(fileNameArray);
        layoutInfo.setBackgroundPictureMd5(fileName);

        CRPWatchFaceLayoutInfo.CompressionType compressionType;
        // bytes left after the 5 header bytes and the 32-byte MD5
        int resolutionLength = value.length - 5 - 32;
        // Four extra bytes describe a square face: one size value is used for both height and
        // width, and likewise for the thumbnail.
        if (4 == resolutionLength) {
            int height = ByteUtils.bytesToShort(value[37], value[38]);
            int thumbnailHeight = ByteUtils.bytesToShort(value[39], value[40]);
            layoutInfo.setHeight(height);
            layoutInfo.setWidth(height);

            layoutInfo.setThumHeight(thumbnailHeight);
            layoutInfo.setThumWidth(thumbnailHeight);
            compressionType = CRPWatchFaceLayoutInfo.CompressionType.LZO;
        } else if (9 == resolutionLength) {
            int width = ByteUtils.bytesToShort(value[37], value[38]);
            int thumbnailWidth = ByteUtils.bytesToShort(value[39], value[40]);
            int height = ByteUtils.bytesToShort(value[41], value[42]);
            int thumbnailHeight = ByteUtils.bytesToShort(value[43], value[44]);
            compressionType =
                    CRPWatchFaceLayoutInfo.CompressionType.valueOf(ByteUtils.toUnsignedInt(value[45]));

            layoutInfo.setHeight(height);
            layoutInfo.setWidth(width);

            layoutInfo.setThumHeight(thumbnailHeight);
            layoutInfo.setThumWidth(thumbnailWidth);
        } else {
            // Any other length falls back to 240×240 with no thumbnail size set.
            layoutInfo.setHeight(240);
            layoutInfo.setWidth(240);
            compressionType = CRPWatchFaceLayoutInfo.CompressionType.ORIGINAL;
        }

        layoutInfo.setCompressionType(compressionType);
        return layoutInfo;
    }
}
