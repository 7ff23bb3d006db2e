/*
 * Checks null and length directly rather than through ByteUtils, and returns the raw signed first
 * byte.
 */
package ble.command;

/**
 * 第一个字节读取器
 * 数据为空时返回 -1
 */
public class FirstByteReader {
    private FirstByteReader() {}

    public static byte readFirstByte(byte[] data) {
        if (data != null && data.length > 0) {
            return data[0];
        }
        return -1;
    }
}
