package ble.command;

/**
 * 血压数据请求命令构建器: asks the watch for one packet of the history series (reply 0x3D) by index.
 */
public class BloodPressureCommandBuilder {
    private BloodPressureCommandBuilder() {}

    public static byte[] buildNextCommand(byte index) {
        return PacketBuilder.buildPacket(0x3D, new byte[]{index});
    }
}
