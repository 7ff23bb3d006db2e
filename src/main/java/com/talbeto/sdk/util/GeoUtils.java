package com.talbeto.sdk.util;

/**
 * Frame checksum, name encoding and distance helpers.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    /**
     * CRC-16/CCITT-FALSE (poly 0x1021, init 0xFFFF) over the first length bytes.
     */
    public static short checksum(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
                crc &= 0xFFFF;
            }
        }
        return (short) crc;
    }

    /**
     * Length-prefixed name bytes, cut to 16 bytes so they fit the 18-byte command buffer.
     */
    public static byte[] encode(byte[] data) {
        int n = Math.min(data.length, 16);
        byte[] out = new byte[n + 1];
        out[0] = (byte) n;
        System.arraycopy(data, 0, out, 1, n);
        return out;
    }

    /**
     * Great-circle distance in centimetres between two points. The first point is given in
     * micro-degrees as ints (the workout track form), the second in micro-degrees as doubles.
     */
    public static float distance(int lat1, int lon1, double lat2, double lon2) {
        double la1 = Math.toRadians(lat1 / 1e6);
        double la2 = Math.toRadians(lat2 / 1e6);
        double dLat = la2 - la1;
        double dLon = Math.toRadians(lon2 / 1e6 - lon1 / 1e6);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(la1) * Math.cos(la2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double metres = 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return (float) (metres * 100.0);
    }
}
