package com.talbeto.sdk.command.message;

import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.ResultProtocol;

/**
 * Asks the watch about a file kind; the reply's byte 2 is the status (2 = ready / written).
 */
public class FileStatusCommands {

    public static Protocol<Integer> queryFileStatus(int fileType, int operateType) {
        ResultProtocol<Integer> p = new ResultProtocol<Integer>((byte) 0x0c, (byte) 0x05) {
            @Override
            public Integer parseResult(byte[] payload) {
                return payload.length > 2 ? payload[2] & 0xFF : 0;
            }
        };
        p.allocateBuffer(2).put((byte) fileType).put((byte) operateType);
        return p;
    }
}
