package ble.command;

/**
 * 开关状态命令构建器 (指令 0x18, read back with reply 0x28).
 */
public class SwitchStateCommand {
    private SwitchStateCommand() {}

    public static byte[] buildSwitchStateCommand(boolean enabled) {
        return PacketBuilder.buildPacket(0x18, new byte[]{(byte) (enabled ? 1 : 0)});
    }
}
