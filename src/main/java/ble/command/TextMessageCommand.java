package ble.command;

import java.nio.charset.StandardCharsets;

/**
 * 文本消息命令构建器 (指令 0xE1): UTF-8 text, cut to what fits with an ellipsis as TextCommand does.
 */
public class TextMessageCommand {
    private TextMessageCommand() {}

    public static byte[] buildTextMessageCommand(String text) {
        if (text == null) {
            return null;
        }
        byte[] data = TextCommand.truncateWithEllipsis(text).getBytes(StandardCharsets.UTF_8);
        return PacketBuilder.buildPacket(0xE1, data);
    }
}
