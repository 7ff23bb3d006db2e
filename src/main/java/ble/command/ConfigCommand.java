/*
 * Builds configuration packets through PacketBuilder: one query with no payload, and four setters
 * that each send a single payload byte under their own command code.
 */
package ble.command;

/**
 * 配置命令构建器
 */
public class ConfigCommand {
    private ConfigCommand() {}

    public static byte[] buildConfigQueryCommand() {
        return PacketBuilder.buildPacket(0x37, null);
    }

    /**
     * 构建设置31命令 (指令 0x1F)
     */
    public static byte[] buildSetting31Command(int status) {
        // Negative statuses are clamped to 0; values above 255 are only cut down by the byte cast,
        // e.g. 300 is sent as 44.
        if (status <= 0) {
            status = 0;
        }
        return PacketBuilder.buildPacket(0x1F, new byte[]{(byte) status});
    }

    /**
     * 构建设置52命令 (指令 0x34)
     */
    public static byte[] buildSetting52Command(byte value) {
        return PacketBuilder.buildPacket(0x34, new byte[]{value});
    }

    /**
     * 构建设置54命令 (指令 0x36)
     */
    public static byte[] buildSetting54Command(byte value) {
        return PacketBuilder.buildPacket(0x36, new byte[]{value});
    }

    /**
     * 构建设置53命令 (指令 0x35)
     */
    public static byte[] buildSetting53Command(byte value) {
        return PacketBuilder.buildPacket(0x35, new byte[]{value});
    }
}
