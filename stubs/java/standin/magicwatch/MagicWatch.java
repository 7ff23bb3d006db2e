/*
 * Stand-in for a MAGIC (sdkType "MAGIC") smart watch, written from the commands the app's in-tree
 * connection for these watches (bluetooth.connection, app/ble, ble/command) sends. It is a
 * Bluetooth LE peripheral made of plain android.bluetooth types: it advertises under a product
 * name, offers the command service (fee2 written by the phone, fee3 notifying it, fee5 taking data
 * blocks), the manufacturer name (2a29) that tells the phone its protocol version, its firmware
 * version (2a28), its battery level (2a19) and today's step totals (fee1), and decodes
 * every packet the phone writes (FE EA, flag, length, command, payload): it keeps each setting it
 * is sent, answers the queries of its settings, its alarms and its watch-face layout from what it keeps,
 * answers a sync's queries of today's steps by half hour, last night's sleep and today's heart rate
 * from what it measured (walking adds steps), takes the watch-face layout and the background picture
 * block by block, and presses its camera shutter. Nothing is canned: answers come from the watch's
 * own state, which the commands and what the wearer does change.
 *
 * A host runtime connects it to the phone's GATT client: it passes the client's BluetoothGatt and
 * callback to attach(...) and installs the returned callback in their place.
 */
package standin.magicwatch;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.StandInWatch;

public class MagicWatch implements StandInWatch {
    public static final UUID SERVICE = uuid("fee0");
    public static final UUID COMMAND_WRITE = uuid("fee2");
    public static final UUID COMMAND_NOTIFY = uuid("fee3");
    public static final UUID DATA_WRITE = uuid("fee5");
    public static final UUID INFO_SERVICE = uuid("180a");
    public static final UUID MANUFACTURER = uuid("2a29");
    public static final UUID FIRMWARE = uuid("2a28");
    public static final UUID BATTERY_SERVICE = uuid("180f");
    public static final UUID BATTERY = uuid("2a19");
    public static final UUID STEPS = uuid("fee1");
    private static final UUID CLIENT_CONFIG = uuid("2902");
    /** Commands: the watch-face layout asked and set, the background announced, the shutter pressed. */
    public static final int LAYOUT_QUERY = 0x39, LAYOUT_SET = 0x38, BACKGROUND = 0x6E, SHUTTER = 0x66;
    /** Commands: an alarm set (id, on, hour, minute, repeat days) and the alarm list asked. */
    public static final int ALARM_SET = 0x11, ALARM_QUERY = 0x21, ALARM_SLOTS = 3;
    /**
     * Queries of a sync, each with its part: today's steps by half hour (parts 0 and 1 of the day, 2 and 3
     * yesterday's), today's sleep, today's heart rate every 5 minutes (parts 0-3, 4-7 yesterday's).
     */
    public static final int STEPS_QUERY = 0x59, SLEEP_QUERY = 0x32, HEART_QUERY = 0x35;
    private static final int BLOCK_SIZE = 4096, BLOCKS_DONE = 0xFFFF;

    private final String name;
    private final String address;
    private final BluetoothGattService service;
    private final BluetoothGattService info;
    private final BluetoothGattService power;
    private final BluetoothGattCharacteristic battery;
    private final BluetoothGattCharacteristic stepTotals;
    private final BluetoothGattCharacteristic notifyChar;
    private final Handler radio;

    // ---- the watch's own state ----
    /** Each setting command's payload as last written, by command. */
    private final Map<Integer, byte[]> settings = new HashMap<>();
    /** The alarm slots, 5 bytes each as set; all off until the phone sets them. */
    private final byte[] alarms = new byte[ALARM_SLOTS * 5];
    /** The face's size (square) and its thumbnail's, as the layout tells the phone. */
    private final int faceSize;
    private final int thumbSize;
    /** The background picture last received whole, and the one being received. */
    private byte[] background;
    private ByteArrayOutputStream incoming;
    private int incomingSize;
    private int shutterPresses;
    /** Today's steps by half hour and heart rate by 5 minutes (0: none); yesterday's the watch no longer holds. */
    private final int[] steps = new int[48];
    private final byte[] heart = new byte[288];
    /** Last night as the watch recorded it: each stage (0 awake, 1 light, 2 restful) from its hour and minute. */
    private final byte[] night = {1, 23, 10, 2, 0, 40, 1, 2, 10, 2, 3, 30, 1, 5, 0, 0, 6, 50};

    // ---- link state ----
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private final ByteArrayOutputStream packetIn = new ByteArrayOutputStream();

    public MagicWatch(String name, String address) {
        this(name, address, 360, 180);
    }

    public MagicWatch(String name, String address, int faceSize, int thumbSize) {
        this.name = name;
        this.address = address;
        this.faceSize = faceSize;
        this.thumbSize = thumbSize;
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        int write = BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;
        service.addCharacteristic(new BluetoothGattCharacteristic(COMMAND_WRITE, write,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(DATA_WRITE, write,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        notifyChar = new BluetoothGattCharacteristic(COMMAND_NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        notifyChar.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyChar);
        stepTotals = new BluetoothGattCharacteristic(STEPS, BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(stepTotals);
        info = new BluetoothGattService(INFO_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic manufacturer = new BluetoothGattCharacteristic(MANUFACTURER,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        // the protocol this watch speaks, as the phone reads it from the manufacturer name
        manufacturer.setValue("MOYOUNG-V2".getBytes(StandardCharsets.UTF_8));
        info.addCharacteristic(manufacturer);
        BluetoothGattCharacteristic firmware = new BluetoothGattCharacteristic(FIRMWARE,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        firmware.setValue("2.3.1".getBytes(StandardCharsets.UTF_8));
        info.addCharacteristic(firmware);
        power = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        battery = new BluetoothGattCharacteristic(BATTERY, BluetoothGattCharacteristic.PROPERTY_READ,
                BluetoothGattCharacteristic.PERMISSION_READ);
        power.addCharacteristic(battery);
        setBattery(80);
        HandlerThread thread = new HandlerThread("magic-watch-" + address);
        thread.start();
        radio = new Handler(thread.getLooper());
        settings.put(LAYOUT_SET, new byte[37]);
        for (int i = 0; i < ALARM_SLOTS; i++) {
            alarms[i * 5] = (byte) i;
        }
        // what the watch measured before it met the phone: steps over the last two hours, the heart rate over the last hour
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        for (int slot = Math.max(0, minute / 30 - 3); slot <= minute / 30; slot++) {
            steps[slot] = 350 + 50 * (slot % 4);
        }
        for (int slot = Math.max(0, minute / 5 - 12); slot <= minute / 5; slot++) {
            heart[slot] = (byte) (64 + slot % 12);
        }
        countSteps();
    }

    private static UUID uuid(String id) {
        return UUID.fromString("0000" + id + "-0000-1000-8000-00805f9b34fb");
    }

    // ---------------------------------------------------------------- radio side

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public List<BluetoothGattService> services() {
        return List.of(service, info, power);
    }

    /** The advertisement: flags and the complete local name. */
    @Override
    public ScanResult advertisement(int rssi) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(2);
        adv.write(0x01);
        adv.write(0x06);
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.write(nameBytes, 0, nameBytes.length);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        return new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), rssi,
                SystemClock.elapsedRealtimeNanos());
    }

    @Override
    public BluetoothGattCallback attach(BluetoothGatt clientGatt, BluetoothGattCallback phoneCallback) {
        this.gatt = clientGatt;
        this.phone = phoneCallback;
        synchronized (this) {
            packetIn.reset();
            incoming = null;
        }
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                // as a radio does, the link's news comes after the phone's connect call has returned
                new Handler(Looper.getMainLooper()).post(() -> phone.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phone.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                // a descriptor write's completion too comes after the phone's write call has returned
                new Handler(Looper.getMainLooper()).post(() -> phone.onDescriptorWrite(g, descriptor, status));
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                phone.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value,
                    int status) {
                phone.onCharacteristicRead(g, characteristic, value, status);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] chunk = characteristic.getValue() == null ? null : characteristic.getValue().clone();
                UUID id = characteristic.getUuid();
                // the write's completion too comes after the phone's write call has returned, and a command's answer
                // after its completion
                new Handler(Looper.getMainLooper()).post(() -> {
                    phone.onCharacteristicWrite(g, characteristic, status);
                    if (chunk != null && COMMAND_WRITE.equals(id)) {
                        radio.post(() -> receiveCommand(chunk));
                    }
                });
                if (chunk != null && DATA_WRITE.equals(id)) {
                    radio.post(() -> receiveData(chunk));
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
                phone.onCharacteristicChanged(g, characteristic, value);
            }
        };
    }

    /** Notifies the phone of a packet: FE EA, the length (0x20 flag in the high byte), the command, the payload. */
    @SuppressWarnings("deprecation")
    private void send(int command, byte... payload) {
        BluetoothGatt g = gatt;
        BluetoothGattCallback p = phone;
        if (g == null || p == null) {
            return;
        }
        int length = payload.length + 5;
        byte[] packet = new byte[length];
        packet[0] = (byte) 0xFE;
        packet[1] = (byte) 0xEA;
        packet[2] = (byte) (0x20 | (length >> 8));
        packet[3] = (byte) length;
        packet[4] = (byte) command;
        System.arraycopy(payload, 0, packet, 5, payload.length);
        notifyChar.setValue(packet);
        p.onCharacteristicChanged(g, notifyChar, packet.clone());
    }

    // ---------------------------------------------------------------- things done on the watch

    /** The user presses the shutter on the watch's camera screen. */
    public void pressShutter() {
        radio.post(() -> {
            synchronized (this) {
                shutterPresses++;
            }
            send(SHUTTER);
        });
    }

    /** The wearer walks: the steps go into the half hour now and into today's totals (about 0.04 kcal and 0.7 m a step). */
    public synchronized void walk(int count) {
        Calendar now = Calendar.getInstance();
        steps[(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) / 30] += count;
        countSteps();
    }

    /** Today's totals as the phone reads them: steps, kcal and metres, three bytes each, high first. */
    private void countSteps() {
        int total = getSteps();
        byte[] value = new byte[9];
        int[] fields = {total, total / 25, total * 7 / 10};
        for (int i = 0; i < 9; i++) {
            value[i] = (byte) (fields[i / 3] >> (16 - 8 * (i % 3)));
        }
        stepTotals.setValue(value);
    }

    /** Today's steps. */
    public synchronized int getSteps() {
        return Arrays.stream(steps).sum();
    }

    /** The battery's level in percent, as the phone reads it. */
    public void setBattery(int level) {
        battery.setValue(new byte[]{(byte) level});
    }

    public synchronized int getShutterPresses() {
        return shutterPresses;
    }

    /** A setting's payload as last written by the phone (by its command), or null. */
    public synchronized byte[] getSetting(int command) {
        byte[] value = settings.get(command);
        return value == null ? null : value.clone();
    }

    /** The alarm in that slot (id, on, hour, minute, repeat days). */
    public synchronized byte[] getAlarm(int id) {
        return Arrays.copyOfRange(alarms, id * 5, id * 5 + 5);
    }

    /** The background picture's data as last received whole, or null. */
    public synchronized byte[] getBackground() {
        return background == null ? null : background.clone();
    }

    // ---------------------------------------------------------------- decoding

    private synchronized void receiveCommand(byte[] chunk) {
        if (packetIn.size() == 0 && (chunk.length < 5 || chunk[0] != (byte) 0xFE || chunk[1] != (byte) 0xEA)) {
            return;
        }
        packetIn.write(chunk, 0, chunk.length);
        byte[] p = packetIn.toByteArray();
        int length = p[2] == 0x10 ? p[3] & 0xff : ((p[2] - 0x20) & 0xff) << 8 | (p[3] & 0xff);
        if (p.length < length) {
            return;
        }
        packetIn.reset();
        int command = p[4] & 0xff;
        byte[] payload = Arrays.copyOfRange(p, 5, Math.max(5, length));
        if (command == LAYOUT_QUERY) {
            send(LAYOUT_QUERY, layout());
        } else if (command == ALARM_QUERY) {
            send(ALARM_QUERY, alarms);
        } else if (command == STEPS_QUERY && payload.length == 1) {
            // each half hour's steps in two bytes, low first
            byte[] day = new byte[steps.length * 2];
            for (int i = 0; i < steps.length; i++) {
                day[i * 2] = (byte) steps[i];
                day[i * 2 + 1] = (byte) (steps[i] >> 8);
            }
            send(STEPS_QUERY, part(payload[0], day, 2));
        } else if (command == SLEEP_QUERY) {
            send(SLEEP_QUERY, night);
        } else if (command == HEART_QUERY && payload.length == 1) {
            send(HEART_QUERY, part(payload[0], heart, 4));
        } else if (command == ALARM_SET && payload.length == 5 && (payload[0] & 0xff) < ALARM_SLOTS) {
            System.arraycopy(payload, 0, alarms, (payload[0] & 0xff) * 5, 5);
            StandInWatch.took(this, "alarm " + payload[0] + ": " + StandInWatch.alarm(payload[2], payload[3], payload[4]) + (payload[1] == 1 ? "" : " (off)"));
        } else if (command == BACKGROUND && payload.length >= 8) {
            incomingSize = (payload[2] & 0xff) << 24 | (payload[3] & 0xff) << 16 | (payload[4] & 0xff) << 8
                    | (payload[5] & 0xff);
            incoming = new ByteArrayOutputStream();
            settings.put(BACKGROUND, payload);
            send(BACKGROUND, (byte) 0, (byte) 0);
        } else if (payload.length == 0 && command >= 0x21 && command <= 0x2F) {
            // a query of a one-value setting answers with the setting (0x1X) as kept
            byte[] kept = settings.get(command - 0x10);
            send(command, kept == null ? new byte[0] : kept);
        } else {
            settings.put(command, payload);
            StandInWatch.took(this, "setting 0x" + Integer.toHexString(command) + ": " + StandInWatch.shown(payload));
        }
    }

    /** A part of today's records (the day in that many parts): its number, then its share; yesterday's parts are empty. */
    private static byte[] part(int part, byte[] day, int parts) {
        int size = day.length / parts;
        byte[] out = new byte[size + 1];
        out[0] = (byte) part;
        if (part < parts) {
            System.arraycopy(day, part * size, out, 1, size);
        }
        return out;
    }

    /** The layout as kept (position, top, bottom, colour, picture MD5), then the face's and thumbnail's size. */
    private byte[] layout() {
        byte[] kept = settings.get(LAYOUT_SET);
        byte[] out = Arrays.copyOf(kept, 41);
        out[37] = (byte) (faceSize >> 8);
        out[38] = (byte) faceSize;
        out[39] = (byte) (thumbSize >> 8);
        out[40] = (byte) thumbSize;
        return out;
    }

    /** A piece of the background picture; each whole block asks for the next one, the last ends the transfer. */
    private synchronized void receiveData(byte[] chunk) {
        if (incoming == null) {
            return;
        }
        incoming.write(chunk, 0, chunk.length);
        int received = incoming.size();
        if (received < incomingSize && received % BLOCK_SIZE != 0) {
            return;
        }
        int next = received >= incomingSize ? BLOCKS_DONE : received / BLOCK_SIZE;
        if (next == BLOCKS_DONE) {
            background = incoming.toByteArray();
            StandInWatch.took(this, "dial background (" + background.length + " bytes)");
            incoming = null;
        }
        send(BACKGROUND, (byte) (next >> 8), (byte) next);
    }
}
