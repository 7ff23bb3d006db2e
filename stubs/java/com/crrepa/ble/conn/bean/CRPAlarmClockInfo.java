// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

/**
 * One alarm of the watch. The app only passes it between the alarm parser, the alarm listener and
 * the alarm command (ble.command.AlarmClockCommand, app.ble AlarmClockParser, not in the tree yet),
 * so no field is read or written by the code that exists; those two define its fields.
 */
public class CRPAlarmClockInfo {
}
