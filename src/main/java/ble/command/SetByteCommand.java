/*
 * Builds a 0x1B packet whose single payload byte is the value's low eight bits.
 */
package ble.command;

/**
 * 设置字节类命令构建器
 */
public class SetByteCommand {
    private SetByteCommand() {}

    public static byte[] buildSetByteCommand(int value) {
        return PacketBuilder.buildPacket(0x1B, new byte[]{(byte) value});
    }
}
