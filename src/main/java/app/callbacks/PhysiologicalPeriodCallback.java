package app.callbacks;

import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;

/**
 * 生理期配置回调.
 */
public interface PhysiologicalPeriodCallback {
    /**
     * 生理期配置.
     *
     * @param physiologicalPeriod 生理期配置
     */
    void onPhysiologicalPeriod(CRPPhysiologcalPeriodInfo physiologicalPeriod);
}
