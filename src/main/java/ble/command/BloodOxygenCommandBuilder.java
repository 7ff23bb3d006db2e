package ble.command;

/**
 * 血氧数据请求命令构建器: asks the watch for one packet of a history series by index. The day
 * series (reply 0x3C) and the accumulated series (reply 0x3E) are requested with their own ids.
 */
public class BloodOxygenCommandBuilder {
    private BloodOxygenCommandBuilder() {}

    public static byte[] buildNextCommand(byte index) {
        return PacketBuilder.buildPacket(0x3C, new byte[]{index});
    }

    public static byte[] buildAccumulatedCommand(byte index) {
        return PacketBuilder.buildPacket(0x3E, new byte[]{index});
    }
}
