/*
 * Pools direct, native-order byte buffers and the short and float views made over them, so
 * repeated requests reuse memory instead of allocating each time. acquire takes a node from the
 * free stack inherited from NodeStack (head) or creates one, enlarges its buffer when it is too
 * small, and links it onto the in-use chain in current. reset passes that whole chain to push, so
 * every buffer acquired since the last reset can be handed out again.
 */
package com.amap.api.col.mapcore;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * 缓冲区池, 复用直接分配的缓冲区
 */
public final class BufferPool extends NodeStack<BufferPool.PooledBuffer> {

    /**
     * 回收所有已分配的缓冲区
     */
    public final void reset(){
        // current is cleared after pushing so the next acquire starts a new in-use chain.
        push(current); current = null;
    }

    /**
     * 获取期望长度的缓冲区
     * @param length 期望缓冲区最小长度
     * @return 目标缓冲区
     */
    public final PooledBuffer acquire(int length){
        PooledBuffer item = head; if(item == null){ item = new PooledBuffer(); } else { head = item.next; item.next = null; }
        if (item.capacity < length) {
            // Small requests are rounded up to 32 KiB, so a request for 400 bytes gets a
            // 32768-byte buffer; the cached views are dropped because they wrap the old buffer.
            if (length < MIN_CAPACITY) {
                length = MIN_CAPACITY;
            }
            item.byteBuffer = ByteBuffer.allocateDirect(length).order(ByteOrder.nativeOrder());
            item.capacity = length;
            item.shortBuffer = null;
            item.floatBuffer = null;
        }
        // chain onto the buffers in use so reset() can return them all
        PooledBuffer previous = current;
        if (item.next != null) {
            throw new IllegalArgumentException("'item' is a list");
        }
        item.next = previous;
        current = item;
        return item;
    }

    /**
     * 获取一个Float类型的缓冲区
     * @param sizeOfFloats 期望Float个数
     * @return 可以使用的FloatBuffer
     */
    public final FloatBuffer getFloatBuffer(final int sizeOfFloats){
        // A float takes four bytes, and the cached view spans the whole byte buffer, so its
        // capacity can exceed the request: 100 floats gives 400 bytes, rounded up to 32768, which
        // holds 8192 floats.
        final PooledBuffer buffer = acquire(sizeOfFloats * sizeof);
        FloatBuffer fb = buffer.floatBuffer;
        if(fb == null){
            buffer.byteBuffer.clear();
            buffer.floatBuffer = (fb = buffer.byteBuffer.asFloatBuffer());
        } else {
            fb.clear();
        }
        fb.clear();
        return buffer.floatBuffer;
    }

    /**
     * 获取一个short类型的缓冲区(30000个short)
     */
    public final ShortBuffer getShortBuffer(){
        // 60000 bytes is above the 32 KiB minimum, so a freshly grown buffer holds exactly 30000
        // shorts.
        final PooledBuffer buffer = acquire(30000 * 2);
        ShortBuffer sb = buffer.shortBuffer;
        if(sb == null){
            buffer.byteBuffer.clear();
            buffer.shortBuffer = (sb = buffer.byteBuffer.asShortBuffer());
        } else {
            sb.clear();
        }
        return buffer.shortBuffer;
    }

    /**
     * 缓冲区的数据节点
     */
    public static final class PooledBuffer extends ChainNode<PooledBuffer> {
        public int           capacity;
        public ByteBuffer    byteBuffer;
        public ShortBuffer   shortBuffer;
        public FloatBuffer   floatBuffer;
    }

    public PooledBuffer current;
    private static final int sizeof = 4;
    private static final int MIN_CAPACITY = 32 * 1024;
}
