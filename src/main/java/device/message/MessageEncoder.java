/*
 * Turns a CRPMessageInfo into a 0x41 packet: the text is normalized, cut to a UTF-8 byte limit
 * chosen by message type and screen flags, then prefixed with a one-byte type code from
 * MessageTypeMapper before PacketBuilder wraps it.
 */
package device.message;

import android.text.TextUtils;

import com.crrepa.ble.conn.bean.CRPMessageInfo;

import java.nio.charset.StandardCharsets;

import text.TextNormalizer;

import ble.command.PacketBuilder;

/**
 * 消息编码：规范化、按屏幕容量截断（UTF-8 字节），并构造消息包。
 */
public class MessageEncoder {

    private MessageEncoder() {
    }

    /**
     * 按 UTF-8 字节数截断文本，超限时追加省略号。
     * @param text        原始文本
     * @param maxBytes    字节上限
     * @return 截断后的文本
     */
    public static String truncateUtf8(String text, int maxBytes) {
        // remain counts down the byte budget and count is the number of characters kept so far; a
        // character that brings remain to exactly zero is also dropped, so "abc" with maxBytes 3
        // gives "ab…".
        int remain = maxBytes;
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            String next = text.substring(i, i + 1);
            remain -= next.getBytes(StandardCharsets.UTF_8).length;
            if (remain <= 0) {
                return (String) TextUtils.concat(
                                text.substring(0, count),
                                String.valueOf('…'));
            }
            count++;
        }
        // Reached only when the whole text fits; empty text comes back unchanged.
        return text;
    }

    /**
     * 按消息类型与屏幕能力决定最大字节数并截断。
     */
    public static String truncateForScreen(String text, int type, boolean hs,  boolean sm) {
        int max;
        // Type 0 gets 38 bytes whatever the flags; hs is tested before sm, so hs wins when both
        // are set.
        if (type == 0) {
            max = 38;
        } else if (hs) {
            max = 180;
        } else if (sm) {
            max = 92;
        } else {
            max = 230;
        }
        return truncateUtf8(text, max);
    }

    /**
     * 构造仅含 0xFF 的消息包。
     * @return 消息包数据
     */
    public static byte[] buildEmptyPacket() {
        byte[] data = new byte[1];
        data[0] = (byte) 0xFF;
        return PacketBuilder.buildPacket(0x41, data);
    }

    /**
     * 将 {@link CRPMessageInfo} 编码为待发送的消息包。
     * @param info 消息信息
     * @return 消息包数据，信息无效时返回 null
     */
    public static byte[] encodeMessage(CRPMessageInfo info) {
        if (info == null) {
            return null;
        }
        String content = info.getMessage();
        int type = info.getType();
        // Empty content or a negative type also yields null.
        if (!TextUtils.isEmpty(content) && type >= 0) {
            int versionCode = info.getVersionCode();
            boolean hs = info.isHs();
            boolean sm = info.isSmallScreen();
            String convert = truncateForScreen(TextNormalizer.normalize(content), type, hs, sm);

            byte[] contentBytes = convert.getBytes(StandardCharsets.UTF_8);

            byte[] extra = new byte[contentBytes.length + 1];
            // The payload is one type byte followed by the content bytes; versionCode picks the
            // mapping, so type 34 becomes 0x4 from version 161 on.
            extra[0] = (byte) (MessageTypeMapper.mapType(type, versionCode) & 0xFF);
            System.arraycopy(contentBytes, 0, extra, 1, contentBytes.length);

            return PacketBuilder.buildPacket(0x41, extra);

        } else {
            return null;
        }
    }
}
