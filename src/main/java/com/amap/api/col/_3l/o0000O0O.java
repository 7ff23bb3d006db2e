/*
 * Declares one method, b, that returns a String.
 */
package com.amap.api.col._3l;

public interface o0000O0O {
    String b();
}
