/*
 * Builds single-byte packets under command 0x5A; the on and off helpers send payload 1 and 0
 * through the shared builder.
 */
package ble.command;

public class EnableCommand {
    private EnableCommand() {}

    public static byte[] buildEnableCommand(byte value) {
        return PacketBuilder.buildPacket(0x5A, new byte[]{value});
    }

    public static byte[] buildEnableOnCommand() {
        return buildEnableCommand((byte) 1);
    }

    public static byte[] buildEnableOffCommand() {
        return buildEnableCommand((byte) 0);
    }
}
