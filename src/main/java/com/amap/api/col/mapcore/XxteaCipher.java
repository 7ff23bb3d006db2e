/*
 * Pads the input to whole four-byte words and packs it little-endian into ints. It then mixes the
 * words in place over several rounds with a four-int key and unpacks the result to bytes.
 */
package com.amap.api.col.mapcore;

public final class XxteaCipher {

    public static int blockSize = 4;

    public static byte[] encrypt(byte[] data, byte[] key) {
        int[] v;
        int dataLen;

        if (data.length == 0) {
            return data;
        }

        dataLen = data.length;
        // Always adds 1 to 4 bytes, each holding the pad length: 10 bytes gain two bytes of 2, and
        // 8 bytes gain four bytes of 4.
        int padLen = dataLen % blockSize;

        int zeroLen = (dataLen / blockSize + 1) * blockSize;
        byte[] t = new byte[zeroLen];

        System.arraycopy(data, 0, t, 0, data.length);

        for (int i = dataLen; i < zeroLen; i++) {
            t[i] = (byte) (blockSize - padLen);
        }

        v = toIntArray(t);
        int[] k = toIntArray(key);
        int n = v.length - 1;
        // When the padded data is a single word, n is 0, no rounds run and the words come out as
        // packed.
        if (n > 0) {
            // keys shorter than four words are zero-padded
            if (k.length < 4) {
                int[] paddedKey = new int[4];
                System.arraycopy(k, 0, paddedKey, 0, k.length);
                k = paddedKey;
            }
            int z = v[n], y = v[0], sum = 0, e;
            int DELTA = 0x9e3779b9;
            // Fewer words get more rounds: a 12-byte padded input has three words, so n is 2 and q
            // is 6 + 52/3 = 23.
            int q = 6 + 52 / (n + 1);

            while (q-- > 0) {
                sum = sum + DELTA;
                e = (sum >>> 2) & 3;
                int p = 0;
                for (p = 0; p < n; p++) {
                    y = v[p + 1];
                    // & binds tighter than ^, so the key index is (p & 3) ^ e, always 0 to 3. Only
                    // the first four key words are ever used.
                    z = v[p] += ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
                }
                y = v[0];
                z = v[n] += ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
            }
        }
        int outLen = v.length << 2;
        byte[] out = new byte[outLen];
        for (int i = 0; i < outLen; i++) {
            out[i] = (byte) (v[i >>> 2] >>> ((i & 3) << 3) & 0xff);
        }
        return out;
    }


    /**
     * Packs four bytes per int, least significant first. The padded buffer from encrypt always has
     * a length divisible by four, which the index i >>> 2 relies on.
     */
    public static int[] toIntArray(byte[] data) {
        int n = data.length >>> 2;
        int[] iout = new int[n];
        for (int i = 0; i < data.length; ++i) {
            iout[i >>> 2] |= (data[i] & 0xff) << ((i & 3) << 3);
        }
        return iout;
    }
}
