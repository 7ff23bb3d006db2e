package app.callbacks;

import com.crrepa.ble.conn.bean.CRPWatchFaceListInfo;

/**
 * 表盘列表.
 */
public interface WatchFaceListCallback {
    /**
     * 表盘列表.
     *
     * @param watchFaceList 表盘列表
     */
    void onWatchFaceList(CRPWatchFaceListInfo watchFaceList);
}
