/*
 * Request whose buildPacket ignores the operation argument and always asks the protocol for the
 * packet of operation 0x14.
 */
package com.talbeto.sdk.request;

import androidx.annotation.NonNull;

import com.talbeto.sdk.Device;
import com.talbeto.sdk.protocol.Protocol;

public class PacketRequest<T> extends RequestBase<T> {

    public PacketRequest(Device device, @NonNull Protocol<T> protocol) {
        super(device, protocol);
    }

    @Override
    public byte[] buildPacket(int operation) {
        return protocol.createPacket(0x14);
    }
}
