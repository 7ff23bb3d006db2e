/*
 * Builds a flag query packet with no payload (0x32) and a one-byte flag setter packet (0x33).
 */
package ble.command;

/**
 * 标志命令构建器
 */
public class FlagCommand {
    private FlagCommand() {}

    public static byte[] buildFlagQueryCommand() {
        return PacketBuilder.buildPacket(0x32, null);
    }

    public static byte[] buildFlagSetCommand(byte value) {
        return PacketBuilder.buildPacket(0x33, new byte[]{value});
    }
}
