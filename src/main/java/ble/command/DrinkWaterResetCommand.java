/*
 * Returns a 0x77 packet with an empty payload, the same bytes as the drink-water query packet.
 */
package ble.command;

/**
 * 喝水报警重置命令构建器
 */
public class DrinkWaterResetCommand {
    private DrinkWaterResetCommand() {}

    public static byte[] buildDrinkWaterResetCommand(byte enable, boolean clear) {
        return PacketBuilder.buildPacket(0x77, new byte[]{});
    }
}
