package app.callbacks;

import com.crrepa.ble.conn.bean.CRPHandWashingPeriodInfo;

/**
 * 洗手提醒配置回调.
 */
public interface HandWashingPeriodCallback {
    /**
     * 洗手提醒配置回调.
     *
     * @param handWashingPeriod 洗手提醒配置
     */
    void onHandWashingPeriod(CRPHandWashingPeriodInfo handWashingPeriod);
}
