/*
 * Converts temperature packets into float readings. Readings are two-byte little-endian values in
 * tenths of a degree, and anything outside 30–45 is mapped to 0. handlePacket collects a 20-packet
 * indexed series into accumulatedTemps and requests each next index. parseTimingResult fills the
 * fixed 48-slot tempBuffer from two halves, using the hour of day to decide which index closes the
 * measurement. Both the list and the buffer are shared across calls.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPTempInfo;
import com.crrepa.ble.conn.type.CRPTempTimeType;

import java.util.ArrayList;
import java.util.List;

import app.ble.CharacteristicWriter;
import util.ByteUtils;
import ble.command.BloodOxygenCommandBuilder;
import ble.command.ModeCommand;
import logging.Logger;
import date.DateUtils;

public class TempParser {

    /**
     * Holds 48 readings for a timed measurement. It is never cleared, so any slots a packet does
     * not overwrite keep earlier values.
     */
    public final float[] tempBuffer = new float[48];
    public List<Float> accumulatedTemps = new ArrayList<>();

    public float parseTemp(byte[] temp) {
        // little-endian value in tenths of a degree
        int lsb = temp[0] & 0xff;
        int msb = temp[1] << 8 & 0xff00;
        // Example: bytes 0x6E, 0x01 give 0x016E = 366, which becomes 36.6 after division.
        float tempIntValue = (lsb | msb);
        float tempValue = tempIntValue / 10.0f;
        if (30 <= tempValue && tempValue <= 45) {
            return tempValue;
        } else {
            return 0.0f;
        }
    }

    public CRPTempInfo buildTodayInfo(List<Float> values) {
        long timestamp = DateUtils.getTimestamp(0);
        List<Float> clampedValues = clampToLimit(values, 1);
        CRPTempInfo crpTempInfo = new CRPTempInfo(CRPTempTimeType.TODAY, timestamp, clampedValues);
        crpTempInfo.setMeasureInterval(1);
        return crpTempInfo;
    }

    /**
     * Indexes 0 and 1, and any negative index, are treated as today; higher indexes are treated as
     * yesterday.
     */
    public CRPTempTimeType getTimeType(int index) {
        if (index <= 1) {
            return CRPTempTimeType.TODAY;
        } else {
            return CRPTempTimeType.YESTERDAY;
        }
    }

    /**
     * Returns null for a null or empty list, so buildTodayInfo can pass null into CRPTempInfo.
     * Otherwise entries past getDailyMinutes()/interval are zeroed in a copy.
     */
    public List<Float> clampToLimit(List<Float> values, int interval) {
        if (values == null || values.isEmpty()) {
            return null;
        }
        int limit = DateUtils.getDailyMinutes() / interval;
        if (values.size() <= limit) {
            return values;
        }
        List<Float> arrayList = new ArrayList<>(values);
        for (int i = limit; i < values.size(); i++) {
            arrayList.set(i, 0.0f);
        }
        return arrayList;
    }

    public final List<Float> parseTempValues(byte[] data) {
        if (data == null) {
            return null;
        }
        List<Float> list = new ArrayList<>();
        // Each step reads the pair (i, i+1) after the index byte; an unpaired last byte is
        // skipped.
        for (int i = 1; i < data.length - 1; i += 2) {
            byte[] tempArray = new byte[2];
            System.arraycopy(data, i, tempArray, 0, 2);
            float temp = parseTemp(tempArray);
            list.add(temp);
        }
        return list;
    }

    /**
     * Returns null unless values exceed the limit; the first limit entries are zeroed so that only
     * the tail remains.
     */
    public CRPTempInfo buildYesterdayInfo(List<Float> values) {
        long timestamp = DateUtils.getTimestamp(-1);
        int limit = DateUtils.getDailyMinutes() / 1;
        if (values.size() <= limit) {
            return null;
        }
        List<Float> arrayList = new ArrayList<>(values);
        for (int i = 0; i < limit; i++) {
            arrayList.set(i, 0.0f);
        }
        CRPTempInfo crpTempInfo =
                new CRPTempInfo(CRPTempTimeType.YESTERDAY, timestamp, arrayList);
        crpTempInfo.setMeasureInterval(1);
        return crpTempInfo;
    }

    public final void sendAck(byte b) {
        // Adds 1 to the given index, so callers pass the current index.
        CharacteristicWriter.getInstance().enqueueRaw(ModeCommand.buildModeCommand((byte) (b + 1)));
    }

    public List<Float> handlePacket(byte[] bArr) {
        if (ByteUtils.isEmpty(bArr)) {
            return null;
        }
        int i = bArr[0];
        if (i == 0) {
            accumulatedTemps.clear();
        }
        List<Float> values = parseTempValues(bArr);
        accumulatedTemps.addAll(values);
        if (19 == i) {
            return accumulatedTemps;
        }
        // Requests the next index through the same accumulated-data command that BloodOxygenParser
        // uses.
        CharacteristicWriter.getInstance().enqueueRaw(BloodOxygenCommandBuilder.buildAccumulatedCommand((byte) (i + 1)));

        return null;
    }

    public final boolean isMeasureEnd(int index) {
        // the last packet is odd in the afternoon and even in the morning
        boolean isIndexEven = index % 2 == 0;
        // Example: at 14:00, index 3 ends the measurement; at 09:00, index 2 does.
        int hour = DateUtils.getCurrentHour();
        if (12 <= hour) {
            return index % 2 == 1;
        } else {
            return isIndexEven;
        }
    }

    public boolean isErrorPacket(byte[] bArr) {
        return 1 == bArr[0];
    }

    public float[] parseTimingResult(byte[] bArr) {
        int index = bArr[0];
        boolean isEnd = isMeasureEnd(index);
        Logger.d("parseTempTimingMeasureResult index: " + index);
        Logger.d("parseTempTimingMeasureResult end: " + isEnd);
        int startIndex = 0;
        if (!isEnd) {
            // A packet that does not end the measurement fills the upper half from slot 24; the
            // closing packet fills from slot 0.
            startIndex = 24;
        }
        int length = bArr.length - 1;
        byte[] bArr2 = new byte[length];
        System.arraycopy(bArr, 1, bArr2, 0, length);
        // The slot guard stops writes at index 47, so extra payload bytes are ignored; with a
        // 48-byte payload, 24 readings land in one half.
        for (int i = 0; i < length - 1 && startIndex + i / 2 < tempBuffer.length; i += 2) {
            byte[] bArr4 = new byte[2];
            System.arraycopy(bArr2, i, bArr4, 0, 2);
            int parseTemp = startIndex + i / 2;
            tempBuffer[parseTemp] = parseTemp(bArr4);
        }
        if (!isEnd) {
            sendAck((byte) index);
            return null;
        }
        // Returns the shared array itself, which the next call overwrites.
        return tempBuffer;
    }
}
