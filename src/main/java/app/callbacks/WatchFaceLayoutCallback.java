package app.callbacks;

import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;

/**
 * 当前表盘及表盘布局信息.
 */
public interface WatchFaceLayoutCallback {
    /**
     * 当前表盘及表盘布局信息.
     *
     * @param watchFaceLayout 表盘和表盘布局信息
     */
    void onWatchFaceLayout(CRPWatchFaceLayoutInfo watchFaceLayout);
}
