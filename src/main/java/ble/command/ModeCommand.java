/*
 * Builds a 0x3B packet whose payload is the fixed byte 4 followed by the given value.
 */
package ble.command;

/**
 * 模式命令构建器
 */
public class ModeCommand {
    private ModeCommand() {}

    public static byte[] buildModeCommand(byte value) {
        return PacketBuilder.buildPacket(0x3B, new byte[]{4, value});
    }
}
