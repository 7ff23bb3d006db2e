/*
 * Two shared static flags; OooO0O0 starts true and OooO00o starts false.
 */
package com.amap.api.col._3l;

public final class O0O0 {

    public static boolean OooO00o;
    public static boolean OooO0O0 = true;
}
