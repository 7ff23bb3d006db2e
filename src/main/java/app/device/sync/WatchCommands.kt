/*
 * Runs read and write commands against a connected watch through the SDK client's command builder,
 * converting between SDK beans and the app's config types with BeanMapper. Each public method
 * builds one command and runs it with a private callback adapter. That adapter turns the SDK's
 * success or failure into the caller's shape: a mapped IData or null for reads, a Boolean for
 * writes, and a MacAddress for the Bluetooth address. When the client or its builder is null, most
 * methods skip the command and never call back, but setSwitchConfig reports false instead. Reading
 * workout modes together with their support list takes two commands in sequence: the list first,
 * then the mode.
 */
package app.device.sync

import app.device2.MacAddress
import app.di.findwatch.DeviceRequest
import com.valrevo.device.IData
import com.valrevo.device.SwitchConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
import com.valrevo.device.eventreminder.bean.EventReminderConfig
import com.valrevo.device.expresscard.bean.ExpressCardConfig
import com.valrevo.device.motionmode.bean.MotionModeConfig
import com.valrevo.device.target.bean.TargetConfig
import com.valrevo.device.zenvevo.bean.ContactsConfig
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.talbeto.sdk.bean.TGAppMenu
import com.talbeto.sdk.bean.TGAppMenuStyle
import com.talbeto.sdk.bean.TGContacts
import com.talbeto.sdk.bean.TGEventReminder
import com.talbeto.sdk.bean.TGQuickCard
import com.talbeto.sdk.bean.TGSpo2Config
import com.talbeto.sdk.bean.TGStressConfig
import com.talbeto.sdk.bean.TGTarget
import com.talbeto.sdk.bean.TGWorkoutMode
import com.talbeto.sdk.bean.TGWorkoutSupportList

/**
 * Stateless: every call passes in its own client and callback, so nothing is shared between
 * requests.
 */
object WatchCommands {

    /**
     * The supportedList is not sent to the watch. It is carried in the callback adapter and
     * attached to the mapped result, which is how getWorkoutSupportList fills it.
     */
    fun getWorkoutMode(
        client: TGClient?,
        supportedList: List<Int>?,
        callback: (IData?) -> Unit
    ) {
        client?.commandBuilder?.workoutMode?.execute(WorkoutModeCallback(supportedList, callback))
    }

    fun findDevice(client: TGClient?, request: DeviceRequest, callback: (Boolean) -> Unit) {
        // The command is built with fixed arguments, and the callback gets true on SDK success and
        // false on failure.
        client?.commandBuilder?.findDevice(true, 10)?.execute(FindDeviceCallback(callback))
    }

    fun getAppMenus(client: TGClient?, callback: (IData?) -> Unit) {
        client?.commandBuilder?.appMenus?.execute(AppMenusCallback(callback))
    }

    fun getAppMenuStyle(client: TGClient?, callback: (IData?) -> Unit) {
        client?.commandBuilder?.appMenuStyle?.execute(AppMenuStyleCallback(callback))
    }

    fun getContacts(client: TGClient?, callback: (IData?) -> Unit) {
        client?.commandBuilder?.contacts?.execute(ContactsCallback(callback))
    }

    fun getBtMac(client: TGClient?, callback: (MacAddress) -> Unit) {
        // The callback always receives a MacAddress object, wrapping the SDK string on success or
        // null on failure.
        client?.commandBuilder?.btMac?.execute(BtMacCallback(callback))
    }

    fun getEventReminders(client: TGClient?, callback: (IData?) -> Unit) {
        client?.commandBuilder?.eventReminders?.execute(EventRemindersCallback(callback))
    }

    /**
     * Starts a two-step read. WorkoutSupportListCallback fetches the supported items and then
     * calls getWorkoutMode with them, so the caller's callback fires once, with the workout mode
     * config. If the support-list read fails, the mode is still read with a null support list.
     */
    fun getWorkoutSupportList(client: TGClient?, callback: (IData?) -> Unit) {
        client?.commandBuilder?.workoutSupportList?.execute(WorkoutSupportListCallback(client, callback))
    }

    fun getQuickCards(client: TGClient?, callback: (IData?) -> Unit) {
        client?.commandBuilder?.quickCards?.execute(QuickCardsCallback(callback))
    }

    fun getSpo2Config(client: TGClient?, callback: (IData?) -> Unit) {
        client?.commandBuilder?.spo2Config?.execute(Spo2ConfigCallback(callback))
    }

    fun getStressConfig(client: TGClient?, callback: (IData?) -> Unit) {
        client?.commandBuilder?.stressConfig?.execute(StressConfigCallback(callback))
    }

    fun setAppMenuStyle(
        client: TGClient?,
        config: ActivityCenterStyleConfig,
        callback: (Boolean) -> Unit
    ) {
        // Each setter converts the app config with BeanMapper before building the command. A null
        // client means no command is sent and no callback is made.
        client?.commandBuilder?.setAppMenuStyle(BeanMapper.toAppMenuStyle(config))?.execute(SetAppMenuStyleCallback(callback))
    }

    fun setAppMenus(
        client: TGClient?,
        config: ActivityCenterConfig,
        callback: (Boolean) -> Unit
    ) {
        client?.commandBuilder?.setAppMenus(BeanMapper.toAppMenus(config))?.execute(SetAppMenusCallback(callback))
    }

    fun setContacts(client: TGClient?, config: ContactsConfig, callback: (Boolean) -> Unit) {
        client?.commandBuilder?.setContacts(BeanMapper.toContacts(config))?.execute(SetContactsCallback(callback))
    }

    fun setEventReminders(
        client: TGClient?,
        config: EventReminderConfig,
        callback: (Boolean) -> Unit
    ) {
        client?.commandBuilder?.setEventReminders(BeanMapper.toEventReminders(config))?.execute(SetEventRemindersCallback(callback))
    }

    fun setQuickCards(client: TGClient?, config: ExpressCardConfig, callback: (Boolean) -> Unit) {
        client?.commandBuilder?.setQuickCards(BeanMapper.toQuickCards(config))?.execute(SetQuickCardsCallback(callback))
    }

    fun setWorkoutMode(
        client: TGClient?,
        config: MotionModeConfig,
        callback: (Boolean) -> Unit
    ) {
        client?.commandBuilder?.setWorkoutMode(BeanMapper.toWorkoutMode(config))?.execute(SetWorkoutModeCallback(callback))
    }

    /**
     * Unlike the other setters, a null client or builder falls through to the elvis branch and
     * reports false, so the caller still gets an answer.
     */
    fun setSwitchConfig(client: TGClient?, config: SwitchConfig, callback: (Boolean) -> Unit) {
        // The when is an expression that yields the built command, so a single execute call serves
        // both branches.
        when (config.type) {
            SwitchConfig.Type.Spo2 -> {
                client?.commandBuilder?.setSpo2Config(
                    TGSpo2Config().apply {
                        interval = 0 // 固定
                        // Enabled writes mode 136 and disabled writes 0. The read adapters treat
                        // only 136 as enabled, so any other stored value reads back as disabled.
                        mode = if (config.enabled) 136 else 0
                        isHasRange = false // 固定
                    }
                )
            }

            SwitchConfig.Type.Stress -> {
                client?.commandBuilder?.setStressConfig(
                    TGStressConfig().apply {
                        interval = 0 // 固定
                        // Uses the same mode encoding as the Spo2 branch; this branch and
                        // StressConfigCallback must stay in step with it.
                        mode = if (config.enabled) 136 else 0
                        isHasRange = false // 固定
                    }
                )
            }
        }?.execute(SetSwitchConfigCallback(callback)) ?: callback(false)
    }

    fun setTarget(client: TGClient?, config: TargetConfig, callback: (Boolean) -> Unit) {
        // Copies the four target fields one to one: standing_times becomes standingTime and
        // activity_duration becomes workoutTime.
        client?.commandBuilder?.setTarget(
            TGTarget().apply {
                step = config.step
                calorie = config.calorie
                standingTime = config.standing_times
                workoutTime = config.activity_duration
            }
        )?.execute(SetTargetCallback(callback))
    }

    /**
     * Enabled is true only when mode is exactly 136. For example, a mode of 0 or a null result
     * yields a disabled Spo2 SwitchConfig rather than null; only an SDK failure delivers null.
     */
    private class Spo2ConfigCallback(val callback: (IData?) -> Unit) : TGCallback<TGSpo2Config> {
        override fun onSuccess(result: TGSpo2Config?) = callback(
            SwitchConfig(
                enabled = result?.mode == 136,
                type = SwitchConfig.Type.Spo2
            )
        )

        override fun onFailure(e: Throwable?) = callback(null)
    }

    /**
     * Same decoding as Spo2ConfigCallback, tagged with the Stress type.
     */
    private class StressConfigCallback(val callback: (IData?) -> Unit) : TGCallback<TGStressConfig> {
        override fun onSuccess(result: TGStressConfig?) = callback(
            SwitchConfig(
                enabled = result?.mode == 136,
                type = SwitchConfig.Type.Stress
            )
        )

        override fun onFailure(e: Throwable?) = callback(null)
    }

    private class BtMacCallback(val callback: (MacAddress) -> Unit) : TGCallback<String> {
        /**
         * Passes the raw string through even when it is null, so success and failure can both
         * produce a MacAddress around null.
         */
        override fun onSuccess(result: String?) = callback(MacAddress(result))
        override fun onFailure(e: Throwable?) = callback(MacAddress(null))
    }

    private class FindDeviceCallback(val callback: (Boolean) -> Unit) : TGCallback<Void> {
        override fun onSuccess(result: Void?) = callback(true)
        override fun onFailure(e: Throwable?) = callback(false)
    }

    private class AppMenusCallback(val callback: (IData?) -> Unit) : TGCallback<List<TGAppMenu>> {
        /**
         * Hands the list to BeanMapper even when it is null; only onFailure delivers null
         * directly.
         */
        override fun onSuccess(result: List<TGAppMenu>?) = callback(BeanMapper.toActivityCenterConfig(result))
        override fun onFailure(e: Throwable?) = callback(null)
    }

    private class AppMenuStyleCallback(val callback: (IData?) -> Unit) : TGCallback<TGAppMenuStyle> {
        /**
         * A null style skips mapping and is delivered as null, the same as a failure.
         */
        override fun onSuccess(result: TGAppMenuStyle?) = callback(result?.let { BeanMapper.toActivityCenterStyleConfig(it) })
        override fun onFailure(e: Throwable?) = callback(null)
    }

    private class ContactsCallback(val callback: (IData?) -> Unit) : TGCallback<List<TGContacts>> {
        override fun onSuccess(result: List<TGContacts>?) = callback(BeanMapper.toContactsConfig(result))
        override fun onFailure(e: Throwable?) = callback(null)
    }

    private class EventRemindersCallback(val callback: (IData?) -> Unit) : TGCallback<List<TGEventReminder>> {
        override fun onSuccess(result: List<TGEventReminder>?) = callback(BeanMapper.toEventReminderConfig(result))
        override fun onFailure(e: Throwable?) = callback(null)
    }

    private class WorkoutModeCallback(
        val supportedList: List<Int>?,
        val callback: (IData?) -> Unit
    ) : TGCallback<TGWorkoutMode> {
        /**
         * The mapped config gets the support list attached before delivery. After a failed
         * support-list read, that list is null.
         */
        override fun onSuccess(result: TGWorkoutMode?) = callback(
            BeanMapper.toMotionModeConfig(result).apply {
                this.supportedList = this@WorkoutModeCallback.supportedList
            }
        )
        override fun onFailure(e: Throwable?) = callback(null)
    }

    /**
     * The client is non-null here because the constructor only runs after the safe-call chain has
     * found a client, so the follow-up getWorkoutMode call has one to use.
     */
    private class WorkoutSupportListCallback(
        val client: TGClient,
        val callback: (IData?) -> Unit
    ) : TGCallback<TGWorkoutSupportList> {
        override fun onSuccess(result: TGWorkoutSupportList?) {
            // The caller's callback is passed on unchanged, so it fires from WorkoutModeCallback,
            // not from this adapter.
            getWorkoutMode(client, result?.items, callback)
        }
        override fun onFailure(e: Throwable?) {
            getWorkoutMode(client, null, callback)
        }
    }

    private class QuickCardsCallback(val callback: (IData?) -> Unit) : TGCallback<List<TGQuickCard>> {
        override fun onSuccess(result: List<TGQuickCard>?) = callback(BeanMapper.toExpressCardConfig(result))
        override fun onFailure(e: Throwable?) = callback(null)
    }

    /**
     * Void results carry no data, so reaching onSuccess is itself the success signal; every Void
     * setter adapter follows this pattern.
     */
    private class SetSwitchConfigCallback(val callback: (Boolean) -> Unit) : TGCallback<Void> {
        override fun onSuccess(result: Void?) = callback(true)
        override fun onFailure(e: Throwable?) = callback(false)
    }

    private class SetAppMenuStyleCallback(val callback: (Boolean) -> Unit) : TGCallback<Void> {
        override fun onSuccess(result: Void?) = callback(true)
        override fun onFailure(e: Throwable?) = callback(false)
    }

    private class SetAppMenusCallback(val callback: (Boolean) -> Unit) : TGCallback<Void> {
        override fun onSuccess(result: Void?) = callback(true)
        override fun onFailure(e: Throwable?) = callback(false)
    }

    private class SetContactsCallback(val callback: (Boolean) -> Unit) : TGCallback<Int> {
        /**
         * Success means a result of exactly 0; any other code, or a null result, reports false.
         */
        override fun onSuccess(result: Int?) = callback(result == 0)
        override fun onFailure(e: Throwable?) = callback(false)
    }

    private class SetEventRemindersCallback(val callback: (Boolean) -> Unit) : TGCallback<Int> {
        /**
         * Same rule as SetContactsCallback: only a result code of 0 counts as success.
         */
        override fun onSuccess(result: Int?) = callback(result == 0)
        override fun onFailure(e: Throwable?) = callback(false)
    }

    private class SetQuickCardsCallback(val callback: (Boolean) -> Unit) : TGCallback<Void> {
        override fun onSuccess(result: Void?) = callback(true)
        override fun onFailure(e: Throwable?) = callback(false)
    }

    private class SetWorkoutModeCallback(val callback: (Boolean) -> Unit) : TGCallback<Int> {
        override fun onSuccess(result: Int?) = callback(true)
        override fun onFailure(e: Throwable?) = callback(false)
    }

    private class SetTargetCallback(val callback: (Boolean) -> Unit) : TGCallback<Void> {
        override fun onSuccess(result: Void?) = callback(true)
        override fun onFailure(e: Throwable?) = callback(false)
    }
}
