/*
 * Turns blood-oxygen packets from a BLE device into value lists and CRPBloodOxygenInfo objects.
 * The first byte of each packet is its sequence index. handleBloodOxygenPacket and
 * accumulatePacket append the parsed payload to the public list fields across calls. Until the
 * final index arrives, they enqueue a request for the next index through CharacteristicWriter.
 * Because the lists are shared state, the packets of one series must arrive in order, and the
 * series must begin with the index that clears its list.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPBloodOxygenInfo;
import com.crrepa.ble.conn.type.CRPBloodOxygenTimeType;

import java.util.ArrayList;
import java.util.List;

import app.ble.CharacteristicWriter;
import util.ByteUtils;
import ble.command.BloodOxygenCommandBuilder;
import date.DateUtils;

public class BloodOxygenParser {

    /**
     * Collects readings from packet indexes 3 and below in handleBloodOxygenPacket, and is cleared
     * when the TODAY index arrives.
     */
    public List<Integer> todayValues = new ArrayList<>();
    /**
     * Collects readings from packet indexes 4 to 7, and is cleared when the YESTERDAY index
     * arrives.
     */
    public List<Integer> yesterdayValues = new ArrayList<>();
    /**
     * Collects readings across accumulatePacket indexes 0 to 19, and is cleared by index 0.
     */
    public List<Integer> accumulatedValues = new ArrayList<>();

    public CRPBloodOxygenInfo buildTodayInfo(List<Integer> list) {
        long timestamp = DateUtils.getTimestamp(0);
        int measure_interval = 1;
        List<Integer> values = clampToLimit(list, measure_interval);
        return new CRPBloodOxygenInfo(timestamp, CRPBloodOxygenTimeType.TODAY, values, measure_interval);
    }

    /**
     * Keeps the first getDailyMinutes()/interval entries and zeroes the rest in a copy. A list no
     * longer than that limit is returned as the same instance. Example: a limit of 600/5 = 120
     * with 288 entries gives a copy whose indexes 120 to 287 are 0.
     */
    public final List<Integer> clampToLimit(List<Integer> list, int interval) {
        int limit = DateUtils.getDailyMinutes() / interval;
        if (list.size() <= limit) {
            return list;
        }
        List<Integer> arrayList = new ArrayList<>(list);
        for (int i = limit; i < list.size(); i++) {
            arrayList.set(i, 0);
        }
        return arrayList;
    }

    public final List<Integer> parseValues(byte[] bArr) {
        List<Integer> arrayList = new ArrayList<>();
        if (ByteUtils.isEmpty(bArr)) {
            return arrayList;
        }
        for (byte b : bArr) {
            int unsignedInt = ByteUtils.toUnsignedInt(b);
            // Only bytes from 90 to 100 count as readings; any other value becomes 0, but it keeps
            // its slot, so positions stay aligned.
            if (unsignedInt < 90 || unsignedInt > 100) {
                unsignedInt = 0;
            }
            arrayList.add(unsignedInt);
        }
        // Drops the value produced from byte 0, which is the packet index. bArr is non-empty here,
        // so the list has at least one entry to remove.
        arrayList.remove(0);
        return arrayList;
    }

    /**
     * Returns null unless the list is longer than the limit. Otherwise it returns a copy in which
     * the first limit entries are zeroed and only the tail is kept, e.g. limit 600 and 1440
     * entries keeps indexes 600 to 1439.
     */
    public CRPBloodOxygenInfo buildYesterdayInfo(List<Integer> list) {
        long timestamp = DateUtils.getTimestamp(-1);
        int measure_interval = 1;
        int limit = DateUtils.getDailyMinutes() / measure_interval;
        if (list.size() <= limit) {
            return null;
        }
        List<Integer> arrayList = new ArrayList<>(list);
        for (int i = 0; i < limit; i++) {
            arrayList.set(i, 0);
        }
        return new CRPBloodOxygenInfo(timestamp, CRPBloodOxygenTimeType.YESTERDAY, arrayList, measure_interval);
    }

    public CRPBloodOxygenInfo handleBloodOxygenPacket(byte[] bArr) {
        if (ByteUtils.isEmpty(bArr)) {
            return null;
        }

        // The byte is read signed, so indexes above 127 come out negative.
        int i = bArr[0];
        if (CRPBloodOxygenTimeType.TODAY.getValue() == i) {
            todayValues.clear();
        } else if (CRPBloodOxygenTimeType.YESTERDAY.getValue() == i) {
            yesterdayValues.clear();
        }

        List<Integer> values = parseValues(bArr);
        // Indexes up to 3 feed today's list and 4 to 7 feed yesterday's; any other index is parsed
        // but not stored.
        if (i <= 3) {
            todayValues.addAll(values);
        } else if (i <= 7) {
            yesterdayValues.addAll(values);
        }

        if (3 == i) {
            long timestamp = DateUtils.getTimestamp(0);
            int measure_interval = 5;
            // Stores the clamped result back, so the field may now be a new copy rather than the
            // list that was cleared.
            todayValues = clampToLimit(todayValues, measure_interval);
            return new CRPBloodOxygenInfo(timestamp, CRPBloodOxygenTimeType.TODAY, todayValues, measure_interval);
        } else if (7 == i) {
            long timestamp = DateUtils.getTimestamp(-1);
            int measure_interval = 5;
            // The returned info holds the field itself, so a later YESTERDAY packet that clears it
            // also empties this data.
            return new CRPBloodOxygenInfo(timestamp, CRPBloodOxygenTimeType.YESTERDAY, yesterdayValues, measure_interval);
        } else {
            // request the next packet
            CharacteristicWriter.getInstance().enqueueRaw(BloodOxygenCommandBuilder.buildNextCommand((byte) (i + 1)));
        }

        return null;
    }

    public List<Integer> accumulatePacket(byte[] bArr) {
        if (ByteUtils.isEmpty(bArr)) {
            return null;
        }

        // Index 0 starts a new series of 20 packets (0 to 19).
        int i = bArr[0];
        if (i == 0) {
            accumulatedValues.clear();
        }
        List<Integer> values = parseValues(bArr);
        accumulatedValues.addAll(values);
        if (19 == i) {
            // Returns the live field; the next index-0 packet clears what the caller holds.
            return accumulatedValues;
        }
        CharacteristicWriter.getInstance().enqueueRaw(BloodOxygenCommandBuilder.buildAccumulatedCommand((byte) (i + 1)));

        return null;
    }
}
