package com.amap.api.col.mapcore;

public abstract class NodeStack<T extends ChainNode<?>> {
    public T head;

    // Moves every node of the given chain onto the head of this stack.
    public final T push(T t) {
        if (t == null) {
            return null;
        }
        // Reverses the order: chain A→B→C followed by the old head becomes C→B→A→old head. Always
        // returns null.
        while (t != null) {
            ChainNode t2 = t.next;
            ((ChainNode) t).next = this.head;
            this.head = t;
            t = (T) t2;
        }
        return null;
    }
}
