/*
 * Request that carries no traffic: sendCommand, writeDataChecked and start throw
 * IllegalStateException, and buildPacket returns an empty array, so only the rest of RequestBase's
 * behaviour can be used.
 */
package com.talbeto.sdk.request;

import androidx.annotation.NonNull;

import com.talbeto.sdk.Device;
import com.talbeto.sdk.protocol.Protocol;

public class EmptyRequest<T> extends RequestBase<T> {


    public EmptyRequest(Device device, @NonNull Protocol<T> protocol) {
        super(device, protocol);
    }

    @Override
    public int sendCommand(int operation) {
        throw new IllegalStateException("do not call the method");
    }

    @Override
    public int writeDataChecked(byte[] data, boolean crcLite) {
        throw new IllegalStateException("do not call the method");
    }

    @Override
    public byte[] buildPacket(int operation) {
        return new byte[0];
    }

    @Override
    public void start() {
        throw new IllegalStateException("do not call the method");
    }
}
