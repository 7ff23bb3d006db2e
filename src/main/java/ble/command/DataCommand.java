/*
 * Builds the data query packet and a four-byte data-setting packet, and turns a response payload
 * into an int.
 */
package ble.command;

import util.ByteUtils;

/**
 * 数据命令构建器
 */
public class DataCommand {
    private DataCommand() {}

    public static int parseResultInt(byte[] data) {
        // Data that ByteUtils reports as empty reads as 0, the same result as a real zero value.
        if (ByteUtils.isEmpty(data)) {
            return 0;
        }
        return ByteUtils.bytesToInt(data);
    }

    public static byte[] buildDataQueryCommand() {
        return PacketBuilder.buildPacket(0x26, null);
    }

    public static byte[] buildDataCommand(int value) {
        return PacketBuilder.buildPacket(0x16, ByteUtils.toFourBytes(value));
    }
}
