package util;

/**
 * Byte helpers of the watch protocol code. Multi-byte values are big-endian (high byte first),
 * except {@link #intToBytes(int)}, which is little-endian.
 */
public final class ByteUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteUtils() {
    }

    public static boolean isEmpty(byte[] data) {
        return data == null || data.length == 0;
    }

    public static byte[] allocate(int size) {
        return new byte[size];
    }

    /** A byte read as 0..255. */
    public static int toUnsignedInt(byte b) {
        return b & 0xFF;
    }

    /** Two bytes, high byte first, as 0..65535. */
    public static int bytesToShort(byte high, byte low) {
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    /** Up to four bytes, high byte first, as an int. */
    public static int bytesToInt(byte[] data) {
        int value = 0;
        for (int i = 0; i < data.length && i < 4; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    /** Three bytes, high byte first. */
    public static int threeBytesToInt(byte[] data) {
        return ((data[0] & 0xFF) << 16) | ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
    }

    /** Up to eight bytes, high byte first, as an unsigned value. */
    public static long bytesToLong(byte[] data) {
        long value = 0;
        for (int i = 0; i < data.length && i < 8; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    /** The four bytes of [value], low byte first. */
    public static byte[] intToBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    /** The low four bytes of [value], high byte first. */
    public static byte[] toFourBytes(long value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /** The low two bytes of [value], high byte first. */
    public static byte[] toTwoBytes(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte charToByte(char c) {
        return (byte) c;
    }

    public static String toHexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(HEX[(b >> 4) & 0x0F]).append(HEX[b & 0x0F]);
        }
        return sb.toString();
    }
}
