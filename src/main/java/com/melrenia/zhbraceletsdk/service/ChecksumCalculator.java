// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (BigDataPacker) and the matching check in BleCommandParser.verifyCrc32.
package com.melrenia.zhbraceletsdk.service;

/**
 * 校验计算
 */
public class ChecksumCalculator {

    private ChecksumCalculator() {
    }

    /**
     * The 32-bit check appended to a big-data transfer, high byte first. It is the register of the
     * same MSB-first CRC that BleCommandParser.verifyCrc32 runs (all-ones start, no final XOR), so
     * running that CRC over the data followed by these four bytes ends at zero.
     */
    public static byte[] computeCrc(byte[] data) {
        int crc = -1;
        for (byte value : data) {
            byte b = value;
            for (int j = 0; j < 8; j++) {
                int bit = (crc & 0x80000000) >>> 31 ^ (b & 0x80) >>> 7;
                crc <<= 1;
                if (bit == 1) {
                    crc ^= 0x14c11db7;
                }
                b <<= 1;
            }
        }
        return new byte[]{(byte) (crc >>> 24), (byte) (crc >>> 16), (byte) (crc >>> 8), (byte) crc};
    }
}
