/*
 * Builds the byte stream for a large file transfer and works out how it splits into blocks and
 * packets. prepareTransfer puts a 22-byte header before the file and a ChecksumCalculator checksum
 * after it, then uses TransferConfig.packetLength to size the blocks. The results go into public
 * fields of one lazily created instance, so each call overwrites the layout left by the previous
 * one.
 */
package com.melrenia.zhbraceletsdk.service;

public class BigDataPacker {


    public int totalLength = 0;
    public byte[] buffer;
    public int blockCount = 0;
    public int packetsPerBlock = 0;
    public int tailPacketCount = 0;
    public int firstPayloadSize = 0;
    public int blockPayloadSize = 0;

    public static BigDataPacker instance;

    public static BigDataPacker getInstance() {
        if (instance == null) {
            instance = new BigDataPacker();
        }
        return instance;
    }

    private BigDataPacker() {

    }

    public void prepareTransfer(String type, byte[] fileData) {

        int packetSize = TransferConfig.packetLength;
        firstPayloadSize = packetSize - 6;

        // 22-byte header: type, reserved bytes, little-endian file length
        byte[] head = new byte[22];
        head[0] = 0x00;
        // Type names match case-insensitively; any other string, null included, selects 0x20.
        if ("watch".equalsIgnoreCase(type)) {
            head[1] = 0x10;
        } else if ("lto".equalsIgnoreCase(type)) {
            head[1] = 0x01;
        } else {
            head[1] = 0x20;
        }

        for (int i = 0; i < 16; i++) {
            head[i + 2] = 0x00;
        }

        int fileTotalLen = fileData.length;
        head[18] = (byte) (fileTotalLen & 0xff);
        head[19] = (byte) ((fileTotalLen >> 8) & 0xff);
        head[20] = (byte) ((fileTotalLen >> 16) & 0xff);
        head[21] = (byte) ((fileTotalLen >> 24) & 0xff);

        byte[] tmpRaw = new byte[head.length + fileData.length];
        System.arraycopy(head, 0, tmpRaw, 0, head.length);
        System.arraycopy(fileData, 0, tmpRaw, head.length, fileData.length);
        // The checksum covers header and file only, and its length is added into totalLength.
        byte[] tmpCrc = ChecksumCalculator.computeCrc(tmpRaw);

        buffer = new byte[head.length + fileData.length + tmpCrc.length];
        totalLength = buffer.length;
        System.arraycopy(head, 0, buffer, 0, head.length);
        System.arraycopy(fileData, 0, buffer, head.length, fileData.length);
        System.arraycopy(tmpCrc, 0, buffer, head.length + fileData.length, tmpCrc.length);

        // first packet of a block carries 6 bytes of overhead, the following ones 2
        packetsPerBlock = 4000 / packetSize;
        // With packetLength 20, 4000 / 20 gives 200 packets per block and 14 + 199 * 18 = 3596
        // bytes per block; packetLength must exceed 6 and not exceed 4000 for these to stay
        // positive.
        blockPayloadSize = packetSize - 6 + (packetsPerBlock - 1) * (packetSize - 2);
        // Ceiling division: a 4000-byte buffer needs 2 blocks, the second holding 404 bytes.
        blockCount = totalLength % blockPayloadSize == 0 ? totalLength / blockPayloadSize : totalLength / blockPayloadSize + 1;


        int lastBlockDataLen = buffer.length - (blockCount - 1) * blockPayloadSize;
        // Continuing the example, 404 bytes fill the 14-byte first packet, then 390 / 18 = 21 full
        // packets with 12 left over, so tailPacketCount = 1 + 21 + 1 = 23.
        if (lastBlockDataLen <= packetSize - 6) {
            tailPacketCount = 1;
        } else {
            int tmpCount = (lastBlockDataLen - (packetSize - 6)) / (packetSize - 2);
            int tmpMod = (lastBlockDataLen - (packetSize - 6)) % (packetSize - 2);

            tailPacketCount = 1;
            tailPacketCount += tmpCount;
            if (tmpMod != 0) {
                tailPacketCount += 1;
            }
        }
    }
}
