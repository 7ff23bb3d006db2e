/*
 * Receives sync notifications: start, a date, integer-array data, finish and cancel.
 */
package ble.callback;

import java.util.Date;

public interface DateSyncListener {
    void onStart();

    void onDate(Date date);

    void onData(int[] data);

    void onFinish();

    void onCancel();
}
