package com.talbeto.sdk.protocol;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import cleanup.ProtocolReleaser;

/**
 * Protocol 接口的抽象基类。
 * <p>
 * 提供不同发送、回复模式的基础骨架，命令包以两个字节开头。
 * </p>
 * <p>
 * 提供的功能子类：
 * </p>
 * <ul>
 *   <li>{@link ResultProtocol}：发送命令 → 等待设备回复 → 解析结果后完成</li>
 *   <li>{@link ReplyProtocol}：发送命令 → 持续等待多条回复，直到收到结束回复</li>
 *   <li>{@link MultiPacketSendProtocol}：分包发送大数据</li>
 * </ul>
 *
 * @param <T> 结果类型，由 {@link #getResult()} 返回
 *
 */
public abstract class AbstractProtocol<T> implements Protocol<T> {
    private final byte firstByte;
    private final byte secondByte;
    private final int retryCount;
    /**
     * Completion flag shared by the nested protocols. Once it is set, their onResponse ignores
     * further data.
     */
    public boolean done = false;

    /** 重试次数默认为 2。 */
    public AbstractProtocol(byte firstByte, byte secondByte) {
        this(firstByte, secondByte, 2);
    }

    /**
     * 构造协议实例。
     *
     * @param firstByte  命令包第一个字节
     * @param secondByte 命令包第二个字节
     * @param retryCount 重试次数
     */
    public AbstractProtocol(byte firstByte, byte secondByte, int retryCount) {
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.retryCount = retryCount;
    }

    /**
     * 构造协议实例。
     *
     * @param command 两字节命令值（高位为 firstByte，低位为 secondByte）
     */
    public AbstractProtocol(int command) {
        // Example: 0x1234 gives firstByte 0x12 and secondByte 0x34. Bits above the low 16 are
        // dropped.
        this((byte) ((command & 0xFF00) >> 8), (byte) (command & 0x00FF));
    }

    /** 获取命令包第一个字节。 */
    public byte getFirstByte() {
        return firstByte;
    }

    /** 获取命令包第二个字节。 */
    public byte getSecondByte() {
        return secondByte;
    }

    /** 获取 header 的十六进制字符串表示。 */
    public String getHeaderHex() {
        return com.talbeto.sdk.util.ByteUtils.toHex(new byte[]{firstByte, secondByte});
    }

    @Override
    public boolean isHeaderMatch(byte[] data) {
        return data[0] == getFirstByte() && data.length > 1 && data[1] == getSecondByte();
    }

    /**
     * 构建发送包：{@code firstByte + secondByte}。
     * <p>子类可通过覆盖 {@link #buildFrame} 自定义构建逻辑。</p>
     */
    @Override
    public byte[] buildChunk(int maxPacketSize) {
        // The default packet is only the two header bytes, and maxPacketSize is not enforced here.
        return buildFrame(maxPacketSize, getFirstByte(), getSecondByte());
    }

    /**
     * 构建发送包的字节数组。
     * <p>默认实现返回 {@code [firstByte, secondByte]}。
     * 子类覆盖此方法在返回中追加自定义字节即可完成扩展。</p>
     * <pre>{@code
     * @Override
     * public byte[] buildFrame(int maxPacketSize, byte firstByte, byte secondByte) {
     *     return new byte[]{firstByte, secondByte, 0x01, (byte) 0xFF};
     * }
     * }</pre>
     *
     * @param maxPacketSize 单包最大字节数
     * @param firstByte     命令包第一个字节
     * @param secondByte    命令包第二个字节
     * @return 完整发送包字节数组
     */
    public byte[] buildFrame(int maxPacketSize, byte firstByte, byte secondByte) {
        return new byte[]{firstByte, secondByte};
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public void release() {
        ProtocolReleaser.release(this);
    }

    /**
     * 发送命令 → 等待设备回复 → 解析结果后完成。
     * <p>收到匹配回复后调用 {@link #parseResult(byte[])} 解析结果。</p>
     *
     * @param <T> 结果类型
     */
    public static class ResultProtocol<T> extends AbstractProtocol<T> {
        private ByteBuffer buffer;
        private T result;

        public ResultProtocol(byte firstByte, byte secondByte) {
            super(firstByte, secondByte);
        }

        public ResultProtocol(byte firstByte, byte secondByte, int retryCount) {
            super(firstByte, secondByte, retryCount);
        }

        public ResultProtocol(int command) {
            super(command);
        }

        @Override
        public byte[] buildFrame(int maxPacketSize, byte firstByte, byte secondByte) {
            // Sends the header plus the whole backing array, regardless of buffer position or
            // maxPacketSize. The 18-byte default buffer yields a 20-byte packet.
            if (buffer != null) {
                byte[] array = buffer.array();
                byte[] result = new byte[2 + array.length];
                result[0] = firstByte;
                result[1] = secondByte;
                System.arraycopy(array, 0, result, 2, array.length);
                return result;
            }
            return super.buildFrame(maxPacketSize, firstByte, secondByte);
        }

        @Override
        public final int getSendState(byte[] data) {
            // The state depends only on whether the sent packet starts with this header.
            if (!isHeaderMatch(data)) {
                return 0;
            }
            return 2;
        }

        @Override
        public T getResult() {
            return result;
        }

        /**
         * 分配并获取发送数据缓冲区。
         * <p>首次调用会分配内存并设置字节序为小端序，后续调用直接返回已有缓冲区。
         * 子类可通过此方法获取缓冲区写入载荷。</p>
         *
         * @param capacity 缓冲区容量（字节）
         * @return 已分配好的 {@link ByteBuffer}
         */
        public ByteBuffer allocateBuffer(int capacity) {
            if (this.buffer == null) {
                this.buffer = ByteBuffer.allocate(capacity);
                this.buffer.order(ByteOrder.LITTLE_ENDIAN);
            }
            return this.buffer;
        }

        public T parseResult(byte[] data) {
            return null;
        }

        public ByteBuffer getDefaultBuffer() {
            return allocateBuffer(18);
        }

        @Override
        public final int onResponse(byte[] data) {
            // Only the first matching reply is parsed. Later ones return 0 and leave the result
            // unchanged.
            if (!isHeaderMatch(data) || done) {
                return 0;
            }
            result = parseResult(data);
            done = true;
            return 2056;
        }
    }

    /**
     * 发送命令后持续等待设备回复，直到收到结束回复。
     * <p>收到的每条数据经 {@link #matchesReply(byte[])} 判断，
     * 是结束回复则调用 {@link #onComplete()} 并结束流程；
     * 否则交给 {@link #handleReply(byte[])} 处理并继续等待。</p>
     *
     * @param <T> 结果类型
     */
    public static abstract class ReplyProtocol<T> extends AbstractProtocol<T> {

        public ReplyProtocol(byte firstByte, byte secondByte, int retryCount) {
            super(firstByte, secondByte, retryCount);
        }

        public boolean isHeaderMatch(byte[] data) {
            // Also accepts end replies that do not start with the header bytes, so matchesReply
            // decides what else gets through.
            return super.isHeaderMatch(data) || matchesReply(data);
        }

        @Override
        public final int getSendState(byte[] data) {
            // Uses the widened match above, so a sent packet that passes matchesReply also counts.
            if (!isHeaderMatch(data)) {
                return 0;
            }
            return 2;
        }

        /**
         * 判断收到的数据是否是结束回复。
         *
         * @param data 收到的完整数据
         * @return true 表示流程结束；false 表示继续等待后续回复
         */
        public abstract boolean matchesReply(byte[] data);

        /**
         * 处理中间回复，之后继续等待后续回复。
         *
         * @param data 收到的完整数据
         */
        public abstract void handleReply(byte[] data);

        /**
         * 收到结束回复时触发，可进行最终处理。
         */
        public void onComplete() {
        }

        @Override
        public final int onResponse(byte[] data) {
            if (!isHeaderMatch(data) || done) {
                return 0;
            }
            if (matchesReply(data)) {
                done = true;
                onComplete();
                return 2056;
            }
            // A matching reply that is not the end reply returns 1024 and keeps the protocol
            // waiting.
            handleReply(data);
            return 1024;
        }
    }

    /**
     * 分包大数据发送协议。
     * <p>将 payload 按单包大小切分，每包格式：
     * {@code firstByte + secondByte + totalPackets(1B) + packetIndex(1B) + payloadChunk}</p>
     *
     * @see #setPayload(byte[])
     */
    public static class MultiPacketSendProtocol extends AbstractProtocol<Void> {
        private int totalPackets = 0;
        private int nextPacket = 0;
        private int ackedPackets = 0;
        private byte[] payload;

        public MultiPacketSendProtocol(byte firstByte, byte secondByte) {
            super(firstByte, secondByte);
        }

        /**
         * 构建下一包数据。
         * <p>默认实现对 payload 进行切分，
         * 每包格式：{@code firstByte + secondByte + totalPackets(1B) + packetIndex(1B) + chunk}。
         * 无 payload 时退回调用 super 构建 header。</p>
         *
         * @param maxPacketSize 单包最大字节数
         * @param firstByte     命令包第一个字节
         * @param secondByte    命令包第二个字节
         * @return 完整发送包字节数组
         */
        public byte[] buildFrame(int maxPacketSize, byte firstByte, byte secondByte) {
            if (payload != null) {
                // Four bytes of each packet are header, leaving maxPacketSize - 4 for data.
                // Example: 100 bytes with maxPacketSize 20 gives 16-byte chunks and 7 packets. The
                // seventh carries 4 bytes and is zero-padded to 20.
                int payloadSize = maxPacketSize - 4;
                byte[] result = new byte[maxPacketSize];
                result[0] = firstByte;
                result[1] = secondByte;
                // Recomputed on every call from the current payload. The count and the 1-based
                // index are cast to one byte, so values above 255 wrap.
                this.totalPackets = (payload.length + payloadSize - 1) / payloadSize;
                result[2] = (byte) totalPackets;
                result[3] = (byte) (nextPacket + 1);
                int payloadStartPos = nextPacket * payloadSize;
                int chunkSize =
                        payloadStartPos + payloadSize > payload.length ? payload.length - payloadStartPos : payloadSize;
                System.arraycopy(payload, payloadStartPos, result, 4, chunkSize);
                // nextPacket counts the packets built, which bounds how many replies can be
                // acknowledged.
                this.nextPacket++;
                return result;
            }
            return super.buildFrame(maxPacketSize, firstByte, secondByte);
        }

        @Override
        public final int getSendState(byte[] data) {
            if (!isHeaderMatch(data)) {
                return 0;
            }
            return 2;
        }

        /** 设置待发送的数据。 */
        public void setPayload(byte[] bytes) {
            this.payload = bytes;
        }

        /** 始终返回 null。 */
        @Override
        public Void getResult() {
            return null;
        }

        // 每条匹配的回复确认一个已发送的包，全部确认后完成
        @Override
        public final int onResponse(byte[] data) {
            if (!isHeaderMatch(data) || done) {
                return 0;
            }
            int acked = ackedPackets + 1;
            // A reply beyond the number of packets built is ignored and not counted.
            if (acked > nextPacket) {
                return 0;
            }
            ackedPackets = acked;
            // Completes only when the acknowledged count reaches the total. Each earlier
            // acknowledgement returns 512.
            if (totalPackets == acked) {
                done = true;
                return 2056;
            }
            return 512;
        }
    }
}
