/*
 * Collects heart-rate history sent as a series of notification packets and turns it into
 * CRPHeartRateInfo objects. Each packet's first byte is an index. receiveHeartRateSegment,
 * receiveDynamicRates and parseHistoryDynamicRate add the decoded bytes to list fields on this
 * instance. Until the final index arrives, they enqueue a command through CharacteristicWriter
 * that asks for the next packet. Because the accumulated lists live in fields, one instance must
 * see a sequence's packets in order, starting at index 0 or at a start record. bytesToRates is the
 * shared decoder, and keepLeadingValues and zeroLeadingValues blank out parts of a day's list.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPHeartRateInfo;
import com.crrepa.ble.conn.type.CRPHistoryDynamicRateType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.ByteUtils;
import app.ble.CharacteristicWriter;

import ble.command.TimeCommand;
import ble.command.ConfigCommand;
import date.DateUtils;

public class HeartRateDataHandler {

    /**
     * Holds today's five-minute samples from segments 0 to 3 and is cleared when segment 0
     * arrives.
     */
    public List<Integer> todayRates = new ArrayList<>();
    /**
     * Holds yesterday's samples from segments 4 to 7 and is cleared when segment 4 arrives.
     */
    public List<Integer> yesterdayRates = new ArrayList<>();
    /**
     * Holds dynamic-rate samples keyed by the byte value of their CRPHistoryDynamicRateType; each
     * type's list is reset by that type's start record.
     */
    public Map<Integer, List<Integer>> todayRatesByType = new HashMap<>();
    /**
     * Holds the start time in milliseconds for each type key, taken from the type's start record;
     * the end record needs it before it can build a result.
     */
    public Map<Integer, Long> startTimeByType = new HashMap<>();
    /**
     * Collects receiveDynamicRates packets 0 through 0x13. The same list object is returned to the
     * caller and keeps changing on later calls.
     */
    public List<Integer> rateBuffer = new ArrayList<>();

    public final List<Integer> bytesToRates(byte[] bytes) {
        List<Integer> rates = new ArrayList<>();
        if (bytes == null || bytes.length < 1) {
            return rates;
        }
        for (byte aByte : bytes) {
            int rate = ByteUtils.toUnsignedInt(aByte);
            // Values outside 40 to 200 become 0, so byte 0x30 (48) stays 48 while 0x20 (32)
            // becomes 0. The list keeps one entry per byte.
            if (rate < 40 || rate > 200) {
                rate = 0;
            }
            rates.add(rate);
        }
        return rates;
    }

    public CRPHeartRateInfo buildTodayHeartRateInfo(List<Integer> todayRates) {
        // Uses a one-minute step, so keepLeadingValues keeps the first DateUtils.getDailyMinutes()
        // entries and zeroes the rest.
        long startTime = DateUtils.getTimestamp(0);
        int minutes = 1;
        List<Integer> tempTodayRates = keepLeadingValues(todayRates, minutes);
        return new CRPHeartRateInfo(startTime, tempTodayRates, minutes,
                CRPHeartRateInfo.HeartRateType.TODAY_HEART_RATE);
    }

    public final CRPHeartRateInfo buildPartHeartRateInfo(List<Integer> dynamicHeartRates, long startTime) {
        if (dynamicHeartRates == null || dynamicHeartRates.size() < 1) {
            return null;
        }
        // Drops only the first entry, and only when it is 0 or negative. This changes the caller's
        // list, which for parseHistoryDynamicRate is the list stored in todayRatesByType.
        if (dynamicHeartRates.get(0) <= 0) {
            dynamicHeartRates.remove(0);
        }
        // startTime arrives in milliseconds and is passed through TimeCommand.adjustToGmt8 before
        // use.
        startTime = TimeCommand.adjustToGmt8(startTime);
        int minutes = 1;
        return new CRPHeartRateInfo(startTime, dynamicHeartRates, minutes,
                CRPHeartRateInfo.HeartRateType.PART_HEART_RATE);
    }

    public final List<Integer> keepLeadingValues(List<Integer> rates, int range) {
        int totalTimeInMinutes = DateUtils.getDailyMinutes();
        // If getDailyMinutes() returns 600 and range is 5, length is 120. A 288-entry list then
        // comes back as a copy with entries 120 onward set to 0, while a list of 120 or fewer
        // entries is returned as the same object.
        int length = totalTimeInMinutes / range;
        if (rates.size() <= length) {
            return rates;
        }
        List<Integer> tempRates = new ArrayList<>(rates);
        for (int i = length; i < tempRates.size(); i++) {
            tempRates.set(i, 0);
        }
        return tempRates;
    }

    public final List<Integer> parseRatesWithoutHeader(byte[] value) {
        List<Integer> rates = bytesToRates(value);
        // remove index
        rates.remove(0);
        return rates;
    }

    /**
     * 发送类型指令
     */
    public final void sendDynamicRateType(CRPHistoryDynamicRateType rateType) {
        // Sends the type's value in a setting-52 command, which parseHistoryDynamicRate uses to
        // ask for the next record of that type.
        CharacteristicWriter.getInstance().enqueueRaw(ConfigCommand.buildSetting52Command(rateType.getValue()));
    }

    public CRPHistoryDynamicRateType parseRateType(byte[] value) {
        int key = ByteUtils.toUnsignedInt(value[0]);
        CRPHistoryDynamicRateType rateType = CRPHistoryDynamicRateType.FIRST_HEART_RATE;
        // Only the range of the first byte matters: 0x05 gives FIRST, 0x11 gives SECOND and 0x21
        // gives THIRD. The array must hold at least one byte.
        if (0x20 <= key) {
            rateType = CRPHistoryDynamicRateType.THIRD_HEART_RATE;
        } else if (0x10 <= key) {
            rateType = CRPHistoryDynamicRateType.SECOND_HEART_RATE;
        }
        return rateType;
    }

    public List<Integer> receiveDynamicRates(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return null;
        }
        // The index is read as a signed byte. Index 0 starts a new transfer and 0x13 (19) ends it,
        // so a full transfer is 20 packets.
        int index = value[0];
        if (index == 0) {
            rateBuffer.clear();
        }
        List<Integer> subRates = parseRatesWithoutHeader(value);
        rateBuffer.addAll(subRates);
        int lastIndex = 0x13;
        if (lastIndex == index) {
            return rateBuffer;
        } else {
            // Any other index asks for the next packet and returns null; for example, packet 4
            // triggers a request for packet 5.
            sendRateCommand((byte) ++index);
            return null;
        }
    }

    /**
     * 发送同步指令
     */
    public final void sendRateCommand(byte rateCommand) {
        CharacteristicWriter.getInstance().enqueueRaw(ConfigCommand.buildSetting54Command(rateCommand));
    }

    public int parseFirstRate(byte[] value) {
        byte aByte = 0;
        // Null or empty input gives 0; otherwise the result is the first byte as an unsigned
        // value.
        if (value != null && value.length > 0) {
            aByte = value[0];
        }
        return ByteUtils.toUnsignedInt(aByte);
    }

    public CRPHeartRateInfo parseHistoryDynamicRate(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return null;
        }
        // The low nibble of the index is the record kind (0 start, 1 data, 2 end) and the high
        // nibble picks the type, so 0x12 is the end record of the second type.
        int index = ByteUtils.toUnsignedInt(value[0]);
        CRPHistoryDynamicRateType rateType = parseRateType(value);
        byte type = rateType.getValue();
        List<Integer> rates = todayRatesByType.get((int) type);
        if (rates == null) {
            rates = new ArrayList<>();
        }
        switch (index) {
            case 0x00:
            case 0x10:
            case 0x20:
                // 索引值为开始时间戳的记录
                if (value.length < 5) {
                    return null;
                }
                rates.clear();
                byte[] timeStamps = new byte[4];
                System.arraycopy(value, 1, timeStamps, 0, timeStamps.length);
                // Bytes 1 to 4 are a time in seconds, multiplied by 1000 to get milliseconds
                // before storing.
                long timeMills = ByteUtils.bytesToLong(timeStamps) * 1000;
                startTimeByType.put((int) type, timeMills);

                byte[] oneCacheRates = new byte[value.length - 5];
                System.arraycopy(value, 5, oneCacheRates, 0, oneCacheRates.length);
                rates.addAll(bytesToRates(oneCacheRates));
                todayRatesByType.put((int) type, rates);
                // Each record that is not an end record requests the next record of the same type.
                sendDynamicRateType(rateType);
                break;
            case 0x02:
            case 0x12:
            case 0x22:
                // 索引值为结束标记的记录
                Long startTime = startTimeByType.get((int) type);
                // An end record that arrives before any start record of its type returns null.
                if (startTime == null) {
                    return null;
                }
                return buildPartHeartRateInfo(rates, startTime);
            case 0x01:
            case 0x11:
            case 0x21:
                // 索引值为普通记录
                oneCacheRates = new byte[value.length - 1];
                System.arraycopy(value, 1, oneCacheRates, 0, oneCacheRates.length);
                rates.addAll(bytesToRates(oneCacheRates));

                todayRatesByType.put((int) type, rates);
                sendDynamicRateType(rateType);
                break;
            default:
                // bytesToRates(null) is an empty list, so unknown indexes add nothing but still
                // store the list and request more data.
                rates.addAll(bytesToRates(null));
                todayRatesByType.put((int) type, rates);
                sendDynamicRateType(rateType);
                break;
        }
        return null;
    }

    public int parseCommandCode(byte[] value) {
        byte index = 0;
        if (ByteUtils.isEmpty(value)) {
            // Null or empty input gives 0; otherwise the result is the first byte as a signed
            // value, so 0x80 gives -128.
            return index;
        }
        index = value[0];
        return index;
    }

    public CRPHeartRateInfo receiveHeartRateSegment(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return null;
        }
        int index = value[0];
        if (index == 0) {
            // 接收到第一包时, 清空今日列表
            todayRates.clear();
        } else if (0x04 == index) {
            // 接收到第五包时, 清空昨日列表
            yesterdayRates.clear();
        }

        List<Integer> subRates = parseRatesWithoutHeader(value);
        // Indexes 0 to 3 are today and 4 to 7 are yesterday. Larger indexes add nothing but still
        // trigger a request.
        if (index <= 3) {
            todayRates.addAll(subRates);
        } else if (index <= 7) {
            yesterdayRates.addAll(subRates);
        }

        CRPHeartRateInfo heartRateInfo = null;
        long startTime = 0;
        if (0x03 == index) {
            startTime = DateUtils.getTimestamp(0);
            // Replaces the field with the trimmed list, which may be a new copy. Entries are five
            // minutes apart, so DateUtils.getDailyMinutes() / 5 entries are kept.
            todayRates = keepLeadingValues(todayRates, 5);
            heartRateInfo = new CRPHeartRateInfo(startTime, todayRates, 5,
                    CRPHeartRateInfo.HeartRateType.TODAY_HEART_RATE);
        } else if (0x07 == index) {
            startTime = DateUtils.getTimestamp(-1);
            heartRateInfo = new CRPHeartRateInfo(startTime, yesterdayRates, 5,
                    CRPHeartRateInfo.HeartRateType.YESTERDAY_HEART_RATE);
        } else {
            sendSyncCommand((byte) ++index);
        }
        return heartRateInfo;
    }

    public CRPHeartRateInfo buildYesterdayHeartRateInfo(List<Integer> yesterdayRates) {
        long startTime = DateUtils.getTimestamp(-1);
        int minutes = 1;
        List<Integer> tempYesterdayRates = zeroLeadingValues(yesterdayRates, minutes);
        // Returns null when the list is not longer than the zeroed prefix.
        if (tempYesterdayRates == null) {
            return null;
        }
        return new CRPHeartRateInfo(startTime, tempYesterdayRates, minutes,
                CRPHeartRateInfo.HeartRateType.YESTERDAY_HEART_RATE);
    }

    public final List<Integer> zeroLeadingValues(List<Integer> rates, int range) {
        int totalTimeInMinutes = DateUtils.getDailyMinutes();
        int length = totalTimeInMinutes / range;
        // Returns null, not the input, when nothing lies past the prefix. With length 600 and 1440
        // entries, a copy is returned with entries 0 to 599 set to 0 and the rest kept.
        if (rates.size() <= length) {
            return null;
        }
        List<Integer> tempRates = new ArrayList<>(rates);
        for (int i = 0; i < length; i++) {
            tempRates.set(i, 0);
        }
        return tempRates;
    }

    /**
     * 发送同步指令
     */
    public final void sendSyncCommand(byte index) {
        // Sends the next segment index in a setting-53 command, used by receiveHeartRateSegment.
        CharacteristicWriter.getInstance().enqueueRaw(ConfigCommand.buildSetting53Command(index));
    }
}
