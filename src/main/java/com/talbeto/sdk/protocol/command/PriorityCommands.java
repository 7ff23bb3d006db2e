package com.talbeto.sdk.protocol.command;

import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.ResultProtocol;

/**
 * Stops the find-phone alert on the watch.
 */
public class PriorityCommands {

    public static Protocol<Void> setPriorityCommand() {
        return new ResultProtocol<>((byte) 0x03, (byte) 0x36);
    }
}
