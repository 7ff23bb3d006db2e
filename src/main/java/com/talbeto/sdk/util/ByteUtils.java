package com.talbeto.sdk.util;

import java.nio.charset.StandardCharsets;

/**
 * Byte helpers used by the protocols and dial files. Multi-byte values are little-endian, the order
 * every frame on the wire uses.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static byte[] toBytes(int value) {
        return new byte[]{(byte) value, (byte) (value >> 8), (byte) (value >> 16), (byte) (value >> 24)};
    }

    public static byte[] toBytes(short value) {
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    /**
     * UTF-8 bytes of the text; null gives an empty array.
     */
    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads an unsigned little-endian int of length bytes (1 to 4) starting at offset.
     */
    public static int readInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    /**
     * Reads a four-byte little-endian int at offset; bytes past the end read as 0.
     */
    public static int toInt(byte[] data, int offset) {
        int value = 0;
        for (int i = 3; i >= 0; i--) {
            int b = offset + i < data.length ? data[offset + i] & 0xFF : 0;
            value = (value << 8) | b;
        }
        return value;
    }

    /**
     * Copies length bytes from offset as lower-case hex text, the form the bind random data takes.
     */
    public static String subBytes(byte[] data, int offset, int length) {
        int end = Math.min(data.length, offset + length);
        byte[] part = new byte[Math.max(0, end - offset)];
        System.arraycopy(data, offset, part, 0, part.length);
        return toHex(part).toLowerCase();
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * Cuts the text so its UTF-8 form is at most maxBytes long, never splitting a character.
     */
    public static String truncate(String text, int maxBytes) {
        if (text == null) {
            return "";
        }
        if (text.getBytes(StandardCharsets.UTF_8).length <= maxBytes) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        int size = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            int n = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8).length;
            if (size + n > maxBytes) {
                break;
            }
            sb.appendCodePoint(cp);
            size += n;
            i += Character.charCount(cp);
        }
        return sb.toString();
    }

    /**
     * Masks private text (names, numbers) for the watch: each byte is XORed with a rolling key. The
     * same call restores the original.
     */
    public static byte[] encrypt(byte[] data) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ (0x5A + i));
        }
        return out;
    }
}
