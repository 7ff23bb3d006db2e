/*
 * Builds three request protocols on command byte 0xF0 that start, pause and stop workout mode;
 * start and pause pass an extra 1 that stop omits.
 */
package com.talbeto.sdk.command;

import com.talbeto.sdk.protocol.AbstractProtocol.ResultProtocol;

public class ControlCommands {

    public static ResultProtocol<Void> startWorkoutMode() {
        return new ResultProtocol<>((byte) 0xF0, (byte) 0x01, 1);
    }

    public static ResultProtocol<Void> stopWorkoutMode() {
        return new ResultProtocol<>((byte) 0xF0, (byte) 0x04);
    }

    public static ResultProtocol<Void> pauseWorkoutMode() {
        return new ResultProtocol<>((byte) 0xF0, (byte) 0x03, 1);
    }
}
