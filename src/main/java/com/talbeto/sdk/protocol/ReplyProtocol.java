package com.talbeto.sdk.protocol;

/**
 * Send a command, then collect replies until the end reply arrives.
 *
 * @param <T> result type
 */
public abstract class ReplyProtocol<T> extends AbstractProtocol.ReplyProtocol<T> {

    public ReplyProtocol(byte firstByte, byte secondByte, int retryCount) {
        super(firstByte, secondByte, retryCount);
    }
}
