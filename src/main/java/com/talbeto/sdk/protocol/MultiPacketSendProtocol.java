package com.talbeto.sdk.protocol;

/**
 * Send a payload in numbered packets, each acknowledged by the device.
 */
public class MultiPacketSendProtocol extends AbstractProtocol.MultiPacketSendProtocol {

    public MultiPacketSendProtocol(byte firstByte, byte secondByte) {
        super(firstByte, secondByte);
    }
}
