/*
 * Static, mutable logging settings: verbose turns on CountingLogger's logcat echo, and the strings
 * are category tags.
 */
package com.amap.api.col.mapcore;

public final class LogConfig {
    public static boolean enabled = true;
    public static boolean verbose = false;
    public static String lifecycleTag = "[map][lifecycle]";
    public static String overlayTag = "[map][overlay]";
    public static String functionResTag = "[map][function][res]";
    public static String networkTag = "[map][network]";
    public static String functionOtherTag = "[map][function][other]";
}
