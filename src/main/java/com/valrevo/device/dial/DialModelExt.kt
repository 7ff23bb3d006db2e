package com.valrevo.device.dial

import androidx.lifecycle.MutableLiveData
import app.device2.CurrentDeviceManager
import app.user.session.UserSession
import com.blankj.utilcode.util.Utils
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.GlobalConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.user.UserModel

/**
 * The accessors the dial screens use on the shared models, in the getter form they call them.
 */

fun UserModel.getUserId(): Long = userId

/** The bound device's MAC address; empty when none is bound. */
fun UserModel.getMac(): String = CurrentDeviceManager.getInstance(Utils.getApp()).deviceState.address ?: ""

fun UserModel.getDeviceId(): Long = getCurrentDeviceId()

/** The area code of the signed-in account ("86"), null before one is chosen. */
fun UserModel.getRegion(): String? = UserSession.getRegion()?.code

/** A signed-in account, as opposed to a visitor or no session. */
fun UserModel.isLogin(): Boolean = UserSession.getLoginResult() != null && !isVisitor()

/**
 * Visitors keep their photo dials only in the local cache, so for them the cached wallpapers come
 * before the server's.
 */
fun UserModel.shouldUseCache(): Boolean = isVisitor()

/** Fires when the user's dials change, as [UserModel.notifyRefresh] reports it. */
fun UserModel.getUserLiveData(): MutableLiveData<Any> = refreshLiveData

fun UserModel.getRefreshLiveData(): MutableLiveData<Any> = refreshLiveData

/** A custom dial was saved or synced; main thread only, like [UserModel.notifyRefresh]. */
fun UserModel.markCustomDialChanged() = notifyRefresh()

/** The watch model ("OY50"), which the dial server and the stored dials are keyed by. */
fun DeviceStateModel.getDeviceName(): String? = deviceType

fun DeviceStateModel.getDeviceCode(): String? = deviceType

fun DeviceStateModel.getDeviceId(): Long = deviceId

fun DeviceStateModel.getGlobalConfig(): GlobalConfig? = globalConfig

fun DeviceStateModel.isConnected(): Boolean = DeviceManager.getInstance(app).isConnected()

/** The settings of the current device as loaded by the last config read. */
fun LocalConfigModel.getDeviceConfig(): DeviceConfig = deviceConfig
