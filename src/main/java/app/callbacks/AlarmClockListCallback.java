package app.callbacks;

import com.crrepa.ble.conn.bean.CRPAlarmClockInfo;

import java.util.List;

/**
 * 闹钟列表回调.
 */
public interface AlarmClockListCallback {
    /**
     * 闹钟列表.
     *
     * @param alarmClockList 闹钟列表
     */
    void onAlarmClockList(List<CRPAlarmClockInfo> alarmClockList);
}
