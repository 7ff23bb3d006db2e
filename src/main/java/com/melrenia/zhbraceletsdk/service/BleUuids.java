/*
 * Fixed UUID constants for Bluetooth LE lookups, each parsed once when the class loads.
 * clientConfigDescriptor is the standard 0x2902 Client Characteristic Configuration descriptor
 * that a GATT client writes to switch notifications or indications on. The constants before the
 * uuid16186f group follow the Bluetooth base UUID with a short value in the first group, while
 * that group ends in 00807f9b34fb instead.
 */
package com.melrenia.zhbraceletsdk.service;

import java.util.UUID;

public class BleUuids {

    public static final UUID clientConfigDescriptor = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public final static UUID uuidOne = UUID.fromString("00000001-0000-1000-8000-00805f9b34fb");
    public final static UUID uuidTwo = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");
    public final static UUID uuidThree = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb");


    // parsed but not kept
    static {
        // A malformed string in this block would throw from the class initializer, making every
        // constant here unreachable.
        UUID.fromString("00003d01-0000-1000-8000-00805f9b34fb");
        UUID.fromString("00003d02-0000-1000-8000-00805f9b34fb");
    }

    public final static UUID uuid1601 = UUID.fromString("00001601-0000-1000-8000-00805f9b34fb");
    public final static UUID uuid1602 = UUID.fromString("00001602-0000-1000-8000-00805f9b34fb");

    public static final UUID uuid1603 = UUID.fromString("00001603-0000-1000-8000-00805f9b34fb");
    public final static UUID uuid2001 = UUID.fromString("00002001-0000-1000-8000-00805f9b34fb");
    public static final UUID uuid2002 = UUID.fromString("00002002-0000-1000-8000-00805f9b34fb");
    public static final UUID uuid2003 = UUID.fromString("00002003-0000-1000-8000-00805f9b34fb");


    public static final UUID uuid16186f00 = UUID.fromString("16186f00-0000-1000-8000-00807f9b34fb");
    public static final UUID uuid16186f01 = UUID.fromString("16186f01-0000-1000-8000-00807f9b34fb");
    public static final UUID uuid16186f03 = UUID.fromString("16186f03-0000-1000-8000-00807f9b34fb");

    public static final UUID uuid16186f02 = UUID.fromString("16186f02-0000-1000-8000-00807f9b34fb");
    public static final UUID uuid16186f04 = UUID.fromString("16186f04-0000-1000-8000-00807f9b34fb");


}
