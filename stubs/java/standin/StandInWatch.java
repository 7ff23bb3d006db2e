/*
 * Stand-in: what a stand-in watch (a Bluetooth LE peripheral made of plain android.bluetooth types) gives a host's
 * Bluetooth, so that the phone finds it in a scan and connects to it, and how it prints what it takes. TgWatch and the
 * other stand-in watches have it.
 */
package standin;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanResult;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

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

    /** Whether the watch is on: one restarting neither advertises nor takes a connection. */
    default boolean isOn() {
        return true;
    }

    /** Runs connect (a phone's connection reaching the watch) at once, or once the watch is on again. */
    default void whenOn(Runnable connect) {
        connect.run();
    }

    /** Prints what the watch took, as a person looking at it would see it (as the stand-in server prints its requests). */
    static void took(StandInWatch watch, String what) {
        System.out.println("[watch " + watch.getName() + "] " + what);
        System.out.flush();
    }

    /** A value as the watch shows it: the texts it holds (3 characters or more), else its bytes in hex. */
    static String shown(byte[] value) {
        String texts = Arrays.stream(new String(value, StandardCharsets.UTF_8).split("[\\p{Cntrl}\\uFFFD]+"))
                .filter(text -> text.trim().length() >= 3).collect(Collectors.joining(" | "));
        return texts.isEmpty() ? HexFormat.of().formatHex(value) : texts;
    }

    /** An alarm as the watch shows it: its time and its days (repeat bits 1 to 7, Monday to Sunday; bit 0 is no day). */
    static String alarm(int hour, int minute, int repeat) {
        StringBuilder out = new StringBuilder(String.format(Locale.ROOT, "%02d:%02d", hour, minute));
        for (int day = 1; day <= 7; day++) {
            if ((repeat >> day & 1) != 0) out.append(' ').append(DayOfWeek.of(day).getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
        }
        return out.toString();
    }
}
