/*
 * Builds the frame protocols that write and read the contact list. setContactsCommand serializes
 * in getPayload: a 0 byte, a count byte, then each contact. getContactsCommand sends a single 0
 * byte and parses the reply from index 12. text and read both call ByteUtils.encrypt when the flag
 * is set, so the same masking call handles both encoding and decoding, and the flag must match on
 * both sides.
 */
package com.talbeto.sdk.protocol.command;

import com.talbeto.sdk.bean.TGContacts;
import com.talbeto.sdk.protocol.FrameProtocol;
import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.util.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Frequent contacts, sent and read as data frames 23 and 24. Each contact is
 * nameLength(1) + numberLength(1) + name + number; with the platform flag both texts are masked
 * with {@link ByteUtils#encrypt(byte[])}.
 */
public class ContactCommands {

    public static Protocol<Integer> setContactsCommand(List<TGContacts> contacts, boolean encrypt) {
        return new FrameProtocol<Integer>((short) 23) {
            @Override
            public byte[] getPayload() {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                List<TGContacts> list = contacts == null ? new ArrayList<>() : contacts;
                out.write(0);
                // write(int) keeps only the low 8 bits, so the count and each name and number
                // length go out as one byte each.
                out.write(list.size());
                for (TGContacts c : list) {
                    byte[] name = text(c.getName(), encrypt);
                    byte[] num = text(c.getPhoneNum(), encrypt);
                    out.write(name.length);
                    out.write(num.length);
                    out.write(name, 0, name.length);
                    out.write(num, 0, num.length);
                }
                return out.toByteArray();
            }

            @Override
            public Integer parseResult(byte[] bytes) {
                // The status is the byte at index 11 of the reply, so the reply must be at least
                // 12 bytes long.
                return bytes[11] & 0xff;
            }
        };
    }

    public static Protocol<List<TGContacts>> getContactsCommand(boolean encrypt) {
        return new FrameProtocol<List<TGContacts>>((short) 24) {
            @Override
            public byte[] getPayload() {
                return new byte[]{0};
            }

            @Override
            public List<TGContacts> parseResult(byte[] bytes) {
                List<TGContacts> list = new ArrayList<>();
                // Contact data starts at index 12 with the count byte. For example, bytes 1, 3, 2
                // at indexes 12-14 describe one contact with a three-byte name and a two-byte
                // number.
                int pos = 12;
                int count = bytes[pos++] & 0xff;
                // The loop stops early when fewer than two bytes remain for the next pair of
                // lengths, so a short reply yields fewer contacts than the count says.
                for (int i = 0; i < count && pos + 2 <= bytes.length; i++) {
                    int nameLen = bytes[pos++] & 0xff;
                    int numLen = bytes[pos++] & 0xff;
                    TGContacts c = new TGContacts();
                    c.setName(read(bytes, pos, nameLen, encrypt));
                    pos += nameLen;
                    c.setPhoneNum(read(bytes, pos, numLen, encrypt));
                    pos += numLen;
                    list.add(c);
                }
                return list;
            }
        };
    }

    private static byte[] text(String s, boolean encrypt) {
        // Null becomes empty text, and truncate with a limit of 64 runs before the UTF-8 encoding.
        byte[] b = ByteUtils.truncate(s == null ? "" : s, 64).getBytes(StandardCharsets.UTF_8);
        return encrypt ? ByteUtils.encrypt(b) : b;
    }

    private static String read(byte[] bytes, int pos, int len, boolean encrypt) {
        // The length is clamped to the bytes left after pos, so a name or number cut short by the
        // end of the reply gives a shorter string.
        byte[] b = new byte[Math.max(0, Math.min(len, bytes.length - pos))];
        System.arraycopy(bytes, pos, b, 0, b.length);
        return new String(encrypt ? ByteUtils.encrypt(b) : b, StandardCharsets.UTF_8);
    }
}
