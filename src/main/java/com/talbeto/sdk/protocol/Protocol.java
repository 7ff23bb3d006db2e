package com.talbeto.sdk.protocol;

import java.io.IOException;

/**
 * 协议处理接口。
 * <p>SDK 提供以下 6 个协议实现类：</p>
 * <table>
 *   <tr><th>类</th><th>提供的能力</th></tr>
 *   <tr><td>{@link AbstractProtocol.ResultProtocol}</td><td>发送命令 → 等待回复 → 解析结果</td></tr>
 *   <tr><td>{@link AbstractProtocol.ReplyProtocol}</td><td>发送命令 → 等待多条回复，直到收到结束回复</td></tr>
 *   <tr><td>{@link SendOnlyProtocol}</td><td>只发送指令（无返回值）</td></tr>
 *   <tr><td>{@link AbstractProtocol.MultiPacketSendProtocol}</td><td>分包发送大数据</td></tr>
 *   <tr><td>{@link SingleResponseProtocol}</td><td>接收单条响应</td></tr>
 *   <tr><td>{@link FrameProtocol}</td><td>多帧拼装 + CRC</td></tr>
 * </table>
 *
 * @param <T> 结果类型，由 {@link #getResult()} 返回
 *
 */
public interface Protocol<T> {

    /** 获取 header 的十六进制字符串表示。 */
    String getHeaderHex();

    /**
     * 判断响应数据是否匹配当前协议定义的 header。
     */
    boolean isHeaderMatch(byte[] data);

    /**
     * 生成一包不超过 maxPacketSize 字节的待发送数据。
     *
     * @param maxPacketSize 单包最大字节数
     * @return 一包数据
     */
    byte[] buildChunk(int maxPacketSize);

    /**
     * 查询当前发送状态。
     *
     * @param data 本次发送的数据包内容
     * @return 发送状态码
     */
    int getSendState(byte[] data);

    /** 获取最终解析结果。 */
    T getResult();

    /** 获取重试次数。 */
    int getRetryCount();

    /**
     * 处理收到的响应数据。
     *
     * @param data 响应数据
     * @return 结果码
     */
    int onResponse(byte[] data) throws IOException;

    /**
     * 释放协议相关资源。
     */
    void release();

    /**
     * 生成下一包待发送数据（同 {@link #buildChunk(int)}）。
     *
     * @param maxPacketSize 单包最大字节数
     */
    default byte[] createPacket(int maxPacketSize) {
        return buildChunk(maxPacketSize);
    }

    /** 协议名称（类名 + header），用于日志。 */
    default String getName() {
        return getClass().getName() + "[" + getHeaderHex() + "]";
    }
}
