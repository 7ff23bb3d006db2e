/*
 * Waits before sending when the device enables command delay, sleeping for the device's delay in
 * milliseconds and then sending as RequestBase does; buildPacket passes the operation to the
 * protocol unchanged.
 */
package com.talbeto.sdk.request;

import com.talbeto.sdk.Device;
import com.talbeto.sdk.exception.TGException;
import com.talbeto.sdk.protocol.Protocol;

public class DelayedRequest<T> extends RequestBase<T> {


    public DelayedRequest(Device device, Protocol<T> protocol) {
        super(device, protocol);
    }

    @Override
    public int sendCommand(int operation) throws TGException {
        if (device.isCommandDelayEnabled()) {
            try {
                Thread.sleep(device.getCommandDelay());
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return super.sendCommand(operation);
    }

    @Override
    public byte[] buildPacket(int operation) {
        return protocol.createPacket(operation);
    }
}
