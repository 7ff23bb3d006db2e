/*
 * Plain request: buildPacket hands the caller's operation directly to the protocol, with no delay
 * or other change.
 */
package com.talbeto.sdk.request;

import com.talbeto.sdk.Device;
import com.talbeto.sdk.protocol.Protocol;

public class SimpleRequest<T> extends RequestBase<T> {


    public SimpleRequest(Device device, Protocol<T> protocol) {
        super(device, protocol);
    }

    @Override
    public byte[] buildPacket(int operation) {
        return protocol.createPacket(operation);
    }
}
