/*
 * Wraps a Bluetooth adapter that may be null, so device lookup returns null and the enabled check
 * returns false when no adapter exists.
 */
package app.adapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import androidx.annotation.Nullable;

public class AdapterWrapper {
    public final BluetoothAdapter adapter;
    public AdapterWrapper(@Nullable BluetoothAdapter adapter ) {
        this.adapter = adapter;
    }

    public BluetoothDevice findDevice(String addr){
        return adapter != null ? adapter.getRemoteDevice(addr) : null;
    }

    public boolean isBluetoothEnabled(){
        return adapter != null && adapter.isEnabled();
    }
}
