/*
 * Request for a protocol that isn't supported: execute sends nothing, logs the protocol's name and
 * reports a TGException.notSupport failure to the callback.
 */
package com.talbeto.sdk.request;

import androidx.annotation.NonNull;

import com.talbeto.sdk.Device;
import com.talbeto.sdk.TGCallback;
import com.talbeto.sdk.TGLogger;
import com.talbeto.sdk.exception.TGException;
import com.talbeto.sdk.protocol.Protocol;

public class UnsupportedRequest<T> extends RequestBase<T> {


    public UnsupportedRequest(Device device, @NonNull Protocol<T> protocol) {
        super(device, protocol);
    }

    @Override
    public byte[] buildPacket(int operation) {
        return new byte[0];
    }

    @Override
    public void execute(TGCallback<T> callback) {
        String msg = "This feature is not supported:" + protocol.getName();
        TGLogger.e(msg);
        // With a null callback the failure is only logged.
        if (callback != null) {
            callback.onFailure(TGException.notSupport(msg));
        }
    }
}
