package com.talbeto.sdk.protocol.command;

import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.ResultProtocol;

/**
 * Two one-byte values shown on the watch (the phone's GPS state during a workout).
 */
public class DisplayCommands {

    public static Protocol<Void> displayPairCommand(int first, int second) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x03, (byte) 0x35);
        p.allocateBuffer(2).put((byte) first).put((byte) second);
        return p;
    }
}
