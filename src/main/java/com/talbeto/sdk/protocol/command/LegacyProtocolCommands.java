/*
 * Provides the same three bind-group calls as NewProtocolCommands for older watches in group 0x01.
 * It reuses the DeviceCommands reply parsing for binding and the shared text builder for the text
 * command.
 */
package com.talbeto.sdk.protocol.command;

import com.talbeto.sdk.bean.TGBindResult;
import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.ResultProtocol;

/**
 * Bind-group commands of older watches: the same layout as {@link NewProtocolCommands} in
 * group 0x01.
 */
public class LegacyProtocolCommands {

    public static Protocol<TGBindResult> bindCommand(byte reserved) {
        // This protocol is built only to borrow its parseResult; the method never sends or returns
        // it.
        ResultProtocol<TGBindResult> bind = DeviceCommands.requestBind(reserved);
        return new ResultProtocol<TGBindResult>((byte) 0x01, (byte) 0x01) {
            @Override
            public byte[] buildFrame(int maxPacketSize, byte firstByte, byte secondByte) {
                // buildFrame is overridden, so the frame is always these six bytes whatever
                // maxPacketSize is.
                return new byte[]{firstByte, secondByte, (byte) 0xf3, 0, 0, reserved};
            }

            @Override
            public TGBindResult parseResult(byte[] payload) {
                return bind.parseResult(payload);
            }
        };
    }

    public static Protocol<Integer> textCommand(String text) {
        // Calls the package-private builder with group 0x01 instead of 0x0b, so the text payload
        // and reply parsing stay identical between the two.
        return NewProtocolCommands.textCommand((byte) 0x01, text);
    }

    public static Protocol<Void> switchCommand(boolean open) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x01, (byte) 0x02);
        // Open and closed are sent as 0xaa and 0x55 in the default buffer, not as 1 and 0.
        p.getDefaultBuffer().put((byte) (open ? 0xaa : 0x55));
        return p;
    }
}
