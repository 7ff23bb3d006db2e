/*
 * Base for singly linked nodes; next points to the following node.
 */
package com.amap.api.col.mapcore;

public class ChainNode<T extends ChainNode<T>> {
    public T next;
}
