// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

/**
 * Layout of the custom (picture) watch face: where the time sits, what is shown above and below
 * it, the text colour (ARGB), the MD5 of the background picture, the sizes of the picture and its
 * thumbnail, and how the picture must be compressed for the transfer.
 */
public class CRPWatchFaceLayoutInfo {

    public enum CompressionType {
        ORIGINAL(0),
        LZO(1);

        private final int value;

        CompressionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * The type the watch names by number; an unknown number keeps the picture uncompressed.
         */
        public static CompressionType valueOf(int value) {
            for (CompressionType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return ORIGINAL;
        }
    }

    private int timePosition;
    private int timeTopContent;
    private int timeBottomContent;
    private int textColor;
    private String backgroundPictureMd5;
    private int width;
    private int height;
    private int thumWidth;
    private int thumHeight;
    private CompressionType compressionType = CompressionType.ORIGINAL;

    public int getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(int timePosition) {
        this.timePosition = timePosition;
    }

    public int getTimeTopContent() {
        return timeTopContent;
    }

    public void setTimeTopContent(int timeTopContent) {
        this.timeTopContent = timeTopContent;
    }

    public int getTimeBottomContent() {
        return timeBottomContent;
    }

    public void setTimeBottomContent(int timeBottomContent) {
        this.timeBottomContent = timeBottomContent;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getBackgroundPictureMd5() {
        return backgroundPictureMd5;
    }

    public void setBackgroundPictureMd5(String backgroundPictureMd5) {
        this.backgroundPictureMd5 = backgroundPictureMd5;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getThumWidth() {
        return thumWidth;
    }

    public void setThumWidth(int thumWidth) {
        this.thumWidth = thumWidth;
    }

    public int getThumHeight() {
        return thumHeight;
    }

    public void setThumHeight(int thumHeight) {
        this.thumHeight = thumHeight;
    }

    public CompressionType getCompressionType() {
        return compressionType;
    }

    public void setCompressionType(CompressionType compressionType) {
        this.compressionType = compressionType;
    }
}
