package com.talbeto.sdk.protocol;

/**
 * 单条响应协议的基类。
 * <p>直接将收到的首个匹配数据解析为结果并完成，不负责发送数据。</p>
 * <p>子类需覆盖 {@link #parseResult(byte[])} 解析收到的响应数据。</p>
 *
 * @param <T> 结果类型，由 {@link #getResult()} 返回
 *
 */
public class SingleResponseProtocol<T> extends AbstractProtocol<T> {
    private T result;

    /**
     * 构造单条响应协议实例。
     *
     * @param firstByte  响应数据包第 0 字节
     * @param secondByte 响应数据包第 1 字节
     */
    public SingleResponseProtocol(byte firstByte, byte secondByte) {
        super(firstByte, secondByte);
    }

    @Override
    public boolean isHeaderMatch(byte[] data) {
        return data[0] == getFirstByte() && data[1] == getSecondByte();
    }

    /**
     * 单条响应协议不应被调用，因为它不负责发送数据。
     *
     * @throws IllegalStateException 总是抛出此异常
     */
    @Override
    public byte[] buildChunk(int maxPacketSize) {
        throw new IllegalStateException("do not call the method");
    }


    /**
     * 单条响应协议没有发送阶段。
     *
     * @return 始终返回 0
     */
    @Override
    public final int getSendState(byte[] data) {
        return 0;
    }

    /** 获取最终解析结果。 */
    @Override
    public T getResult() {
        return result;
    }

    /**
     * 解析收到的响应数据，子类需覆盖。
     *
     * @param data 响应数据
     * @return 解析后的结果对象
     */
    public T parseResult(byte[] data) {
        // Subclasses must override this. throw null raises a NullPointerException here.
        throw null;
    }

    /**
     * 响应处理（final，不可覆盖）。
     * <p>匹配即解析，不做重组。</p>
     */
    @Override
    public final int onResponse(byte[] data) {
        if (!isHeaderMatch(data)) {
            return 0;
        }
        // There is no done flag, so every matching packet is parsed again and replaces the
        // previous result.
        result = parseResult(data);
        return 2056;
    }
}
