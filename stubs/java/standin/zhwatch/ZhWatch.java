/*
 * Stand-in for a ZH (sdkType "ZHOU_HAI") smart band, written from the protocol the app's ZH SDK
 * (com.melrenia.zhbraceletsdk: BleServiceBase, BleCommands, BigDataPacker) speaks. It is a
 * Bluetooth LE peripheral made of plain android.bluetooth types: it advertises under a product
 * name, offers the bracelet service (16186f00: 16186f01 commands written by the phone, 16186f02
 * replies and events notified, 16186f03 big data written, 16186f04 big-data acknowledgements
 * notified), decodes every frame the phone writes and answers it as the band would: bind, device
 * info and battery, settings stored, the watch and sport status, today's records and the stored
 * workouts for a sync, and dial files received block by block, checked and acknowledged. Its own
 * actions (walking, the camera key) send what the band sends. Nothing is canned: answers come from
 * the band's own state, which the commands change.
 */
package standin.zhwatch;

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
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.StandInWatch;

public class ZhWatch implements StandInWatch {
    public static final UUID SERVICE = UUID.fromString("16186f00-0000-1000-8000-00807f9b34fb");
    public static final UUID COMMAND = UUID.fromString("16186f01-0000-1000-8000-00807f9b34fb");
    public static final UUID REPLY = UUID.fromString("16186f02-0000-1000-8000-00807f9b34fb");
    public static final UUID BIG_DATA = UUID.fromString("16186f03-0000-1000-8000-00807f9b34fb");
    public static final UUID BIG_DATA_ACK = UUID.fromString("16186f04-0000-1000-8000-00807f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    static final int DEVICE = 1, SETTING = 2, CONTROL = 3, DATA = 4;

    private final String name;
    private final String address;
    private final BluetoothGattService service;
    private final BluetoothGattCharacteristic reply;
    private final BluetoothGattCharacteristic ack;
    private final Handler radio;

    // ---- the band's own state ----
    private int battery = 81;
    private final String firmware = "2.3.7";
    private boolean bound;
    private boolean cameraOpen;
    private boolean sporting;
    /** Settings (command group 2) as last written, by key. */
    private final Map<Integer, byte[]> settings = new HashMap<>();
    private final List<String> notifications = new ArrayList<>();
    /** The music screen: the title last sent by the phone, or null. */
    private String music;
    private final List<int[]> phoneLocations = new ArrayList<>();
    /** Steps per day and hour (24 counts a day), by {year, month, day} as "y-m-d". */
    private final Map<String, int[]> steps = new LinkedHashMap<>();
    /** Last night as the band recorded it, from falling asleep at 23:30: each stage (0 awake, 1 light, 2 deep) and its minutes. */
    private final int[][] lastNight = {{1, 40}, {2, 70}, {1, 90}, {0, 10}, {2, 60}, {1, 100}, {0, 10}, {1, 50}};
    private final List<int[]> workouts = new ArrayList<>();
    /** The workout under way: its start, the band's clock then and today's steps then. */
    private Calendar workoutStart;
    private long workoutClock;
    private int workoutSteps;
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    // ---- link state ----
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private final ByteArrayOutputStream commandIn = new ByteArrayOutputStream();
    private final ByteArrayOutputStream bigIn = new ByteArrayOutputStream();
    private int blockPackets;
    private int blockReceived;
    private int block;

    public ZhWatch(String name, String address) {
        this.name = name;
        this.address = address;
        service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(COMMAND, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        reply = notifying(REPLY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BIG_DATA,
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        ack = notifying(BIG_DATA_ACK);
        HandlerThread thread = new HandlerThread("zh-watch-" + address);
        thread.start();
        radio = new Handler(thread.getLooper());
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        // yesterday's 8120 steps (the morning run's 4200 at 7), today's 3400 so far in this hour
        int[] yesterday = new int[24];
        yesterday[7] = 4200;
        yesterday[12] = 1920;
        yesterday[18] = 2000;
        steps.put(key(day), yesterday);
        walk(3400);
        day.set(Calendar.HOUR_OF_DAY, 7);
        day.set(Calendar.MINUTE, 30);
        day.set(Calendar.SECOND, 0);
        // yesterday morning's run: 30 minutes, 4200 steps, 5 km, 320 kcal
        workouts.add(new int[]{1, day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH),
                7, 30, 0, 1800, 4200, 5000, 320, 142, 171});
    }

    private BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        return c;
    }

    private static String key(Calendar c) {
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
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
        return List.of(service);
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
        synchronized (this) {
            gatt = clientGatt;
            phone = phoneCallback;
            commandIn.reset();
            bigIn.reset();
            blockPackets = 0;
        }
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                phoneCallback.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                phoneCallback.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                phoneCallback.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                phoneCallback.onMtuChanged(g, mtu, status);
            }

            @Override
            @SuppressWarnings("deprecation")
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] packet = characteristic.getValue() == null ? null : characteristic.getValue().clone();
                UUID uuid = characteristic.getUuid();
                phoneCallback.onCharacteristicWrite(g, characteristic, status);
                if (packet != null && COMMAND.equals(uuid)) {
                    radio.post(() -> receiveCommand(packet));
                } else if (packet != null && BIG_DATA.equals(uuid)) {
                    radio.post(() -> receiveBigData(packet));
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
                phoneCallback.onCharacteristicChanged(g, characteristic, value);
            }
        };
    }

    @SuppressWarnings("deprecation")
    private void notifyPhone(BluetoothGattCharacteristic characteristic, byte[] value) {
        BluetoothGatt g;
        BluetoothGattCallback p;
        synchronized (this) {
            g = gatt;
            p = phone;
        }
        if (g == null || p == null) {
            return;
        }
        characteristic.setValue(value);
        p.onCharacteristicChanged(g, characteristic, value.clone());
    }

    /** One frame: 0xAB, 0, length 5 + n, CRC-8 of the data, 3 zero bytes, command, 1, key, n, data. */
    private void send(int command, int key, byte[] data) {
        byte[] frame = new byte[13 + data.length];
        frame[0] = (byte) 0xAB;
        frame[2] = (byte) ((5 + data.length) >> 8);
        frame[3] = (byte) (5 + data.length);
        frame[4] = crc8(data, 0, data.length);
        frame[8] = (byte) command;
        frame[9] = 1;
        frame[10] = (byte) key;
        frame[11] = (byte) (data.length >> 8);
        frame[12] = (byte) data.length;
        System.arraycopy(data, 0, frame, 13, data.length);
        notifyPhone(reply, frame);
    }

    static byte crc8(byte[] data, int offset, int length) {
        int crc = 0;
        for (int i = offset; i < offset + length; i++) {
            crc ^= data[i] & 0xff;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x80) != 0 ? (crc << 1 ^ 0x97) & 0xff : crc << 1 & 0xff;
            }
        }
        return (byte) crc;
    }

    // ---------------------------------------------------------------- things done on the band

    /** Steps walked go into today's count, in this hour. */
    public synchronized void walk(int count) {
        Calendar now = Calendar.getInstance();
        steps.computeIfAbsent(key(now), k -> new int[24])[now.get(Calendar.HOUR_OF_DAY)] += count;
    }

    private int stepsOn(Calendar day) {
        return Arrays.stream(steps.getOrDefault(key(day), new int[24])).sum();
    }

    /** Today's steps, hour by hour. */
    public synchronized int[] getSteps() {
        return steps.getOrDefault(key(Calendar.getInstance()), new int[24]).clone();
    }

    /** The camera key on the band's camera screen (which the phone opens): the band asks the phone to shoot. */
    public void pressShutter() {
        radio.post(() -> {
            if (isCameraOpen()) {
                send(CONTROL, 0x09, new byte[0]);
            }
        });
    }

    /**
     * A workout started (true) or ended on the band, which uses the phone's GPS for it. An ended workout is stored
     * (an outdoor run of the steps walked meanwhile) and goes to the phone with the next sync.
     */
    public void workout(boolean start) {
        synchronized (this) {
            if (start) {
                workoutStart = Calendar.getInstance();
                workoutClock = SystemClock.elapsedRealtime();
                workoutSteps = stepsOn(workoutStart);
            } else if (workoutStart != null) {
                Calendar c = workoutStart;
                int walked = stepsOn(c) - workoutSteps;
                workouts.add(new int[]{1, c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND),
                        (int) ((SystemClock.elapsedRealtime() - workoutClock) / 1000), walked, walked * 7 / 10,
                        walked / 25, 0, 0});
                workoutStart = null;
            }
        }
        radio.post(() -> {
            synchronized (this) {
                sporting = start;
            }
            send(CONTROL, 0x08, new byte[]{(byte) (start ? 0 : 3)});
        });
    }

    /** The phone's GPS fixes received, as {latitude, longitude} in millionths of a degree. */
    public synchronized List<int[]> getPhoneLocations() {
        return new ArrayList<>(phoneLocations);
    }

    public synchronized boolean isBound() {
        return bound;
    }

    public synchronized boolean isCameraOpen() {
        return cameraOpen;
    }

    /** A setting (command group 2) as last written by the phone, by key, or null. */
    public synchronized byte[] getSetting(int key) {
        byte[] value = settings.get(key);
        return value == null ? null : value.clone();
    }

    public synchronized String getMusic() {
        return music;
    }

    public synchronized List<String> getNotifications() {
        return new ArrayList<>(notifications);
    }

    /** Files received and checked, by type and id (e.g. "watch:7"). */
    public synchronized Map<String, byte[]> getFiles() {
        return new LinkedHashMap<>(files);
    }

    // ---------------------------------------------------------------- commands

    private synchronized void receiveCommand(byte[] packet) {
        commandIn.write(packet, 0, packet.length);
        byte[] buffer = commandIn.toByteArray();
        int offset = 0;
        while (buffer.length - offset >= 13) {
            if ((buffer[offset] & 0xff) != 0xAB) {
                offset++;
                continue;
            }
            int total = 8 + ((buffer[offset + 2] & 0xff) << 8 | buffer[offset + 3] & 0xff);
            if (buffer.length - offset < total) {
                break;
            }
            byte[] data = Arrays.copyOfRange(buffer, offset + 13, offset + total);
            if (buffer[offset + 4] == crc8(data, 0, data.length)) {
                handle(buffer[offset + 8] & 0xff, buffer[offset + 10] & 0xff, data);
            }
            offset += total;
        }
        commandIn.reset();
        commandIn.write(buffer, offset, buffer.length - offset);
    }

    private void handle(int command, int key, byte[] data) {
        if (command == SETTING || command == CONTROL) { // what the band takes shows
            StandInWatch.took(this, (command == SETTING ? "setting 0x" : "control 0x") + Integer.toHexString(key) + ": " + StandInWatch.shown(data));
        }
        switch (command) {
            case DEVICE:
                device(key, data);
                break;
            case SETTING:
                settings.put(key, data);
                break;
            case CONTROL:
                control(key, data);
                break;
            case DATA:
                if (key == 0x01) {
                    syncToday();
                } else if (key == 0x02) {
                    syncWorkouts();
                }
                break;
            default:
                break;
        }
    }

    private void device(int key, byte[] data) {
        switch (key) {
            case 0x01: // bind
                bound = true;
                send(DEVICE, key, new byte[]{0});
                break;
            case 0x02: { // device info: battery, type, version number, platform, do-not-disturb support, version name
                byte[] version = firmware.getBytes(StandardCharsets.UTF_8);
                byte[] info = new byte[7 + version.length];
                info[0] = (byte) battery;
                info[2] = 1;
                info[3] = 2;
                info[4] = 37;
                info[5] = 1;
                info[6] = 1;
                System.arraycopy(version, 0, info, 7, version.length);
                send(DEVICE, key, info);
                break;
            }
            case 0x06: // factory reset
                bound = false;
                settings.clear();
                files.clear();
                break;
            case 0x07: // may a dial of this size come? 0 idle, 1 busy
            case 0x08: // firmware
                send(DEVICE, key, new byte[]{(byte) (bigIn.size() > 0 ? 1 : 0)});
                break;
            case 0x09: // sport status
                send(DEVICE, key, new byte[]{(byte) (sporting ? 1 : 0), 0});
                break;
            default: // time, time zone: the band's clock follows
                break;
        }
    }

    private void control(int key, byte[] data) {
        switch (key) {
            case 0x01: // a notification or caller: app type, text
                notifications.add(new String(data, 1, data.length - 1, StandardCharsets.UTF_8));
                break;
            case 0x03: // music: playing, volume, title
                music = new String(data, 2, data.length - 2, StandardCharsets.UTF_8);
                break;
            case 0x04:
                cameraOpen = true;
                break;
            case 0x05:
                cameraOpen = false;
                break;
            case 0x06: // the phone's GPS: latitude, longitude in millionths of a degree
                phoneLocations.add(new int[]{s32(data, 0), s32(data, 4)});
                break;
            default:
                break;
        }
    }

    /**
     * Today's data: per day its steps, then each hour's (about 0.04 kcal and 0.7 m a step), last night's sleep and its
     * stages, the heart rate now.
     */
    private void syncToday() {
        send(DATA, 0x0E, new byte[0]);
        for (Map.Entry<String, int[]> day : steps.entrySet()) {
            String[] ymd = day.getKey().split("-");
            byte[] motion = new byte[15 + 24 * 12];
            date(motion, 0, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            int[] hours = day.getValue();
            // the day's count, then each hour's
            for (int i = 0; i <= 24; i++) {
                int count = i == 0 ? Arrays.stream(hours).sum() : hours[i - 1];
                int32(motion, 3 + i * 12, count);
                int32(motion, 7 + i * 12, count / 25);
                int32(motion, 11 + i * 12, count * 7 / 10);
            }
            send(DATA, 0x10, motion);
        }
        // last night, filed under the day it ended on
        Calendar night = Calendar.getInstance();
        byte[] sleep = new byte[13 + lastNight.length * 5];
        date(sleep, 0, night.get(Calendar.YEAR), night.get(Calendar.MONTH) + 1, night.get(Calendar.DAY_OF_MONTH));
        // the minutes awake, light and deep, the wakings, then each stage from its hour and minute
        int[] minutes = new int[3];
        int at = 23 * 60 + 30;
        for (int i = 0; i < lastNight.length; i++) {
            int[] stage = lastNight[i];
            minutes[stage[0]] += stage[1];
            sleep[11] += stage[0] == 0 ? 1 : 0;
            sleep[13 + i * 5] = (byte) (at / 60 % 24);
            sleep[14 + i * 5] = (byte) (at % 60);
            sleep[15 + i * 5] = (byte) stage[0];
            int16(sleep, 16 + i * 5, stage[1]);
            at += stage[1];
        }
        int16(sleep, 3, minutes[0] + minutes[1] + minutes[2]);
        int16(sleep, 5, minutes[2]);
        int16(sleep, 7, minutes[1]);
        int16(sleep, 9, minutes[0]);
        sleep[12] = 84;
        send(DATA, 0x11, sleep);
        send(DATA, 0x12, new byte[]{72, 118, 76});
        send(DATA, 0x0F, new byte[0]);
    }

    private void syncWorkouts() {
        for (int i = 0; i < workouts.size(); i++) {
            int[] w = workouts.get(i);
            byte[] r = new byte[27];
            int16(r, 0, i);
            int16(r, 2, workouts.size());
            r[4] = (byte) w[0];
            date(r, 5, w[1], w[2], w[3]);
            r[8] = (byte) w[4];
            r[9] = (byte) w[5];
            r[10] = (byte) w[6];
            int32(r, 11, w[7]);
            int32(r, 15, w[8]);
            int32(r, 19, w[9]);
            int16(r, 23, w[10]);
            r[25] = (byte) w[11];
            r[26] = (byte) w[12];
            send(DATA, 0x20, r);
        }
        send(DATA, 0x2F, new byte[0]);
    }

    // ---------------------------------------------------------------- big data

    /**
     * Packets of a block: the first {0, 0, block (2), packets (2)} + data, the others {index (2)} + data. Each
     * complete block is acknowledged {block (2), 0}; once the whole transfer (a 22-byte head with the type and the
     * length, the file, its CRC) is in and checks, the band keeps the file.
     */
    private synchronized void receiveBigData(byte[] packet) {
        if (packet.length < 2) {
            return;
        }
        int seq = (packet[0] & 0xff) << 8 | packet[1] & 0xff;
        int header = 2;
        if (seq == 0 && packet.length >= 6) {
            block = (packet[2] & 0xff) << 8 | packet[3] & 0xff;
            blockPackets = (packet[4] & 0xff) << 8 | packet[5] & 0xff;
            blockReceived = 0;
            header = 6;
            if (block == 0) {
                bigIn.reset();
            }
        }
        bigIn.write(packet, header, packet.length - header);
        blockReceived++;
        byte[] all = bigIn.toByteArray();
        boolean whole = all.length >= 26 && all.length >= 26 + u32le(all, 18);
        if (blockReceived == blockPackets || whole) {
            notifyPhone(ack, new byte[]{(byte) (block >> 8), (byte) block, 0});
            blockPackets = 0;
        }
        if (whole) {
            int length = u32le(all, 18);
            if (crc32(Arrays.copyOf(all, 22 + length + 4)) == 0) {
                String type = all[1] == 0x10 ? "watch" : all[1] == 0x01 ? "lto" : "ota";
                files.put(type + ":" + files.size(), Arrays.copyOfRange(all, 22, 22 + length));
                StandInWatch.took(this, type + " file (" + length + " bytes)");
            }
            bigIn.reset();
        }
    }

    /** The transfer's MSB-first CRC-32 (all-ones start, no final XOR): 0 over data followed by its check. */
    static int crc32(byte[] data) {
        int crc = -1;
        for (byte value : data) {
            for (int j = 0; j < 8; j++) {
                int bit = (crc >>> 31) ^ (value >> (7 - j) & 1);
                crc <<= 1;
                if (bit == 1) {
                    crc ^= 0x14c11db7;
                }
            }
        }
        return crc;
    }

    private static int u32le(byte[] b, int o) {
        return b[o] & 0xff | (b[o + 1] & 0xff) << 8 | (b[o + 2] & 0xff) << 16 | (b[o + 3] & 0xff) << 24;
    }

    private static int s32(byte[] b, int o) {
        return (b[o] & 0xff) << 24 | (b[o + 1] & 0xff) << 16 | (b[o + 2] & 0xff) << 8 | b[o + 3] & 0xff;
    }

    private static void int32(byte[] b, int o, int v) {
        b[o] = (byte) (v >> 24);
        b[o + 1] = (byte) (v >> 16);
        b[o + 2] = (byte) (v >> 8);
        b[o + 3] = (byte) v;
    }

    private static void int16(byte[] b, int o, int v) {
        b[o] = (byte) (v >> 8);
        b[o + 1] = (byte) v;
    }

    private static void date(byte[] b, int o, int year, int month, int day) {
        b[o] = (byte) (year - 2000);
        b[o + 1] = (byte) month;
        b[o + 2] = (byte) day;
    }
}
