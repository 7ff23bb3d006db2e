/*
 * Two of its public calls hand off to DeviceCommands. Only the text command is built here, and its
 * package-private form also serves LegacyProtocolCommands, which passes group 0x01.
 */
package com.talbeto.sdk.protocol.command;

import com.talbeto.sdk.bean.TGBindResult;
import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.ResultProtocol;

import java.nio.charset.StandardCharsets;

/**
 * Bind-group commands (0x0B) of watches on the new protocol.
 */
public class NewProtocolCommands {

    public static Protocol<TGBindResult> bindCommand(byte reserved) {
        return DeviceCommands.requestBind(reserved);
    }

    /**
     * Sends the authentication text; the reply's byte 2 is the result (0 = accepted).
     */
    public static Protocol<Integer> textCommand(String text) {
        return textCommand((byte) 0x0b, text);
    }

    public static Protocol<Void> switchCommand(boolean open) {
        return DeviceCommands.setBindSwitch(open);
    }

    static Protocol<Integer> textCommand(byte group, String text) {
        ResultProtocol<Integer> p = new ResultProtocol<Integer>(group, (byte) 0x07) {
            @Override
            public Integer parseResult(byte[] payload) {
                // A reply of two bytes or fewer gives -1, which cannot clash with a real status
                // byte in the range 0-255.
                return payload.length > 2 ? payload[2] & 0xFF : -1;
            }
        };
        byte[] bytes = text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
        // The text is cut to 255 bytes so its length fits the single prefix byte. For example, 300
        // UTF-8 bytes send only 255, which can split a multi-byte character at the end.
        int n = Math.min(bytes.length, 255);
        // The buffer is sized as one length byte plus the kept text bytes.
        p.allocateBuffer(n + 1).put((byte) n).put(bytes, 0, n);
        return p;
    }
}
