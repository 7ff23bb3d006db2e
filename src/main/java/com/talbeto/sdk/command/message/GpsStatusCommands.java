package com.talbeto.sdk.command.message;

import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.ResultProtocol;

/**
 * The phone's GPS state and signal strength for the watch.
 */
public class GpsStatusCommands {

    public static Protocol<Void> create(int state, int strength) {
        ResultProtocol<Void> p = new ResultProtocol<>((byte) 0x05, (byte) 0x06);
        p.allocateBuffer(2).put((byte) state).put((byte) strength);
        return p;
    }
}
