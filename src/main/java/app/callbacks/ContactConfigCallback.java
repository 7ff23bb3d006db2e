package app.callbacks;

import com.crrepa.ble.conn.bean.CRPContactConfigInfo;

/**
 * 联系人配置回调.
 */
public interface ContactConfigCallback {
    /**
     * 接收联系人配置.
     *
     * @param contactConfig 联系人配置
     */
    void onContactConfig(CRPContactConfigInfo contactConfig);
}
