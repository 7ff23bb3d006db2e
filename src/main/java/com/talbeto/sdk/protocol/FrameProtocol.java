/*
 * Splits one outgoing frame into packets and rebuilds one incoming frame from packets, checking
 * its CRC before handing it to parseResult. buildChunk builds the whole frame on its first call,
 * stamping a sequence number from a counter shared by all instances, and each call returns the
 * next slice behind a lead byte of 51. getSendState reports 2 once the last slice is built.
 * onResponse passes incoming packets that pass isHeaderMatch to parseFrame. There, a packet with
 * the frame magic and this instance's channel, command and sequence opens a receive buffer sized
 * from its length field, and later packets are appended until the buffer is full.
 */
package com.talbeto.sdk.protocol;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicInteger;

import com.talbeto.sdk.util.ByteUtils;
import com.talbeto.sdk.util.GeoUtils;
import cleanup.ProtocolReleaser;

/**
 * 数据帧协议的抽象基类。
 * <p>
 * 适用于可变长度数据帧的收发场景，需要多包拼装和解析。
 * </p>
 * <p>
 * 子类可覆盖 {@link #getPayload()} 提供发送数据，并需实现
 * {@link #parseResult(byte[])} 解析接收到的完整帧数据。
 * </p>
 * <p>
 * 数据帧格式：
 * Magic(4) + Channel(1) + Length(2) + CMD(2) + SEQ(2) + Payload(N) + CRC(2)
 * <p>
 * 每个数据包以 0x33 开头。
 *
 * @param <T> 结果类型，由 {@link #parseResult(byte[])} 返回
 *
 */
public abstract class FrameProtocol<T> implements Protocol<T> {
    /**
     * Static, so successive frames from any instance draw successive values; incrementAndGet keeps
     * this consistent across threads.
     */
    private static final AtomicInteger sequenceCounter = new AtomicInteger(1);

    private short command;
    // 数据帧内部序列号（1-65534）
    private short sequence = 0;
    /**
     * Length field of the latest first packet: the frame size without its two CRC bytes.
     */
    private int payloadLength;


    /**
     * Number of sendBuffer bytes already handed out in packets.
     */
    private int offset = 0;
    private ByteBuffer sendBuffer = null;
    /**
     * Incoming frame with each packet's lead byte stripped, trailing CRC included; null until a
     * first packet arrives and reset to null on overflow.
     */
    private ByteBuffer receiveBuffer = null;

    private boolean sendDone = false;
    private boolean receiveDone = false;
    private T result;
    /**
     * Written as the channel byte after the magic and compared in isMatchingFrame.
     */
    private byte type;

    public FrameProtocol(short command) {
        // Channel defaults to 1.
        this(command, 1);
    }

    /**
     * 构造帧协议实例。
     *
     * @param command 数据帧命令码
     */
    public FrameProtocol(short command, int type) {
        this.command = command;
        this.type = (byte) type;
    }

    private int readPayloadLength(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).position(5);
        buffer.get();
        // Masked so the 16-bit field reads as unsigned: raw 0xFFFF gives 65535, not -1.
        int length = 0xFFFF & buffer.getShort();
        buffer.getShort();
        buffer.getShort();
        return length;
    }

    /** 获取下一个序列号。 */
    public static int nextSequence() {
        return sequenceCounter.incrementAndGet();
    }

    @Override
    public String getHeaderHex() {
        // Lead byte, then the command's high and low byte; command 0x0102 gives bytes 51, 1, 2.
        return ByteUtils.toHex(new byte[]{51, (byte) ((command & 0xFF00) >> 8), (byte) (command & 0xFF)});
    }


    /**
     * 数据帧每包的首字节匹配,用于进行后续数据的拼装
     */
    @Override
    public boolean isHeaderMatch(byte[] data) {
        // Checks only the lead byte, so packets of any frame pass here; parseFrame decides which
        // ones start a frame.
        return data != null && data.length > 0 && data[0] == 51;
    }

    @Override
    public byte[] buildChunk(int maxPacketSize) {
        boolean isFirst = false;
        // A sequence of zero marks the first call; the frame is built once and later calls only
        // slice it.
        if (sequence == 0) {
            // Modulo plus one keeps the value in 1 to 65534: a counter value of 65535 gives 65535
            // % 65534 + 1 = 2.
            sequence = (short) (nextSequence() % 0xFFFE + 1);
            isFirst = true;
            byte[] content = getPayload();
            int contentLength = 0;
            if (content != null) {
                contentLength = content.length;
            }
            // 13 framing bytes: 4 magic, 1 channel, 2 length, 2 command, 2 sequence, 2 CRC.
            sendBuffer = ByteBuffer.allocate(13 + contentLength);
            sendBuffer.order(ByteOrder.LITTLE_ENDIAN);
            sendBuffer.putInt(0xADDAADDA);
            sendBuffer.put(type);
            // Length counts every byte but the CRC, so a 10-byte payload gives 21.
            sendBuffer.putShort((short) (contentLength + 11));
            sendBuffer.putShort(command);
            sendBuffer.putShort(sequence);
            if (contentLength > 0) {
                sendBuffer.put(content);
            }
            byte[] byteArray = sendBuffer.array();
            // CRC covers everything written before it.
            short crc = GeoUtils.checksum(byteArray, sendBuffer.position());
            sendBuffer.putShort(crc);
        }
        ByteBuffer bb = ByteBuffer.allocate(maxPacketSize);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // Each packet starts with the lead byte, leaving maxPacketSize - 1 bytes for frame data.
        bb.put((byte) 51);
        if (isFirst) {
            // With maxPacketSize 20 and a 10-byte payload the 23-byte frame does not fit: the
            // first packet carries bytes 0-18 and offset becomes 19; the next call sees 23 - 19 +
            // 1 = 5 <= 20, sends the last 4 bytes and sets sendDone.
            if ((sendBuffer.array().length + 1) <= maxPacketSize) {
                bb.put(sendBuffer.array());
                sendDone = true;
            } else {
                bb.put(sendBuffer.array(), offset, maxPacketSize - 1);
                offset += maxPacketSize - 1;
            }
        } else {
            if (sendBuffer.array().length - offset + 1 > maxPacketSize) {
                bb.put(sendBuffer.array(), offset, maxPacketSize - 1);
                offset += maxPacketSize - 1;
            } else {
                int remaining = sendBuffer.array().length - offset;
                bb.put(sendBuffer.array(), offset, remaining);
                offset += remaining;
                sendDone = true;
            }
        }

        // Trims to the bytes written, so the last packet can be shorter than maxPacketSize.
        byte[] result = new byte[bb.position()];
        System.arraycopy(bb.array(), 0, result, 0, bb.position());
        return result;
    }

    /**
     * 子类可覆盖：返回要发送的帧 payload 数据。
     *
     * @return 发送载荷，不含帧头
     */
    public byte[] getPayload() {
        return new byte[0];
    }

    /**
     * 数据帧是否全部发送完成。
     * {@inheritDoc}
     */
    @Override
    public final int getSendState(byte[] data) {
        // data is not read; the state depends only on whether the last slice has been built.
        if (sendDone) {
            return 2;
        } else {
            return 4;
        }
    }

    /** 获取最终解析结果。 */
    @Override
    public T getResult() {
        return result;
    }

    /** 重试次数固定为 1。 */
    @Override
    public int getRetryCount() {
        return 1;
    }

    /**
     * @return 接收完成后是否继续处理后续数据（默认不继续，子类可覆盖）
     */
    public boolean hasTrailer() {
        // When true, onResponse keeps passing packets to parseFrame after a frame has completed.
        return false;
    }

    /**
     * 判断是否是需要的首包数据
     *
     * @param data 首包数据
     * @return 是否是需要的首包数据
     */
    public boolean isMatchingFrame(byte[] data) {
        // Twelve bytes are needed to reach the sequence at indexes 10 and 11; command sits at 8
        // and 9.
        if (data == null || data.length < 12) {
            return false;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        ((Buffer) buffer).position(5);
        byte type = buffer.get();
        buffer.getShort();
        short command = buffer.getShort();
        short sequence = buffer.getShort();
        return this.type == type && this.command == command && this.sequence == sequence;
    }

    public boolean hasFrameMagic(byte[] data) {
        // Bytes 1 to 4 are the little-endian form of the magic int that buildChunk writes.
        return data != null && data.length >= 12
                && data[1] == (byte) 0xDA && data[2] == (byte) 0xAD
                && data[3] == (byte) 0xDA && data[4] == (byte) 0xAD && isMatchingFrame(data);
    }

    /**
     * @param data 收到的数据包
     * @return 是否是最后一包数据
     */
    public boolean isLastFrame(byte[] data) {
        // A frame occupies payloadLength + 2 bytes in receiveBuffer, so a packet is last when its
        // bytes after the lead byte fill the buffer exactly.
        return receiveBuffer.position() + data.length - 1 == payloadLength + 2;
    }

    public int parseFrame(byte[] data) {
        // A first packet restarts reception, discarding any partly filled buffer.
        if (hasFrameMagic(data)) {
            payloadLength = readPayloadLength(data);
            receiveBuffer = ByteBuffer.allocate(payloadLength + 2);
            receiveBuffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        // A packet larger than the space left ends reception without parsing.
        if (receiveBuffer != null && data.length - 1 > receiveBuffer.remaining()) {
            receiveBuffer = null;
            receiveDone = true;
            return 656015616;
        }
        if (receiveBuffer != null && isLastFrame(data)) {
            receiveBuffer.put(data, 1, data.length - 1);
            ((Buffer) receiveBuffer).position(receiveBuffer.position() - 2);
            int checksum = receiveBuffer.getShort() & 0xFFFF;
            int newSum = GeoUtils.checksum(receiveBuffer.array(), receiveBuffer.position() - 2) & 0xFFFF;
            if (checksum != newSum) {
                receiveDone = true;
                return 656015616;
            } else {
                // parseResult gets the frame with its header but without the CRC.
                byte[] payload = new byte[payloadLength];
                System.arraycopy(receiveBuffer.array(), 0, payload, 0, payloadLength);
                result = parseResult(payload);
                receiveDone = true;
                return 2056;
            }
        } else {
            // Packets arriving before any first packet are dropped but still answered with 1024.
            if (receiveBuffer != null) {
                receiveBuffer.put(data, 1, data.length - 1);
            }
            return 1024;
        }
    }

    /**
     * 解析完整帧数据。
     * <p>去头、重组并通过 CRC 校验后调用此方法。</p>
     *
     * @param frameData 完整帧（含帧头，不含 CRC）
     * @return 解析结果
     */
    public abstract T parseResult(byte[] frameData);

    /**
     * 接收数据处理（final，不可覆盖）。
     * <p>自动完成：匹配 → 去头 → 重组 → CRC 校验 → 解析。
     * 业务只需实现 {@link #parseResult(byte[])}。</p>
     */
    @Override
    public final int onResponse(byte[] data) {
        if (!isHeaderMatch(data)) return 0;
        // Once a frame has finished, further packets are ignored unless hasTrailer returns true.
        if (receiveDone && !hasTrailer()) return 0;
        return parseFrame(data);
    }

    @Override
    public void release() {
        ProtocolReleaser.release(this);
    }

    /**
     * 带首包验证的数据帧协议基类。
     * <p>首包需帧魔数、通道、命令码和序列号都一致；接收进行中时也接受后续包。</p>
     *
     * @param <T> 结果类型
     */
    public static abstract class ValidatedFrameProtocol<T> extends FrameProtocol<T> {

        public ValidatedFrameProtocol(short command) {
            super(command);
        }

        /** 帧魔数 + 通道 + 命令码 + 序列号匹配。 */
        @Override
        public boolean isHeaderMatch(byte[] data) {
            // A packet with the frame magic starts a fresh receive buffer in parseFrame; packets
            // without it are continuation packets of the frame being received.
            return (hasFrameMagic(data) && isMatchingFrame(data))
                    || (super.isHeaderMatch(data) && ((FrameProtocol<T>) this).receiveBuffer != null);
        }

        /** 接收完成后仍继续处理后续匹配的数据。 */
        @Override
        public boolean hasTrailer() {
            // Lets a later first packet with matching magic, channel, command and sequence start
            // another reception after one completes.
            return true;
        }
    }
}
