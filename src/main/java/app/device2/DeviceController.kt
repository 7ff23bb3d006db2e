package app.device2

import android.graphics.Bitmap
import android.location.Location
import com.valrevo.device.AlarmEntity
import com.valrevo.device.IData
import com.valrevo.device.bean.Capability
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.PhysiologicalCycleConfig
import com.valrevo.device.bean.ZalteNixConfig
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.Weather
import com.valrevo.device.dial.bean.DialConfig
import com.valrevo.device.quickreply.bean.QuickReply
import java.io.IOException
import java.util.Date
import java.util.Locale

/**
 * 设备控制契约接口（手环 / 手表的实时设备操作接口）。
 * 由各设备 SDK 对接实现，异步结果通过回调或监听器返回。
 **/
interface DeviceController:WatchFaceListener {

    // region Properties

    val capability: Capability
    /**
     * Only a getter is declared, so callers can read the sync state but not change it through this
     * interface.
     */
    val isSyncing: Boolean

    /**
     * True once the watch is connected and ready for commands.
     */
    val isConnected: Boolean

    /**
     * Name the watch advertises, once known.
     */
    val deviceName: String?

    // endregion

    // region Methods

    /* ---- 同步与连接 ---- */

    /**
     * 连接设备；就绪后回调 [StatusListener.onReady]
     */
    fun connect(address: String)

    /**
     * 绑定已连接的设备；结果回调 [BindDeviceListener]
     */
    fun bind()

    /**
     * 解除绑定（设备端清除配对信息）
     */
    fun unbind(callback: (Boolean) -> Unit)

    /**
     * 断开并不再自动重连
     */
    fun release()

    /**
     * 开始同步设备
     */
    fun startSync()

    /**
     * 停止同步设备
     */
    fun stopSync()
    /**
     * 断开连接
     */
    fun disconnect()

    /**
     * 刷新设备状态
     */
    fun refresh(fullSync: Boolean = false)

    /**
     * 来电提醒
     * @param contactName 联系人名字
     * @param contactNumber 联系人号码
     */
    fun remindCall(contactName: String?, contactNumber: String?)

    /**
     * 同步通话状态
     */
    fun syncCallStatus(type: Int)

    /**
     * 发送通知 (普通通知)
     */
    fun sendNotification(packageName: String, title: String?, content: String?)

    /**
     * 同步音乐信息
     */
    fun syncMusic(name: String?, isPlaying: Boolean, currentTime: Int, totalTime: Int)

    /**
     * 设置喝水提醒
     *
     * @param reminder 提醒数据
     */
    fun setDrinkingReminder(reminder: RemindDrinking, callback: ((Boolean) -> Unit))

    /**
     * 设置久坐提醒
     *
     * @param reminder 提醒数据
     * @param callback 设置久坐是否成功
     */
    fun setSedentaryReminder(reminder: RemindSedentary, callback: ((Boolean) -> Unit))

    /**
     * 同步天气数据
     *
     * @param enabled 是否开启天气同步
     */
    fun syncWeather(enabled: Boolean, city: String?, weather: Weather?, callback: (() -> Unit))

    /**
     * 获取设备状态
     */
    fun getDeviceStatus(callback: ((Boolean) -> Unit))

    /**
     * 查询状态
     */
    fun queryStatus(callback: (Boolean) -> Unit)

    /**
     * 开关设置
     */
    fun setFeatureEnabled(enabled: Boolean, callback: (Boolean) -> Unit)

    /**
     * 设置闹钟
     *
     * @param alarms 闹钟列表
     */
    fun setAlarms(alarms: List<AlarmEntity>, callback: ((Boolean) -> Unit))

    /**
     * 查询闹钟
     *
     * @param callback 闹钟列表
     */
    fun getAlarms( callback: ((List<AlarmEntity>?) -> Unit))

    /**
     * 设置目标步数
     *
     * @param steps 步数
     */
    fun setTargetSteps(steps: Int, callback: ((Boolean) -> Unit))

    /**
     * 设置表盘配置
     *
     * @param config 配置
     */
    fun setDialConfig(config: DialConfig) {}

    /**
     * 获取电池电量
     */
    fun getBatteryLevel(callback: (Int) -> Unit)

    /**
     * 修改设备配置
     */
    fun setDeviceConfig(deviceSn: Long?, config: DeviceConfig)

    /**
     * 设置设备信息
     */
    fun setDeviceInfo(startTimeHour: String, endTimeHour: String, address: String)

    /**
     * 设置勿扰
     *
     * @param callback 是否成功
     */
    fun setNotDisturb(setNotDisturb: NotDisturbConfig, callback: ((Boolean) -> Unit))

    /**
     * 屏幕亮度
     *
     * @param brightness 亮度
     */
    fun setScreenBrightness(brightness: Int)

    /**
     * 亮屏时长（秒）
     */
    fun setDisplayTime(seconds: Int, callback: (Boolean) -> Unit)

    /**
     * 同步个人资料（身高、体重、性别、生日）
     */
    fun syncProfile(callback: (Boolean) -> Unit)

    /**
     * 同步手机时间
     */
    fun syncTime()

    // --- 事件提醒 ---
    fun setEvent(eventType: Int, eventId: Int, msg: String, dateTime: Date, callback: (Boolean) -> Unit)
    // --- 固件与 OTA ---
    fun getFirmwareVersion(onResult: (String?) -> Unit)

    /**
     * 更新位置
     */
    fun setLocation(location: Location, speed: Int)

    /**
     * 手机 GPS 状态
     */
    fun setLocationStatus(status: Int)

    // --- 查询特性支持情况 ---
    fun queryFeature(type: Int, callback: (Boolean) -> Unit)
    /**
     * The default answers false for every function, so a controller that does not override it
     * reports nothing as supported. queryFeature is the callback-based query.
     */
    fun hasFunction(function: Int): Boolean {return false}

    /**
     * 按类型查询数值
     */
    fun queryValue(type: Int, callback: (Int) -> Unit)

    /**
     * 设置语言
     */
    fun setLocale(unit: Int, type: Int, locale: Locale)

    /**
     * 加载资源文件
     *
     * @param filePath 文件路径
     */
    @Throws(IOException::class)
    fun loadResource(filePath: String)

    /**
     * 发送原始数据
     *
     * @param cmd     数据类型
     * @param content 数据内容
     */
    fun sendRawData(cmd: Int, content: ByteArray)

    /**
     * 发送文本设置
     */
    fun sendString(value: String, enabled: Boolean)

    /**
     * 启动单次心率检测
     */

    fun startHeartRateTest()

    /**
     * 关闭检测
     */

    fun stopHeartRateTest()



    // --- 心率血氧监测 ---
    fun getHeartRateStatus(callback: ((Boolean) -> Unit))
    /**
     * Every argument is required. The callback's Boolean is the outcome, so callers should not
     * treat the monitor as changed before it fires.
     */
    fun setHeartRateMonitor(config: HeartRateMonitorConfig, callback: ((Boolean) -> Unit))

    /**
     * Abstract with no default, so each controller must answer through callback.
     */
    fun getBloodOxygenStatus(callback: ((Boolean) -> Unit))

    // --- 抬腕亮屏 ---
    fun setZalteNix(config: ZalteNixConfig, callback: ((Boolean) -> Unit))
    /**
     * The default body is empty and never calls callback, so a caller waiting on it gets no answer
     * unless the controller overrides this.
     */
    fun getZalteNixConfig(callback: ResultCallback<ZalteNixConfig>) {}

    // --- 生理周期 ---
    fun setPhysiologicalCycle(config: PhysiologicalCycleConfig)

    /** 寻找设备 */
    fun startFindDevice(callback: (Boolean) -> Unit)
    /**
     * Pairs with startFindDevice; both are abstract, so every controller must implement both.
     */
    fun stopFindDevice()

    /** 同步照片表盘（表盘文件 + 背景图） */
    fun syncCustomDial(filePath: String, bgBitmap: Bitmap) {}

    /** 同步表盘文件 */
    fun syncDialFile(dialId: Int, filePath: String) {}

    /** 写入表盘数据 */
    fun writeDialData(dialId: Int, data: ByteArray) {}

    /** 检查表盘配置能否使用 */
    fun checkDialConfig(config: DialConfig): Boolean = false

    /** 使用表盘，回调结果码（0 成功） */
    fun applyDial(dialId: Int, callback: (Int) -> Unit) {callback(-1)}

    /** 删除表盘，回调结果码（0 成功） */
    fun deleteDial(dialId: Int, callback: (Int) -> Unit) {callback(-1)}

    /** 设置快捷回复 */
    fun setQuickReplies(quickReply: List<QuickReply>, callback: (Boolean) -> Unit) {}

    /**
     * 数据流
     */
    fun sendData(data: IData, callback: (Boolean) -> Unit) {callback(false)}

    /**
     * 数据流
     */
    fun requestData(data:IData.Cmd, callback: (IData?) -> Unit){callback(null)}

    /**
     * 发送消息
     */
    fun sendMessage(length: Int, message: String)

    fun resetDialList()

    fun restartDevice()

    /**
     * 发送命令
     */
    fun sendCommand()

    /**
     * 开始固件升级
     */
    fun updateFileInfo(info: FileInfo)
    // endregion

    /************************************** callback 监听器回调 ********************************************/

    fun addOnReadyListener(listener: StatusListener)
    /**
     * Counterpart of addOnReadyListener; remove when the owner goes away so the controller stops
     * calling it.
     */
    fun removeOnReadyListener(listener: StatusListener)

    /**
     * 刷新结果监听
     */
    fun addOnRefreshListener(listener: CodeListener)
    /**
     * Counterpart of addOnRefreshListener; same add/remove pairing as the other listeners.
     */
    fun removeOnRefreshListener(listener: CodeListener)

    /**
     * 绑定监听器（回调）
     */
    fun addOnBindDeviceListener(listener: BindDeviceListener)

    /**
     * 绑定回调
     */
    fun removeOnBindDeviceListener(listener: BindDeviceListener)

    /**
     * 固件升级 OTA
     */
    fun addOnOtaProcessListener(listener: FileProgressListener)

    /**
     * 固件升级 OTA
     */
    fun removeOnOtaProcessListener(listener: FileProgressListener)

    /**
     * 设备事件监听
     */
    fun addOnDeviceEventListener(listener: StateListener)

    /**
     * 设备事件监听
     */
    fun removeOnDeviceEventListener(listener: StateListener)

    /**
     * 同步进度监听
     */
    fun addOnSyncProgressListener(listener: HealthSyncListener)
    /**
     * Counterpart of addOnSyncProgressListener. Unlike setOnSpo2DataListener, these listeners are
     * added and removed rather than replaced.
     */
    fun removeOnSyncProgressListener(listener: HealthSyncListener)

    /**
     * 血氧数据监听
     */
    fun setOnSpo2DataListener(listener: IntListener)


    /**
     * 设置同步监听
     */
    fun addOnSyncSettingsListener(listener: SyncTaskListener)
    /**
     * Counterpart of addOnSyncSettingsListener.
     */
    fun removeOnSyncSettingsListener(listener: SyncTaskListener)

    /**
     * 自定义表盘监听
     */
    fun addOnCustomDialListener(listener: CustomDialListener)
    /**
     * Counterpart of addOnCustomDialListener.
     */
    fun removeOnCustomDialListener(listener: CustomDialListener)

    /**
     * 运动状态监听
     */
    fun addOnSportStatusListener(listener: SportStatusListener)
    /**
     * Counterpart of addOnSportStatusListener.
     */
    fun removeOnSportStatusListener(listener: SportStatusListener)

    /**
     * 表盘同步进度监听
     */
    fun addOnSyncDialProcessListener(listener: ProgressCallback)
    /**
     * Counterpart of addOnSyncDialProcessListener.
     */
    fun removeOnSyncDialProcessListener(listener: ProgressCallback)

    /**
     * Abstract with no default, unlike the watch-face hooks inherited from WatchFaceListener, so
     * every controller must supply it.
     */
    fun checkChecksum(imageData: ByteArray): Boolean

    /**
     * 表盘生效
     *
     * @param dialData 表盘数据
     * @param width 表盘宽度
     * @param height 表盘高度
     */
    fun setWatchFace (
        dialData: ByteArray,
        width: Int,
        height: Int,
        version: Int,
        background: Bitmap,
        preview: Bitmap
    )

}
