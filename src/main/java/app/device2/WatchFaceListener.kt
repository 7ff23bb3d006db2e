package app.device2

import app.callbacks.WatchFaceLayoutCallback
import com.crrepa.ble.conn.bean.CRPWatchFaceBackgroundInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo

/**
 * 表盘相关操作，默认实现为空。
 */
interface WatchFaceListener{

    /**
     * 设置表盘布局回调
     */
    fun setWatchFaceCallback(callback: WatchFaceLayoutCallback) {}


    /**
     * 设置表盘背景信息
     *
     * @param watchFaceInfo 背景
     */
    fun setBackgroundInfo(watchFaceInfo: CRPWatchFaceBackgroundInfo) {}


    /**
     * 设置当前定制表盘数据
     *
     * @param info 模板数据
     **/
    fun setLayoutInfo(info: CRPWatchFaceLayoutInfo) {}

}
