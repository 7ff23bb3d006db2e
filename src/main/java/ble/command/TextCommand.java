/*
 * Sends text under command 0x44: the text is cut to fit a UTF-8 byte budget and then prefixed with
 * a type byte; a separate 0x44 packet carries the single byte 0xFF.
 */
package ble.command;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * 文本命令构建器
 */
public class TextCommand {
    private TextCommand() {}

    public static String truncateWithEllipsis(String str) {
        // Subtracts each char's UTF-8 size from 120; when the budget reaches zero the text is cut
        // before that char and U+2026 appended, e.g. forty 3-byte chars keep 39 plus the ellipsis.
        int remaining = 120;
        int charCount = 0;
        for (int i = 0; i < str.length(); i++) {
            int bytes = str.substring(i, i + 1).getBytes(StandardCharsets.UTF_8).length;
            remaining -= bytes;
            if (remaining <= 0) {
                str = TextUtils.concat(str.substring(0, charCount), String.valueOf((char) 0x2026)).toString();
                break;
            }
            charCount++;
        }
        return str;
    }

    public static byte[] buildTextClearCommand() {
        return PacketBuilder.buildPacket(0x44, new byte[]{(byte) 0xFF});
    }

    public static byte[] buildTextCommand(byte type, String text) {
        byte[] raw = truncateWithEllipsis(text).getBytes(StandardCharsets.UTF_8);
        byte[] data = new byte[raw.length + 1];
        data[0] = type;
        System.arraycopy(raw, 0, data, 1, raw.length);
        return PacketBuilder.buildPacket(0x44, data);
    }
}
