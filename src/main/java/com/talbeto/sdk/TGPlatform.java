package com.talbeto.sdk;

/**
 * Define peripheral-related platform constants
 *
 */
public class TGPlatform {

    /**
     * Platform codes are fixed values, not a contiguous range.
     */
    public static final int NONE = 30;
    public static final int ATS3085 = 50;

}
