/*
 * Decodes blood-pressure packets into BpBean pairs and builds day-scoped CRPBloodPressureInfo
 * objects. handlePacket gathers pairs from a 20-packet series into bpList, which is shared across
 * calls. It uses each packet's first byte as the index, requesting the next index until index 19
 * ends the series. dispatchProgress separately forwards 3-byte progress packets to a listener.
 */
package app.ble.parser;

import com.crrepa.ble.conn.bean.CRPBloodPressureInfo;

import java.util.ArrayList;
import java.util.List;

import app.ble.CharacteristicWriter;
import util.ByteUtils;
import ble.callback.BloodPressureListener;
import ble.command.BloodPressureCommandBuilder;
import date.DateUtils;

public class BloodPressureParser {

    /**
     * Accumulates pairs across a series; it is cleared by index 0 and returned by reference when
     * index 19 arrives.
     */
    public List<CRPBloodPressureInfo.BpBean> bpList = new ArrayList<>();

    /**
     * Returns null unless values exceed the limit. Otherwise it returns a copy with entries from
     * the limit onward set to null, e.g. limit 600 and 1440 entries nulls indexes 600 to 1439.
     */
    public CRPBloodPressureInfo buildTodayInfo(List<CRPBloodPressureInfo.BpBean> values) {
        long timestamp = DateUtils.getTimestamp(0);
        int measure_interval = 1;
        int limit = DateUtils.getDailyMinutes() / measure_interval;
        if (values.size() <= limit) {
            return null;
        }
        List<CRPBloodPressureInfo.BpBean> arrayList = new ArrayList<>(values);
        for (int i = limit; i < values.size(); i++) {
            arrayList.set(i, null);
        }
        return new CRPBloodPressureInfo(timestamp, CRPBloodPressureInfo.TimeType.TODAY, arrayList, measure_interval);
    }

    public final List<CRPBloodPressureInfo.BpBean> parseBpList(byte[] data) {
        List<CRPBloodPressureInfo.BpBean> list = new ArrayList<>();
        if (ByteUtils.isEmpty(data)) {
            return list;
        }
        // Pairs start after the index byte; a trailing odd byte is ignored. Example: 6 bytes give
        // pairs (1,2) and (3,4), while byte 5 is dropped.
        for (int i = 1; i + 1 < data.length; i += 2) {
            int unsignedInt = ByteUtils.toUnsignedInt(data[i]);
            int unsignedInt2 = ByteUtils.toUnsignedInt(data[i + 1]);
            list.add(new CRPBloodPressureInfo.BpBean(unsignedInt, unsignedInt2));
        }
        return list;
    }

    public void dispatchProgress(byte[] bArr, BloodPressureListener bloodPressureListener) {
        if (bloodPressureListener == null || ByteUtils.isEmpty(bArr)) {
            return;
        }
        // Only exactly 3-byte packets carry progress, and bytes 1 and 2 are passed unsigned. Any
        // other length is ignored silently.
        if (bArr.length == 3) {
            bloodPressureListener.onProgress(ByteUtils.toUnsignedInt(bArr[1]), ByteUtils.toUnsignedInt(bArr[2]));
        }
    }

    /**
     * Mirror of buildTodayInfo: it keeps entries from the limit onward and nulls the first limit
     * entries, returning null when the list is not longer than the limit.
     */
    public CRPBloodPressureInfo buildYesterdayInfo(List<CRPBloodPressureInfo.BpBean> values) {
        long timestamp = DateUtils.getTimestamp(-1);
        int measure_interval = 1;
        int limit = DateUtils.getDailyMinutes() / measure_interval;
        if (values.size() <= limit) {
            return null;
        }
        List<CRPBloodPressureInfo.BpBean> arrayList = new ArrayList<>(values);
        for (int i = 0; i < limit; i++) {
            arrayList.set(i, null);
        }
        return new CRPBloodPressureInfo(timestamp, CRPBloodPressureInfo.TimeType.YESTERDAY, arrayList, measure_interval);
    }

    public List<CRPBloodPressureInfo.BpBean> handlePacket(byte[] bArr) {
        if (ByteUtils.isEmpty(bArr)) {
            return null;
        }
        int i = bArr[0];
        if (i == 0) {
            bpList.clear();
        }
        bpList.addAll(parseBpList(bArr));
        if (19 == i) {
            return bpList;
        }
        // The next index is cast to a byte, so it wraps past 127.
        CharacteristicWriter.getInstance().enqueueRaw(BloodPressureCommandBuilder.buildNextCommand((byte) (i + 1)));

        return null;
    }
}
