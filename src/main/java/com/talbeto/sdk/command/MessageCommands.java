/*
 * Builds outgoing commands under main type 5: a mode setting, a location, a text notification and
 * a contact entry. Text and contact strings are truncated and encoded as UTF-8. They are then
 * packed behind single-byte length fields into a payload for a multi-packet send. The location is
 * written directly into the send-only protocol's default buffer.
 */
package com.talbeto.sdk.command;

import android.location.Location;
import android.text.TextUtils;

import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.SendOnlyProtocol;
import com.talbeto.sdk.protocol.MultiPacketSendProtocol;
import com.talbeto.sdk.protocol.ResultProtocol;
import com.talbeto.sdk.util.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class MessageCommands {

    public static Protocol<Void> getSetModeCommand(byte mode) {
        return new ResultProtocol<Void>((byte) 0x5, (byte) 0x2) {
            @Override
            public byte[] buildFrame(int id, byte mainType, byte subType) {
                // The frame is only main type, sub type and the mode byte. The id argument is
                // unused.
                return new byte[]{mainType, subType, mode};
            }
        };
    }

    public static Protocol<Void> getLocationCommand(Location location, int type) {
        SendOnlyProtocol protocol = new SendOnlyProtocol((byte) 0x5, (byte) 0x05);
        ByteBuffer buffer = protocol.getDefaultBuffer();
        // Little-endian layout: a type byte (low eight bits), longitude and then latitude as
        // 8-byte doubles, and a trailing zero byte, 18 bytes in all.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.put((byte) (type & 0xFF));
        buffer.putDouble(location.getLongitude());
        buffer.putDouble(location.getLatitude());
        buffer.put((byte) 0);
        return protocol;
    }

    public static Protocol<Void> getTextCommand(String title, String mther, String content, int type) {
        MultiPacketSendProtocol protocol =
                new MultiPacketSendProtocol((byte) 0x5, (byte) 0x03);
        // TextUtils.isEmpty treats null and an empty string alike, producing a zero-length field.
        byte[] t = TextUtils.isEmpty(title) ? new byte[0] : ByteUtils.truncate(title, 255).getBytes(StandardCharsets.UTF_8);
        byte[] m = TextUtils.isEmpty(mther) ? new byte[0] : ByteUtils.truncate(mther, 255).getBytes(StandardCharsets.UTF_8);
        byte[] c = TextUtils.isEmpty(content) ? new byte[0] : ByteUtils.truncate(content, 255).getBytes(StandardCharsets.UTF_8);
        // The four header bytes list type, then the content, mther and title lengths, but the
        // bodies follow as title, mther, content. Title "Hi" and content "abc" give type, 3, 0, 2,
        // then five text bytes.
        ByteBuffer buffer = ByteBuffer.allocate(t.length + m.length + c.length + 4);
        buffer.put((byte) type);
        buffer.put((byte) c.length);
        buffer.put((byte) m.length);
        buffer.put((byte) t.length);
        if (t.length > 0) {
            buffer.put(t);
        }
        if (m.length > 0) {
            buffer.put(m);
        }
        if (c.length > 0) {
            buffer.put(c);
        }
        protocol.setPayload(buffer.array());
        return protocol;
    }

    public static Protocol<Void> getContactCommand(String name, String num, boolean keySync) {
        MultiPacketSendProtocol protocol =
                new MultiPacketSendProtocol((byte) 0x5, (byte) 0x01);
        byte[] nameBytes = TextUtils.isEmpty(name) ? new byte[0] : ByteUtils.truncate(name, 64).getBytes(StandardCharsets.UTF_8);
        // Encryption runs only with keySync and a non-empty value. The length byte written below
        // is the length of the encrypted bytes.
        if (keySync && !TextUtils.isEmpty(name)) {
            nameBytes = ByteUtils.encrypt(nameBytes);
        }
        byte[] numberBytes = TextUtils.isEmpty(num) ? new byte[0] : ByteUtils.truncate(num, 64).getBytes(StandardCharsets.UTF_8);
        if (keySync && !TextUtils.isEmpty(num)) {
            numberBytes = ByteUtils.encrypt(numberBytes);
        }
        // Payload: name length, number length, then the name bytes and the number bytes.
        ByteBuffer buffer = ByteBuffer.allocate(nameBytes.length + numberBytes.length + 2);
        buffer.put((byte) nameBytes.length);
        buffer.put((byte) numberBytes.length);
        if (nameBytes.length > 0) {
            buffer.put(nameBytes);
        }
        if (numberBytes.length > 0) {
            buffer.put(numberBytes);
        }
        protocol.setPayload(buffer.array());
        return protocol;
    }
}
