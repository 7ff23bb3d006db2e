package bluetooth;

import a.c.a.a.e.h;

/**
 * Callback for the Bluetooth LE link manager (a.c.a.a.e.h): link connection and bond changes.
 * Override what is needed.
 */
public class BluetoothCallback extends h.Callback {
}
