/*
 * Builds the 0x84 query packet, which carries no payload.
 */
package ble.command;

/**
 * 查询命令构建器
 */
public class QueryCommand {
    private QueryCommand() {}

    public static byte[] buildQueryCommand() {
        return PacketBuilder.buildPacket(0x84, null);
    }
}
