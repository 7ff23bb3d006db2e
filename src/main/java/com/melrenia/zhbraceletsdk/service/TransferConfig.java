// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (BigDataPacker, BleServiceBase).
package com.melrenia.zhbraceletsdk.service;

/**
 * 传输配置
 *
 * packetLength is the size of one BLE write: 20 bytes until the link negotiates a larger MTU, then
 * MTU - 3 (BleServiceBase updates it).
 */
public class TransferConfig {

    public static final int DEFAULT_PACKET_LENGTH = 20;

    public static int packetLength = DEFAULT_PACKET_LENGTH;

    private TransferConfig() {
    }
}
