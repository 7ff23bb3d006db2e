/*
 * Builds a 0x59 packet carrying one byte; values outside the byte range keep only their low eight
 * bits.
 */
package ble.command;

/**
 * 设置单字节设置命令构建器
 */
public class SetByteSettingCommand {
    private SetByteSettingCommand() {}

    public static byte[] buildSetByteSettingCommand(int value) {
        return PacketBuilder.buildPacket(0x59, new byte[]{(byte) value});
    }
}
