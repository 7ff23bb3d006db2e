package ble.command;

/**
 * 字节值设置命令构建器 (指令 0x7E; the watch reports the value with reply 0x8D).
 */
public class ByteValueCommand {
    private ByteValueCommand() {}

    public static byte[] buildByteValueCommand(byte value) {
        return PacketBuilder.buildPacket(0x7E, new byte[]{value});
    }
}
