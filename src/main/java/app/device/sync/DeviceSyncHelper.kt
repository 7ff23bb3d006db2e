/*
 * Pushes app-side settings to a connected device through the SDK client as one chain of
 * asynchronous commands, each started from the previous command's callback. startSync stores the
 * DeviceConfig, marks the helper busy and runs the steps in order: device info, version info,
 * units, time, profile, targets, sedentary reminder, heart-rate mode, heart-rate range, drinking
 * reminder and finally the ZalteNix setting. When a step fails, the failure is logged and the
 * chain moves on, so one rejected command does not stop the rest. Only the last step's failure
 * reaches onError. Steps that read the stored DeviceConfig send nothing when it is null. The
 * syncing flag is set at the start and cleared on completion or error, and it makes startSync
 * reject a second run while a chain is active.
 */
package app.device.sync

import android.content.Context
import app.device2.LanguagePrefs
import app.user.session.UserSession
import com.valrevo.device.bean.DeviceConfig
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.talbeto.sdk.TGLanguage
import com.talbeto.sdk.bean.TGDeviceInfo
import com.talbeto.sdk.bean.TGFunctions
import com.talbeto.sdk.bean.TGHeartRateMonitoringModeConfig
import com.talbeto.sdk.bean.TGHeartRateRangeConfig
import com.talbeto.sdk.bean.TGProfile
import com.talbeto.sdk.bean.TGZalteNixConfig
import com.talbeto.sdk.bean.TGRemindDrinking
import com.talbeto.sdk.bean.TGSedentaryConfig
import com.talbeto.sdk.bean.TGTarget
import com.talbeto.sdk.bean.TGUnitConfig
import com.talbeto.sdk.bean.TGVersionInfo
import logging.Logger
import app.prompt.getDefaultCount
import date.DateUtils

/**
 * 设备设置同步助手类
 * 用于将应用中的各种设置同步到设备上
 * 
 * 提供进度监听、错误处理和状态管理功能
 */
class DeviceSyncHelper(
    private val context: Context,
    private val client: TGClient
) {

    /**
     * Monitor held by the notify methods whenever they write syncing.
     */
    private val lock: Any = Any()
    /**
     * True from notifyStart until notifyCompleted or notifyError; while it is set, startSync
     * returns early and keeps the running chain's config.
     */
    private var syncing = false
    /**
     * Config for the current run, replaced on every accepted startSync and read by the later
     * steps; when it is null, the unit, sedentary, heart-rate, drinking and ZalteNix steps send
     * nothing and pass straight to the next step.
     */
    private var deviceConfig: DeviceConfig? = null

    /**
     * Events of one run in order: onStart, onProgress with the device-info energe value,
     * onVersionInfo after a successful version query, then onCompleted or onError from the final
     * step.
     */
    interface SyncListener {
        fun onStart()
        fun onVersionInfo(version: TGVersionInfo?)
        fun onProgress(progress: Int)
        fun onCompleted()
        fun onError(code: Int, message: String)
    }

    /**
     * Every notify uses a safe call, so with no listener set the events are simply not delivered.
     */
    private var listener: SyncListener? = null

    fun setListener(syncListener: SyncListener?) {
        this.listener = syncListener
    }

    fun isSyncing(): Boolean = syncing

    /**
     * 开始同步设置
     * @param config 设备配置
     */
    fun startSync(startTime: Long?, config: DeviceConfig?) {
        // A call during a run is ignored entirely, including its config, rather than queued.
        if (syncing) {
            Logger.warn("正在同步设置中...")
            return
        }
        this.deviceConfig = config

        notifyStart()

        syncDeviceInfo()
    }

    /**
     * Sets the flag before onStart so a listener calling isSyncing from onStart sees true.
     */
    private fun notifyStart() {
        Logger.d("TGSyncSettingsHelper notifyStart 1")
        synchronized(lock) {
            syncing = true
        }
        Logger.d("TGSyncSettingsHelper notifyStart 2")
        listener?.onStart()
    }

    /**
     * Clears the flag before notifying, so a listener may start a new sync from inside onCompleted
     * without being rejected.
     */
    private fun notifyCompleted() {
        Logger.d("TGSyncSettingsHelper notifyCompleted 1")
        synchronized(lock) {
            syncing = false
        }
        Logger.d("TGSyncSettingsHelper notifyCompleted 2")
        listener?.onCompleted()
    }

    /**
     * Same order as notifyCompleted: the flag is cleared first, so a retry from inside onError is
     * accepted.
     */
    private fun notifyError(code: Int, message: String) {
        Logger.d("TGSyncSettingsHelper notifyError 1")
        synchronized(lock) {
            syncing = false
        }
        Logger.d("TGSyncSettingsHelper notifyError 2")
        listener?.onError(code, message)
    }

    private fun reportProgress(progress: Int) {
        listener?.onProgress(progress)
    }

    /**
     * First step of the chain; success reports energe as the progress value, failure only logs,
     * and both go on to the version query.
     */
    private fun syncDeviceInfo() {
        client.commandBuilder.deviceInfo
            .execute(object : TGCallback<TGDeviceInfo?> {
                override fun onSuccess(deviceInfo: TGDeviceInfo?) {
                    reportProgress(deviceInfo!!.energe)
                    syncVersionInfo()
                }

                override fun onFailure(t: Throwable) {
                    Logger.error(t)
                    syncVersionInfo()
                }
            })
    }

    private fun syncVersionInfo() {
        client.commandBuilder.versionInfo
            .execute(object : TGCallback<TGVersionInfo?> {
                override fun onSuccess(versionInfo: TGVersionInfo?) {
                    // The listener receives the version, possibly null, before the next command is
                    // sent.
                    listener?.onVersionInfo(versionInfo)
                    if ("1.6.0.22" == versionInfo?.detailVersion) {
                        syncTime3()
                    } else {
                        syncUnit()
                    }
                }

                override fun onFailure(t: Throwable) {
                    Logger.error(t)
                    syncTime3()
                }
            })
    }

    private fun syncUnit() {
        if (deviceConfig != null) {
            val deviceId = deviceConfig!!.deviceId
            val unitConfig = TGUnitConfig().apply {
                // Language comes from the locale stored for this device id.
                this.language = TGLanguage.getLanguage(LanguagePrefs.getLocale(deviceId))
                this.distance = UserSession.getAccountType()
                this.weight = UserSession.getAccountTypeCode()
                // Elvis binds tighter than ==, so the weather unit, or getDefaultCount() when
                // there is none, is compared with 0: a resolved 0 sends temp 1, and any other
                // value, e.g. 1, sends 2.
                this.temp = (if (deviceConfig?.weatherConfig?.unit ?: getDefaultCount() == 0) 1 else 2)
                // Sends 1 when the system uses a 24-hour clock and 2 for a 12-hour clock.
                this.timeMode = (if (!DateUtils.is24HourFormat(context)) 2 else 1)
            }
            client.commandBuilder.setUnit(unitConfig)
                .execute(
                    object : TGCallback<Void?> {
                        override fun onSuccess(p0: Void?) {
                            syncTime3()
                        }

                        override fun onFailure(t: Throwable) {
                            Logger.error(t)
                            syncTime3()
                        }
                    }
                )
        } else {
            syncTime3()
        }
    }

    /**
     * Takes no input, and both outcomes continue to the profile step.
     */
    private fun syncTime3() {
        client.commandBuilder.syncTime()
            .execute(object : TGCallback<Void?> {
                override fun onSuccess(p0: Void?) {
                    syncProfile()
                }

                override fun onFailure(t: Throwable) {
                    Logger.error(t)
                    syncProfile()
                }
            })
    }

    /**
     * Built from UserSession alone, so the profile is sent even when deviceConfig is null.
     */
    private fun syncProfile() {
        val profile = TGProfile().apply {
            this.height = UserSession.getHeight()
            this.weight = UserSession.getWeight()
            this.gender = UserSession.getGenderValue()
            this.birthday = UserSession.getBirthdayDate()
        }
        client.commandBuilder.setProfile(profile).execute(object : TGCallback<Void?> {
            override fun onSuccess(p0: Void?) {
                syncTarget()
            }

            override fun onFailure(t: Throwable) {
                Logger.error(t)
                syncTarget()
            }
        })
    }


    private fun syncTarget() {
        val config = TGTarget().apply {
            // Each goal falls back to a default when there is no login result or the field is
            // null: a missing steps_goal sends 8000, calories 2000, standNum 8 and sportsTimes 30.
            this.step = (UserSession.getLoginResult()?.steps_goal?.toInt() ?: 8000)
            this.calorie =
                (UserSession.getLoginResult()?.calories ?: 2000)
            this.standingTime = (UserSession.getLoginResult()?.standNum ?: 8)
            this.workoutTime = (UserSession.getLoginResult()?.sportsTimes
                ?: 30)
        }

        client.commandBuilder.setTarget(config).execute(object : TGCallback<Void?> {
            override fun onSuccess(p0: Void?) {
                syncSedentary()
            }

            override fun onFailure(t: Throwable) {
                Logger.error(t)
                syncSedentary()
            }
        })
    }

    private fun syncSedentary() {
        if (deviceConfig != null) {
            val config: TGSedentaryConfig
            val sedentary = deviceConfig!!.remindSedentary
            if (sedentary != null) {
                config = TGSedentaryConfig().apply {
                    // A reminder window is set only when on is 1 and both times exist; each string
                    // is split on ':', so "09:30" gives hour 9 and minute 30, and a value without
                    // a colon or with non-digits throws inside this builder.
                    val hasEnd = sedentary.on == 1 && sedentary.startTime != null && sedentary.endTime != null
                    if (hasEnd) {
                        val startArr = sedentary.startTime!!.split(":")
                        this.startHour = (startArr[0].toInt())
                        this.startMinute = (startArr[1].toInt())

                        val stopArr = sedentary.endTime!!.split(":")
                        this.stopHour = (stopArr[0].toInt())
                        this.stopMinute = (stopArr[1].toInt())
                    }
                    // The interval is always 60, whatever the config holds; repeat is 255 when a
                    // window was set and 0 otherwise.
                    this.interval = 60
                    this.repeat = if (hasEnd) {
                        255
                    } else {
                        0
                    }
                    // The noon break needs both noon times and noon_on equal to 1, and its times
                    // are parsed the same "H:M" way.
                    this.isNoontimeOnOff = (sedentary.noon_start != null && sedentary.noon_end != null && sedentary.noon_on == 1)
                    if (this.isNoontimeOnOff) {
                        val startArr = sedentary.noon_start!!.split(":")
                        this.setNoontimeStartHour(startArr[0].toInt())
                        this.setNoontimeStartMinute(startArr[1].toInt())

                        val stopArr = sedentary.noon_end!!.split(":")
                        this.setNoontimeStopHour(stopArr[0].toInt())
                        this.setNoontimeStopMinute(stopArr[1].toInt())
                    }
                }
            } else {
                // Without a sedentary entry, a default-constructed config is still sent, so the
                // step is not skipped.
                config = TGSedentaryConfig()
            }
            client.commandBuilder.setSedentary(config).execute(object : TGCallback<Void?> {
                override fun onSuccess(p0: Void?) {
                    syncHeartRateMonitoring()
                }

                override fun onFailure(t: Throwable) {
                    Logger.error(t)
                    syncHeartRateMonitoring()
                }
            })
        } else {
            syncHeartRateMonitoring()
        }
    }

    private fun syncHeartRateMonitoring() {
        if (deviceConfig != null) {
            val config: TGHeartRateMonitoringModeConfig
            val rateMonitor = deviceConfig!!.heartRateMonitorConfig
            if (rateMonitor != null) {
                // The interval is copied as is, mode is 0x88 when heart_on is 1 and 0x55
                // otherwise, and the range flag is always false.
                config = TGHeartRateMonitoringModeConfig().apply {
                    this.interval = rateMonitor.interval
                    this.mode = if (rateMonitor.heart_on == 1) {
                        0x88
                    } else {
                        0x55
                    }
                    this.isHasRange = false
                }
            } else {
                // A missing heart-rate entry still sends a default config.
                config = TGHeartRateMonitoringModeConfig()
            }

            client.commandBuilder.setHeartRateMonitoringMode(config)
                .execute(object : TGCallback<Void?> {
                    override fun onSuccess(p0: Void?) {
                        syncHeartRateRange()
                    }

                    override fun onFailure(t: Throwable) {
                        Logger.error(t)
                        syncHeartRateRange()
                    }
                })
        } else {
            syncHeartRateRange()
        }
    }

    private fun syncHeartRateRange() {
        if (deviceConfig != null) {
            val config: TGHeartRateRangeConfig
            val rateMonitor = deviceConfig!!.heartRateMonitorConfig
            if (rateMonitor != null) {
                // Both limits take their on/off state from the single alert flag, so min and max
                // are enabled or disabled together; the five range values are fixed at 98, 118,
                // 138, 158 and 177 regardless of the config.
                config = TGHeartRateRangeConfig().apply {
                    this.maxHr = rateMonitor.alert_max
                    this.isEnableMax = rateMonitor.alert == 1
                    this.minHr = rateMonitor.alert_min
                    this.isEnableMin = rateMonitor.alert == 1
                    this.range1 = 98
                    this.range2 = 118
                    this.range3 = (138)
                    this.range4 = (158)
                    this.range5 = (177)
                }
            } else {
                config = TGHeartRateRangeConfig()
            }
            client.commandBuilder.setHeartRateRange(config)
                .execute(object : TGCallback<Void?> {
                    override fun onSuccess(p0: Void?) {
                        syncRemindDrinking()
                    }

                    override fun onFailure(t: Throwable) {
                        Logger.error(t)
                        syncRemindDrinking()
                    }
                })
        } else {
            syncRemindDrinking()
        }
    }

    private fun syncRemindDrinking() {
        if (deviceConfig != null) {
            val config: TGRemindDrinking
            val remindDrinking = deviceConfig!!.remindDrinking
            if (remindDrinking != null) {
                // Unlike the sedentary step, hours and minutes come from the config's own
                // startHour/endHour fields; the startTime/endTime strings only decide whether a
                // window exists.
                config = TGRemindDrinking().apply {
                    val hasEnd = remindDrinking.on == 1 && remindDrinking.startTime != null && remindDrinking.endTime != null
                    if (hasEnd) {
                        this.startHour = remindDrinking.startHour
                        this.startMinute = remindDrinking.startMinute

                        this.stopHour = remindDrinking.endHour
                        this.stopMinute = remindDrinking.endMinute
                    }
                    this.interval = remindDrinking.interval.toInt()
                    // Repeat is 255 when a window was set and 254 otherwise, not 0 as in the
                    // sedentary step.
                    this.repeat = if (hasEnd) {
                        255
                    } else {
                        254
                    }
                    // The noon break follows the sedentary rule: both noon strings present,
                    // noon_on equal to 1, and "H:M" parsing.
                    this.isNoontimeOnOff = (remindDrinking.noon_start != null && remindDrinking.noon_end != null && remindDrinking.noon_on == 1)
                    if (this.isNoontimeOnOff) {

                        val startArr = remindDrinking.noon_start!!.split(":")
                        this.noontimeStartHour = (startArr[0].toInt())
                        this.noontimeStartMinute = (startArr[1].toInt())

                        val stopArr = remindDrinking.noon_end!!.split(":")
                        this.noontimeStopHour = (stopArr[0].toInt())
                        this.noontimeStopMinute = (stopArr[1].toInt())
                    }
                }
            } else {
                config = TGRemindDrinking()
            }
            client.commandBuilder.setRemindDrinking(config).execute(object : TGCallback<Void?> {
                override fun onSuccess(p0: Void?) {
                    syncZalteNix()
                }

                override fun onFailure(t: Throwable) {
                    Logger.error(t)
                    syncZalteNix()
                }
            })
        } else {
            syncZalteNix()
        }
    }

    /**
     * Final step, sent only when the client lacks FUNC_GET_CONFIG_FROM_DEVICE and a config exists;
     * in every other case the run completes at once.
     */
    private fun syncZalteNix() {
        if (!client.hasFunction(TGFunctions.FUNC_GET_CONFIG_FROM_DEVICE)
            && deviceConfig != null
        ) {
            val config: TGZalteNixConfig
            val wristConfig = deviceConfig!!.zalteNixConfig
            if (wristConfig != null) {
                config = TGZalteNixConfig().apply {
                    this.isOn = wristConfig.on == 1
                    // A time range is sent only when both strings are non-empty; the hour and
                    // minute values come from the config's precomputed fields, not from parsing
                    // the strings.
                    if (!wristConfig.startTime.isNullOrEmpty() && !wristConfig.endTime.isNullOrEmpty()) {
                        this.isHasRange = true
                        this.startHour = wristConfig.startHour
                        this.startMinute = wristConfig.startMinute

                        this.stopHour = wristConfig.endHour
                        this.stopMinute = wristConfig.endMinute
                    } else {
                        this.isHasRange = false
                    }
                }
            } else {
                // A missing ZalteNix entry still sends a default config.
                config = TGZalteNixConfig()
            }
            client.commandBuilder.setZalteNix(config).execute(object : TGCallback<Void?> {
                override fun onSuccess(p0: Void?) {
                    notifyCompleted()
                }

                override fun onFailure(t: Throwable) {
                    Logger.error(t)
                    // The only failure in the chain that ends the run with onError, using code 3;
                    // all earlier failures are logged and skipped.
                    notifyError(3, "completed")
                }
            })
        } else {
            notifyCompleted()
        }
    }
}
