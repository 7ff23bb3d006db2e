package ble.command;

/**
 * 状态查询命令构建器: status 0x2A (answered with reply 0x2A), watch face list 0xA6 (answered with
 * reply 0xA6).
 */
public class StatusCommand {
    private StatusCommand() {}

    public static byte[] buildStatusQueryCommand() {
        return PacketBuilder.buildPacket(0x2A, null);
    }

    public static byte[] buildWatchFaceListCommand() {
        return PacketBuilder.buildPacket(0xA6, null);
    }
}
