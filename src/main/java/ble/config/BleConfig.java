/*
 * Holds mutable connection settings in one shared instance: the GATT handle, a backup handle, the
 * protocol version and the write packet size, which starts at 20.
 */
package ble.config;

import android.bluetooth.BluetoothGatt;

import androidx.annotation.NonNull;

import com.crrepa.ble.conn.type.CRPProtocolVersion;

public class BleConfig {

    public int packetSize = 20;
    public BluetoothGatt gatt;
    public BluetoothGatt backupGatt;
    public CRPProtocolVersion protocolVersion;

    private BleConfig() {}

    public static class InstanceHolder {
        public static BleConfig INSTANCE = new BleConfig();

        private InstanceHolder() {}

        public static BleConfig getInstance() {
            return INSTANCE;
        }
    }

    public static BleConfig getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Both version checks return false until setProtocolVersion is called, because the field
     * starts null.
     */
    public boolean isV1() {
        return protocolVersion == CRPProtocolVersion.V1;
    }

    public boolean isV2() {
        return protocolVersion == CRPProtocolVersion.V2;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    public void setGatt(@NonNull BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    public void setProtocolVersion(CRPProtocolVersion protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getPacketSize() {
        return packetSize;
    }

    /**
     * Subtracts 3 from the MTU, then rounds down to a multiple of 4: 185 gives 182, then 180; 247
     * gives 244 unchanged. An MTU of 0 through 3 yields 0.
     */
    public void setPacketSize(int mtu) {
        int result = (mtu - 3);
        result -= result % 4;
        this.packetSize = result;
    }

    public void resetPacketSize() {
        this.packetSize = 20;
    }

    public BluetoothGatt getBackupGatt() {
        return backupGatt;
    }
}
