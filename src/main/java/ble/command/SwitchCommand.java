/*
 * Builds a 0x7D packet carrying the given byte as its only payload.
 */
package ble.command;

/**
 * 开关切换命令构建器
 */
public class SwitchCommand {
    private SwitchCommand() {}

    public static byte[] buildSwitchCommand(byte value) {
        return PacketBuilder.buildPacket(0x7D, new byte[]{value});
    }
}
