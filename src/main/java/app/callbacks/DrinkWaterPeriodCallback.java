package app.callbacks;

import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;

/**
 * 喝水提醒配置回调.
 */
public interface DrinkWaterPeriodCallback {
    /**
     * 喝水提醒配置.
     *
     * @param drinkWaterPeriod 喝水提醒配置
     */
    void onDrinkWaterPeriod(CRPDrinkWaterPeriodInfo drinkWaterPeriod);
}
