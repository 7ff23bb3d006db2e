package ble.command;

/**
 * On/off reply parser (reply 0x28): true only when the first byte is exactly 0x01.
 */
public class BoolStateParser {
    private BoolStateParser() {}

    public static boolean parseFlag(byte[] data) {
        return data != null && data.length > 0 && data[0] == 0x01;
    }
}
