package ble.command;

import util.ByteUtils;

/**
 * 状态解析器: the first byte, 0 to 255, or -1 for an empty reply.
 */
public class StatusParser {
    private StatusParser() {}

    public static int parseStatus(byte[] data) {
        if (ByteUtils.isEmpty(data)) {
            return -1;
        }
        return ByteUtils.toUnsignedInt(data[0]);
    }
}
