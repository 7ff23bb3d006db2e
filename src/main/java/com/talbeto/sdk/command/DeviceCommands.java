/*
 * Builds two send-only device commands, each reporting a retry count of 3: a fixed one with bytes
 * 0x03 and 0x00, and one whose second byte is the low eight bits of the given type.
 */
package com.talbeto.sdk.command;

import com.talbeto.sdk.protocol.Protocol;
import com.talbeto.sdk.protocol.SendOnlyProtocol;

public class DeviceCommands {
    public static Protocol<Void> getDefaultCommand() {
        return new SendOnlyProtocol((byte) 0x3, (byte) 0x00) {
            @Override
            public int getRetryCount() {
                return 3;
            }
        };
    }

    public static Protocol<Void> getTypedCommand(int type) {
        return new SendOnlyProtocol((byte) 0x4, (byte) type) {
            @Override
            public int getRetryCount() {
                return 3;
            }
        };
    }
}
