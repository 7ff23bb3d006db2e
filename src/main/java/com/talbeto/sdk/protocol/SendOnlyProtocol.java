/*
 * Sends one packet made of the two-byte header plus, if a buffer was allocated, its whole backing
 * array, and treats the send as complete without waiting for a reply. getSendState, given the
 * packet that went out, returns 2056 for the first matching packet and 0 afterwards; onResponse
 * only logs and returns 0, and the result is always null.
 */
package com.talbeto.sdk.protocol;

import com.talbeto.sdk.TGLogger;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import cleanup.ProtocolReleaser;

/**
 * 发送后直接返回成功的协议实现。
 * <p>只发送数据，不处理回复，无返回值。</p>
 *
 * @see Protocol
 */
public class SendOnlyProtocol implements Protocol<Void> {
    private final byte firstByte;
    private final byte secondByte;
    private final int retryCount;
    /**
     * Set by the first matching getSendState call; later calls return 0.
     */
    public boolean sent = false;
    private ByteBuffer buffer;

    /**
     * 构造发送后即成功的协议。
     *
     * @param firstByte  命令包第一个字节
     * @param secondByte 命令包第二个字节
     */
    public SendOnlyProtocol(byte firstByte, byte secondByte) {
        this(firstByte, secondByte, 2);
    }

    /**
     * 构造发送后即成功的协议。
     *
     * @param firstByte  命令包第一个字节
     * @param secondByte 命令包第二个字节
     * @param retryCount 重试次数
     */
    public SendOnlyProtocol(byte firstByte, byte secondByte, int retryCount) {
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.retryCount = retryCount;
    }

    /** 获取 header 的十六进制字符串表示。 */
    public String getHeaderHex() {
        return com.talbeto.sdk.util.ByteUtils.toHex(new byte[]{firstByte, secondByte});
    }

    public boolean isHeaderMatch(byte[] data) {
        return data[0] == firstByte && data.length > 1 && data[1] == secondByte;
    }

    @Override
    public final byte[] buildChunk(int maxPacketSize) {
        // The full backing array is copied whatever the buffer's position, so the default 18-byte
        // buffer always yields a 20-byte packet.
        if (buffer != null) {
            byte[] array = buffer.array();
            byte[] result = new byte[2 + array.length];
            result[0] = this.firstByte;
            result[1] = this.secondByte;
            System.arraycopy(array, 0, result, 2, array.length);
            return result;
        }
        return new byte[]{this.firstByte, this.secondByte};
    }

    @Override
    public final int getSendState(byte[] data) {
        if (!isHeaderMatch(data) || sent) {
            return 0;
        }
        sent = true;
        return 2056;
    }

    /**
     * size is used only on the first call; later calls return the existing buffer unchanged.
     */
    public ByteBuffer allocateBuffer(int size) {
        if (this.buffer == null) {
            this.buffer = ByteBuffer.allocate(size);
            this.buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        return this.buffer;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    /** 始终返回 null，发送后即完成无返回值。 */
    @Override
    public Void getResult() {
        return null;
    }

    public ByteBuffer getDefaultBuffer() {
        return allocateBuffer(18);
    }

    @Override
    public final int onResponse(byte[] data) {
        // Replies are never processed here; the call only logs and returns 0.
        TGLogger.e("don't call this method, this protocol only send data.");
        return 0;
    }

    @Override
    public void release() {
        ProtocolReleaser.release(this);
    }
}
