/*
 * Builds a 0x7C packet carrying the given byte as its sole payload.
 */
package ble.command;

/**
 * 切换命令构建器
 */
public class ToggleCommand {
    private ToggleCommand() {}

    public static byte[] buildToggleCommand(byte value) {
        return PacketBuilder.buildPacket(0x7C, new byte[]{value});
    }
}
