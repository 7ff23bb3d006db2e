/*
 * Listener receiving an int named isOpen plus a CRPPeriodTimeInfo.
 */
package app.callbacks;

import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;

/**
 * 时段配置.
 */
public interface PeriodTimeCallback {

    void onPeriodTime(int isOpen, CRPPeriodTimeInfo periodTime);
}
