/*
 * Parses a version reply: the first two bytes give the main version, and a reply of exactly four
 * bytes also updates subVersion from bytes 2 and 3.
 */
package ble.dfu;

import util.ByteUtils;

/**
 * 设备版本读取
 */
public class VersionReader {
    public int subVersion = 0;
    public byte[] data;

    public VersionReader(byte[] data) {
        this.data = data;
    }

    /**
     * 返回上次解析时由第 3、4 字节得到的版本值
     */
    public int getSubVersion() {
        return subVersion;
    }

    /**
     * 解析前两个字节得到的版本值，数据不足两字节时返回 -1
     */
    public int parseVersion() {
        if (data == null || data.length < 2) {
            return -1;
        }
        // Other lengths leave subVersion at its previous value, 0 until a four-byte reply is
        // parsed, so parseVersion must run before getSubVersion.
        if (data.length == 4) {
            subVersion = ByteUtils.bytesToShort(data[2], data[3]);
        }
        return ByteUtils.bytesToShort(data[0], data[1]);
    }
}
