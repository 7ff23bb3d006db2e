/*
 * A ByteTransform that returns the given array itself, unchanged.
 */
package com.amap.api.col.mapcore;

public final class IdentityByteTransform extends ByteTransform {
    @Override
    public final byte[] transform(byte[] data) {
        return data;
    }
}
