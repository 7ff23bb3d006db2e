package ble.command;

/**
 * 开关设置命令构建器 (指令 0x1D, read back with reply 0x2D).
 */
public class BooleanSettingCommand {
    private BooleanSettingCommand() {}

    public static byte[] buildBooleanSettingCommand(boolean enabled) {
        return PacketBuilder.buildPacket(0x1D, new byte[]{(byte) (enabled ? 1 : 0)});
    }
}
