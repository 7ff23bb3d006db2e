/*
 * Allocates a little-endian ByteBuffer of the given capacity for subclasses and builds an a_2 from
 * it; OooO00o() passes the buffer again and returns this.
 */
package com.amap.api.col._3l;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class O0OO00 {
    public a_2 OooO00o;
    public ByteBuffer OooO0O0;

    public O0OO00(int capacity) {
        OooO0O0 = ByteBuffer.allocate(capacity);
        OooO0O0.order(ByteOrder.LITTLE_ENDIAN);
        OooO00o = new a_2(OooO0O0);
    }

    public final O0OO00 OooO00o()
    {
        OooO00o.OooO0OO(OooO0O0);
        return this;
    }
}
