/*
 * Stand-in: what a stand-in watch (a Bluetooth LE peripheral made of plain android.bluetooth types) gives a host's
 * Bluetooth, so that the phone finds it in a scan and connects to it. TgWatch and the other stand-in watches have it.
 */
package standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;

import java.util.List;

public interface StandInWatch {
    String getName();

    String getAddress();

    /** The GATT services the phone discovers; their notifying characteristics can be subscribed to. */
    List<BluetoothGattService> services();

    /**
     * Connects the watch to a phone's GATT client: the returned callback replaces the phone's own, passes every event
     * on and answers what the phone writes.
     */
    BluetoothGattCallback attach(BluetoothGatt clientGatt, BluetoothGattCallback phoneCallback);

    /** What the watch advertises, as a scan hears it. */
    ScanResult advertisement(int rssi);
}
