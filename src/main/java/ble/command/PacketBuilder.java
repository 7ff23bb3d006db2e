/*
 * Frames command packets as a five-byte header followed by the payload; a null payload gives a
 * bare header.
 */
package ble.command;

import ble.config.BleConfig;

/**
 * 数据包构建器
 * 负责构建符合协议的数据包
 */
public class PacketBuilder {
    private PacketBuilder() {}

    public static int getProtocolVersion() {
        return BleConfig.getInstance().getPacketSize();
    }

    public static byte[] buildPacket(int commandType, byte[] data) {
        int dataLength = (data != null) ? data.length : 0;
        int protocolVersion = getProtocolVersion();
        byte[] packet = new byte[dataLength + 5];
        packet[0] = (byte) 0xFE;
        packet[1] = (byte) 0xEA;
        // A configured packet size of 20 selects 0x10; any other size selects 0x20.
        if (protocolVersion == 20) {
            packet[2] = 0x10;
        } else {
            packet[2] = (byte) 0x20;
        }
        // The length counts header plus payload and keeps only its low byte, e.g. one payload byte
        // gives 6.
        packet[3] = (byte) (packet.length & 0xFF);
        packet[4] = (byte) (commandType & 0xFF);
        if (dataLength > 0) {
            System.arraycopy(data, 0, packet, 5, data.length);
        }

        return packet;
    }
}
