/*
 * Drives a connected device through one setup run using the TGClient command builder. The run
 * binds the device, authenticates it if asked, reads device info and version, writes units, time,
 * profile and goals, then reads the serial number and MAC. Each step starts the next from inside
 * its callback, so steps never overlap and their order is fixed by the call chain. Results gather
 * in the nullable result fields and reach the SyncListener in one onResult at the end. Bind and
 * auth failures end the run through onError, while any later step logs its failure and carries on
 * to the next.
 */
package app.device.sync

import android.content.Context
import app.user.session.UserSession
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.talbeto.sdk.TGLanguage
import com.talbeto.sdk.bean.TGBindResult
import com.talbeto.sdk.bean.TGDeviceInfo
import com.talbeto.sdk.bean.TGProfile
import com.talbeto.sdk.bean.TGTarget
import com.talbeto.sdk.bean.TGUnitConfig
import com.talbeto.sdk.bean.TGVersionInfo
import logging.Logger
import app.prompt.getDefaultCount
import date.DateUtils

/**
 * 设备同步控制器
 *
 * 负责：设备绑定 → 鉴权 → 读取设备信息与版本 → 配置下发 → 读取 SN 与 MAC
 */
class DeviceSyncController(private val context: Context, private val client: TGClient) {

    /**
     * Callbacks for one run: onStart comes before binding, then either onError with a code or
     * onResult once the chain reaches its end. Steps that find the busy flag set raise onCancel.
     */
    interface SyncListener {
        fun onStart()
        fun onResult(sn: String?, version: String?, model: String?, authInfo: String?, mac: String?)
        fun onError(errorCode: Int, message: String)
        fun onCancel()
    }

    /**
     * Filled in step by step during a run and read together by notifyResult; each stays null when
     * its step fails or returns nothing.
     */
    private var resultMacAddress: String? = null
    private var resultModel: String? = null
    private var resultAuthInfo: String? = null
    private var resultVersion: String? = null
    private var resultDeviceSn: String? = null
    private var deviceInfo2: TGDeviceInfo? = null
    private var listener: SyncListener? = null
    /**
     * Set by setBusy and cleared only by resetAndBind.
     */
    private var isProcessBusy: Boolean = false

    fun setListener(listener: SyncListener) {
        this.listener = listener
    }

    /** 标记有操作进行中 */
    fun setBusy() {
        this.isProcessBusy = true
    }

    /**
     * Entry point for a run. The busy flag is cleared before onStart, so the steps of this run do
     * not report a cancel left over from an earlier setBusy.
     */
    fun resetAndBind() {
        isProcessBusy = false
        listener?.onStart()
        bind2()
    }

    private fun fetchBtMac() {
        if (isProcessBusy) notifyCancel()
        client.commandBuilder.btMac.execute(object : TGCallback<String?> {
            override fun onSuccess(macAddress: String?) {
                // An all-zero address, compared ignoring case, is treated as no address, so the
                // listener gets null instead.
                resultMacAddress = if ("00:00:00:00:00:00".equals(macAddress, true)) null else macAddress
                notifyResult()
            }
            override fun onFailure(throwable: Throwable?) {
                Logger.logError(throwable)
                // Last step of the chain: the collected results are reported whether the MAC read
                // succeeds or fails.
                notifyResult()
            }
        })
    }

    private fun notifyResult() {
        if (isProcessBusy) notifyCancel()
        listener?.onResult(resultDeviceSn, resultVersion, resultModel, resultAuthInfo, resultMacAddress)
    }

    private fun fetchDeviceSn() {
        if (isProcessBusy) notifyCancel()
        client.commandBuilder.deviceSn.execute(object : TGCallback<String?> {
            override fun onSuccess(deviceSn: String?) {
                resultDeviceSn = deviceSn
                // The MAC read follows whether or not the serial read succeeded.
                fetchBtMac()
            }
            override fun onFailure(throwable: Throwable?) {
                Logger.logError(throwable)
                fetchBtMac()
            }
        })
    }

    private fun fetchDeviceInfo() {
        if (isProcessBusy) notifyCancel()
        client.commandBuilder.deviceInfo.execute(object : TGCallback<TGDeviceInfo?> {
            override fun onSuccess(deviceInfo: TGDeviceInfo?) {
                deviceInfo2 = deviceInfo
                fetchVersionInfo()
            }
            override fun onFailure(throwable: Throwable?) {
                Logger.logError(throwable)
                // A failed info read does not stop the run; the version read still follows.
                fetchVersionInfo()
            }
        })
    }

    private fun fetchVersionInfo() {
        if (isProcessBusy) notifyCancel()
        client.commandBuilder.versionInfo.execute(object : TGCallback<TGVersionInfo?> {
            override fun onSuccess(version: TGVersionInfo?) {
                resultVersion = version?.detailVersion
                // Only a version string exactly equal to this one skips the unit configuration and
                // goes straight to the time sync. A failed version read takes the same shortcut.
                if ("1.6.0.22" == version?.detailVersion) {
                    syncTime2()
                } else {
                    syncUnit()
                }
            }
            override fun onFailure(throwable: Throwable?) {
                Logger.logError(throwable)
                syncTime2()
            }
        })
    }

    private fun notifyCancel() {
        listener?.onCancel()
    }

    private fun bind2() {
        client.commandBuilder.bind().execute(object : TGCallback<TGBindResult?> {
            override fun onSuccess(result: TGBindResult?) {
                // A null result also lands here, because null differs from 0. The when maps null,
                // like any code other than 1 or 2, to error 3. Past the return, result is known to
                // be non-null.
                if (result?.result != 0) {
                    when (result?.result) {
                        2 -> listener?.onError(2, "bind failure")
                        1 -> listener?.onError(1, "bind failure")
                        else -> listener?.onError(3, "bind failure")
                    }
                    return
                }
                val randomData = result.randomData
                // A non-empty randomData means the device wants authentication, and it is also
                // kept as the authInfo passed to onResult. When it is null or empty,
                // authentication is skipped.
                if (randomData != null && randomData.length > 0) {
                    resultAuthInfo = randomData
                    auth2(randomData)
                } else {
                    fetchDeviceInfo()
                }
            }
            override fun onFailure(throwable: Throwable?) {
                // A transport failure is reported with the same code 3 as an unknown bind result.
                listener?.onError(3, "bind failure")
            }
        })
    }

    private fun auth2(randomData: String) {
        if (isProcessBusy) notifyCancel()
        client.commandBuilder.auth(randomData).execute(object : TGCallback<Int?> {
            override fun onSuccess(authResult: Int?) {
                // A null auth result counts as failure too, since null is not 0.
                if (authResult != 0) {
                    listener?.onError(2, "auth failure")
                    return
                }
                fetchDeviceInfo()
            }
            override fun onFailure(throwable: Throwable?) {
                listener?.onError(2, "auth failure")
            }
        })
    }

    private fun syncTarget() {
        // Each goal falls back to a fixed default when there is no login result or the field is
        // null. With no login at all, the target is 8000 steps, 2000 calories, 8 standing and 30
        // workout.
        val stepTarget = UserSession.getLoginResult()?.steps_goal?.toInt() ?: 8000
        val calorieTarget = UserSession.getLoginResult()?.calories ?: 2000
        val standGoal = UserSession.getLoginResult()?.standNum ?: 8
        val exerciseGoal = UserSession.getLoginResult()?.sportsTimes ?: 30
        val target = TGTarget().apply {
            step = stepTarget
            calorie = calorieTarget
            standingTime = standGoal
            workoutTime = exerciseGoal
        }
        client.commandBuilder.setTarget(target).execute(object : TGCallback<Void?> {
            override fun onSuccess(v: Void?) {
                fetchDeviceSn()
            }
            override fun onFailure(throwable: Throwable?) {
                Logger.logError(throwable)
                fetchDeviceSn()
            }
        })
    }

    private fun syncProfile() {
        if (isProcessBusy) notifyCancel()
        val profile = TGProfile().apply {
            height = UserSession.getHeight()
            weight = UserSession.getWeight()
            gender = UserSession.getGenderValue()
            birthday = UserSession.getBirthdayDate()
        }
        client.commandBuilder.setProfile(profile).execute(object : TGCallback<Void?> {
            override fun onSuccess(v: Void?) {
                // Profile and target are both built from UserSession values at the moment each
                // step runs.
                syncTarget()
            }
            override fun onFailure(throwable: Throwable?) {
                Logger.logError(throwable)
                syncTarget()
            }
        })
    }

    private fun syncUnit() {
        if (isProcessBusy) notifyCancel()
        val config = TGUnitConfig().apply {
            language = TGLanguage.getCurrentLanguage()
            distance = UserSession.getAccountType()
            weight = UserSession.getAccountTypeCode()
            // Both fields take 1 or 2: temp is 1 only when getDefaultCount returns 0, and timeMode
            // is 1 only when the context reports 24-hour format.
            temp = if (getDefaultCount() == 0) 1 else 2
            timeMode = if (DateUtils.is24HourFormat(context)) 1 else 2
        }
        client.commandBuilder.setUnit(config).execute(object : TGCallback<Void?> {
            override fun onSuccess(v: Void?) {
                syncTime2()
            }
            override fun onFailure(throwable: Throwable?) {
                Logger.logError(throwable)
                syncTime2()
            }
        })
    }

    /**
     * Reached from the unit step or straight from the version step, so the time sync runs on every
     * path past the version read.
     */
    private fun syncTime2() {
        if (isProcessBusy) notifyCancel()
        client.commandBuilder.syncTime().execute(object : TGCallback<Void?> {
            override fun onSuccess(v: Void?) {
                syncProfile()
            }
            override fun onFailure(throwable: Throwable?) {
                Logger.logError(throwable)
                syncProfile()
            }
        })
    }
}
