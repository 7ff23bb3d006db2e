package ble.command;

/**
 * 单字节设置命令构建器: query 0x2E (answered with reply 0x2E), set 0x1E.
 */
public class ByteCommand {
    private ByteCommand() {}

    public static byte[] buildByteQueryCommand() {
        return PacketBuilder.buildPacket(0x2E, null);
    }

    public static byte[] buildByteCommand(byte value) {
        return PacketBuilder.buildPacket(0x1E, new byte[]{value});
    }
}
