package app.device2

/**
 * 设备绑定监听器接口
 * 用于接收设备绑定过程中的各种事件回调
 */
interface BindDeviceListener {


    /**
     * 绑定开始时的回调
     */
    fun onBindStart()

    /**
     * 绑定失败时的回调
     * @param errorCode 错误码
     * @param error 错误信息
     */
    fun onBindFail(errorCode: Int, error: String)


    /**
     * 绑定成功时的回调
     */
    fun onBindSuccess(
        sdkType: String,
        deviceType: String,
        deviceImg: String,
        address: String,
        deviceName: String
    )

    /**
     * 取消绑定时的回调
     */
    fun onCancel()

}
