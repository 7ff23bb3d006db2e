package standin.tgwatch;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import standin.StandInWatch;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Puts a stand-in watch on Robolectric's Bluetooth: it advertises in LE scans, has its name and
 * accepts bonding, and takes over the GATT connections the phone opens to its address.
 */
public final class RobolectricWatchLink {

    private RobolectricWatchLink() {
    }

    public static void powerOn(StandInWatch watch) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(watch.getAddress());
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(watch.getName());
        shadowDevice.setCreatedBond(true);
        AWAY.remove(watch.getAddress());
        shadowDevice.setGattConnectionInterceptor(gatt -> {
            Runnable link = () -> watch.whenOn(() -> link(watch, gatt));
            List<Runnable> waiting = AWAY.get(watch.getAddress());
            if (waiting != null) waiting.add(link); else link.run();
        });
        advertise(watch);
    }

    /** The phone's connection reaches the watch, unless the phone has given it up meanwhile. */
    private static void link(StandInWatch watch, BluetoothGatt gatt) {
        ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        if (shadowGatt.isClosed()) return;
        for (BluetoothGattService service : watch.services()) {
            shadowGatt.addDiscoverableService(service);
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ((characteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY
                        | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                    shadowGatt.allowCharacteristicNotification(characteristic);
                }
            }
        }
        shadowGatt.setGattCallback(watch.attach(gatt, shadowGatt.getGattCallback()));
        shadowGatt.notifyConnection(watch.getAddress());
        LINKS.put(watch.getAddress(), gatt);
    }

    /** The watch goes out of range: the phone's open connection to it drops, and new ones wait for {@link #backInRange}. */
    public static void dropLink(StandInWatch watch) {
        AWAY.putIfAbsent(watch.getAddress(), new CopyOnWriteArrayList<>());
        BluetoothGatt gatt = LINKS.remove(watch.getAddress());
        if (gatt != null) {
            shadowOf(gatt).notifyDisconnection(watch.getAddress());
        }
    }

    /** The watch is back in range: the connections the phone opened meanwhile reach it. */
    public static void backInRange(StandInWatch watch) {
        List<Runnable> waiting = AWAY.remove(watch.getAddress());
        if (waiting != null) waiting.forEach(Runnable::run);
    }

    /** The phone holds an open connection to the watch (which then no longer advertises). */
    public static boolean isLinked(StandInWatch watch) {
        BluetoothGatt gatt = LINKS.get(watch.getAddress());
        return gatt != null && shadowOf(gatt).isConnected() && !shadowOf(gatt).isClosed();
    }

    /** The phone's latest connection to each watch, by address. */
    private static final Map<String, BluetoothGatt> LINKS = new ConcurrentHashMap<>();
    /** The watches out of range, by address, with the connections the phone opened to them meanwhile. */
    private static final Map<String, List<Runnable>> AWAY = new ConcurrentHashMap<>();

    /**
     * The watch advertises (as a watch does every moment): scans started later find it, and the scans running
     * now (whose filters it passes) hear it too.
     */
    public static void advertise(StandInWatch watch) {
        if (!watch.isOn() || AWAY.containsKey(watch.getAddress())) return;
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        ScanResult result = watch.advertisement(-58);
        scanner.addScanResult(result);
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            boolean passes = scan.scanFilters() == null || scan.scanFilters().isEmpty()
                    || scan.scanFilters().stream().anyMatch(filter -> filter.matches(result));
            if (scan.scanCallback() != null && passes) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }
}
