/*
 * Returns the first response byte as a signed int, or -1 when ByteUtils reports the data empty.
 */
package ble.command;

import util.ByteUtils;

/**
 * 第一个字节解析器
 * 用于解析响应数据中的第一个字节
 */
public class FirstByteParser {
    private FirstByteParser() {}

    public static int parseFirstByte(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return -1;
        }
        // Sign-extended, so bytes 0x80 to 0xFF come back negative.
        return data[0];
    }
}
