package com.talbeto.sdk.protocol;

/**
 * Send a command, wait for the reply with the same two header bytes, parse it.
 *
 * @param <T> result type
 */
public class ResultProtocol<T> extends AbstractProtocol.ResultProtocol<T> {

    public ResultProtocol(byte firstByte, byte secondByte) {
        super(firstByte, secondByte);
    }

    public ResultProtocol(byte firstByte, byte secondByte, int retryCount) {
        super(firstByte, secondByte, retryCount);
    }

    public ResultProtocol(int command) {
        super(command);
    }
}
