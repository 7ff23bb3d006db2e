package app.callbacks;

import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;

/**
 * 久坐提醒配置回调.
 */
public interface SedentaryReminderCallback {
    /**
     * 久坐提醒配置回调.
     *
     * @param sedentaryReminderPeriod 久坐配置.
     */
    void onSedentaryReminder(CRPSedentaryReminderPeriodInfo sedentaryReminderPeriod);
}
