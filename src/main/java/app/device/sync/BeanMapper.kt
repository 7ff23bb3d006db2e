/*
 * Converts settings objects between the app's own config classes and the watch SDK's bean classes,
 * in both directions, with no state shared between calls. The SDK→domain methods turn lists read
 * from the watch into config objects, skipping menu and card entries with a non-positive id and
 * encoding visibility as group type 0 (visible) or 1 (hidden); the domain→SDK methods undo that
 * encoding before data is sent. A null list from the watch becomes null for contacts and workouts
 * but an empty list for menus, cards and event reminders. The sedentary and drinking mappers send
 * a time window only when the reminder is on and both ends are set.
 */
package app.device.sync

import com.valrevo.device.AlarmEntity
import com.valrevo.device.activtycenter.bean.ActivityCenterConfig
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
import com.valrevo.device.activtycenter.bean.EditActivityCenterBean
import com.valrevo.device.eventreminder.bean.EventReminderConfig
import com.valrevo.device.eventreminder.bean.EventReminderInfo
import com.valrevo.device.expresscard.bean.EditExpressCardBean
import com.valrevo.device.expresscard.bean.ExpressCardConfig
import com.valrevo.device.motionmode.bean.MotionModeBean
import com.valrevo.device.motionmode.bean.MotionModeConfig
import com.valrevo.device.zenvevo.bean.ContactsConfig
import com.valrevo.device.zenvevo.bean.ContactsInfo
import com.valrevo.device.bean.HeartRateMonitorConfig
import com.valrevo.device.bean.NotDisturbConfig
import com.valrevo.device.bean.RemindDrinking
import com.valrevo.device.bean.RemindSedentary
import com.valrevo.device.bean.ZalteNixConfig
import com.talbeto.sdk.bean.TGAlarm
import com.talbeto.sdk.bean.TGAppMenu
import com.talbeto.sdk.bean.TGAppMenuStyle
import com.talbeto.sdk.bean.TGContacts
import com.talbeto.sdk.bean.TGEventReminder
import com.talbeto.sdk.bean.TGHeartRateMonitoringModeConfig
import com.talbeto.sdk.bean.TGNotDisturbConfig
import com.talbeto.sdk.bean.TGQuickCard
import com.talbeto.sdk.bean.TGRemindDrinking
import com.talbeto.sdk.bean.TGSedentaryConfig
import com.talbeto.sdk.bean.TGWorkoutMode
import com.talbeto.sdk.bean.TGZalteNixConfig
import java.util.Calendar

/** domain ↔ SDK Bean 转换工具 */
object BeanMapper {

    // ─── SDK → domain ─────────────────────────────────────────────────────────

    fun toContactsConfig(list: List<TGContacts>?): ContactsConfig =
        ContactsConfig(
            list?.map { ContactsInfo(it.name ?: "", it.phoneNum ?: "") }?.toMutableList()
        )

    /**
     * Builds the list in place, so a null input gives an empty config rather than null; visible
     * menus get group type 0 and hidden ones 1.
     */
    fun toActivityCenterConfig(list: List<TGAppMenu>?): ActivityCenterConfig =
        ActivityCenterConfig(
            mutableListOf<EditActivityCenterBean>().apply {
                list?.forEach { menu ->
                    val groupType = if (menu.isVisible) 0 else 1
                    // Entries with id 0 or below are dropped, so the result can be shorter than
                    // the watch's list.
                    if (menu.id > 0) add(EditActivityCenterBean(menu.id, groupType))
                }
            }
        )

    fun toActivityCenterStyleConfig(data: TGAppMenuStyle): ActivityCenterStyleConfig =
        ActivityCenterStyleConfig(data.style).apply {
            // The supported styles are copied onto the config after construction, since only the
            // current style goes through the constructor.
            supportedList = data.supportList
        }

    /**
     * Dates are built as year/month/day text with the year padded to four digits and the others to
     * two; the SDK month is shifted by one, e.g. month 0 and day 5 give ".../01/05".
     */
    fun toEventReminderConfig(list: List<TGEventReminder>?): EventReminderConfig =
        EventReminderConfig(
            list?.map { data ->
                val date = String.format("%04d/%02d/%02d", data.year, data.month + 1, data.day)
                val time = String.format("%02d:%02d", data.hour, data.minute)
                val week = data.weekRepeat

                // Order decides the case: weekday flags win over month and year flags, so a
                // reminder with some weekday flags and the month flag maps to 2.
                val eventRepeat = when {
                    week.all { it }    -> 1
                    week.any { it }    -> 2
                    data.isMonthRepeat -> 3
                    data.isYearRepeat  -> 4
                    else               -> 0
                }

                // The SDK id is kept in index so toEventReminders can send it back as the same id.
                EventReminderInfo(
                    data.content ?: "",
                    date,
                    time,
                    eventRepeat
                ).apply { index = data.id }
            } ?: emptyList()
        )

    /**
     * Same rule as toActivityCenterConfig: non-positive ids skipped, visible cards group 0, hidden
     * ones group 1.
     */
    fun toExpressCardConfig(list: List<TGQuickCard>?): ExpressCardConfig =
        ExpressCardConfig(
            mutableListOf<EditExpressCardBean>().apply {
                list?.forEach { data ->
                    val groupType = if (data.isVisible) 0 else 1
                    if (data.id > 0) add(EditExpressCardBean(data.id, groupType))
                }
            }
        )

    /**
     * A null mode or a null workout list both give a config with a null list.
     */
    fun toMotionModeConfig(mode: TGWorkoutMode?): MotionModeConfig =
        MotionModeConfig(
            mode?.workouts?.map { MotionModeBean(it) }
        )

    // ─── domain → SDK ─────────────────────────────────────────────────────────

    fun toContacts(data: ContactsConfig): List<TGContacts>? =
        data.contacts?.map { TGContacts().apply { name = it.name; phoneNum = it.phoneNum } }

    /**
     * Reverses toActivityCenterConfig: type becomes the id, and any group type other than 0 is
     * sent as hidden; null items give null.
     */
    fun toAppMenus(data: ActivityCenterConfig): List<TGAppMenu>? =
        data.items?.map { bean ->
            TGAppMenu().apply {
                id = bean.type
                isVisible = bean.groupType == 0
            }
        }

    /**
     * Only the chosen style is sent; the supported list stays on the app side.
     */
    fun toAppMenuStyle(data: ActivityCenterStyleConfig): TGAppMenuStyle =
        TGAppMenuStyle().apply { style = data.currentStyle }

    fun toEventReminders(data: EventReminderConfig): List<TGEventReminder>? =
        data.eventItems?.map { info ->
            TGEventReminder().apply {
                id = info.index
                // Calendar.getInstance uses the default time zone, so the fields below are the
                // local time of the date.
                val cal = Calendar.getInstance().apply { time = info.date }
                year   = cal.get(Calendar.YEAR)
                // Calendar.MONTH is zero-based, which matches the +1 added in
                // toEventReminderConfig.
                month  = cal.get(Calendar.MONTH)
                day    = cal.get(Calendar.DAY_OF_MONTH)
                hour   = cal.get(Calendar.HOUR_OF_DAY)
                minute = cal.get(Calendar.MINUTE)

                // A value outside 0 to 4 leaves every repeat field at the SDK default.
                when (info.eventRepeat) {
                    0 -> isEnable = true
                    1 -> weekRepeat = BooleanArray(7) { true }
                    2 -> {
                        // Only the weekday of the reminder's own date is flagged, with index 0 for
                        // Monday through 6 for Sunday, while DAY_OF_WEEK numbers Sunday as 1; e.g.
                        // a date on a Sunday sets only index 6.
                        val dow = cal.get(Calendar.DAY_OF_WEEK)
                        weekRepeat = BooleanArray(7).apply {
                            set(0, dow == Calendar.MONDAY)
                            set(1, dow == Calendar.TUESDAY)
                            set(2, dow == Calendar.WEDNESDAY)
                            set(3, dow == Calendar.THURSDAY)
                            set(4, dow == Calendar.FRIDAY)
                            set(5, dow == Calendar.SATURDAY)
                            set(6, dow == Calendar.SUNDAY)
                        }
                    }
                    3 -> isMonthRepeat = true
                    4 -> isYearRepeat  = true
                }

                content = info.eventTitle
                // Set after the when, so every reminder is sent enabled whatever its repeat case.
                isEnable = true
            }
        }

    fun toQuickCards(data: ExpressCardConfig): List<TGQuickCard>? =
        data.items?.map { bean ->
            TGQuickCard().apply {
                id = bean.type
                isVisible = bean.groupType == 0
            }
        }

    fun toWorkoutMode(data: MotionModeConfig): TGWorkoutMode =
        TGWorkoutMode().apply {
            // Only group-0 (visible) workouts are sent, in list order; hidden ones are left out
            // rather than flagged.
            workouts = data.items?.filter { it.groupType == 0 }?.map { it.type }
        }

    /**
     * Same rules as the settings sync in DeviceSyncHelper: a window only when on, repeat 255 (every
     * day) with a window and 0 without, a 60-minute interval.
     */
    fun toSedentaryConfig(data: RemindSedentary): TGSedentaryConfig =
        TGSedentaryConfig().apply {
            // The window needs on equal to 1 and both times non-null; otherwise the start and stop
            // fields keep the SDK defaults.
            val hasWindow = data.on == 1 && data.startTime != null && data.endTime != null
            if (hasWindow) {
                startHour = data.startHour()
                startMinute = data.startMinute()
                stopHour = data.endHour()
                stopMinute = data.endMinute()
            }
            interval = 60
            repeat = if (hasWindow) 255 else 0
            // The noon break is judged apart from the main window, so it can be on while the
            // reminder itself has no window.
            isNoontimeOnOff = data.noon_on == 1 && data.noon_start != null && data.noon_end != null
            if (isNoontimeOnOff) {
                // Noon times are read as hour:minute text, e.g. "12:30" gives hour 12 and minute
                // 30; text without a colon or with non-digits throws.
                val start = data.noon_start!!.split(":")
                val stop = data.noon_end!!.split(":")
                noontimeStartHour = start[0].toInt()
                noontimeStartMinute = start[1].toInt()
                noontimeStopHour = stop[0].toInt()
                noontimeStopMinute = stop[1].toInt()
            }
        }

    /**
     * Repeat is 255 with a window and 254 (reminder off) without.
     */
    fun toRemindDrinking(data: RemindDrinking): TGRemindDrinking =
        TGRemindDrinking().apply {
            val hasWindow = data.on == 1 && data.startTime != null && data.endTime != null
            if (hasWindow) {
                startHour = data.startHour
                startMinute = data.startMinute
                stopHour = data.endHour
                stopMinute = data.endMinute
            }
            // The interval arrives as text: "45" gives 45, while "" or any non-number falls back
            // to 60.
            interval = data.interval.toIntOrNull() ?: 60
            repeat = if (hasWindow) 255 else 254
            isNoontimeOnOff = data.noon_on == 1 && data.noon_start != null && data.noon_end != null
            if (isNoontimeOnOff) {
                // Same parsing as in toSedentaryConfig: "13:05" gives hour 13 and minute 5, and
                // malformed text throws.
                val start = data.noon_start!!.split(":")
                val stop = data.noon_end!!.split(":")
                noontimeStartHour = start[0].toInt()
                noontimeStartMinute = start[1].toInt()
                noontimeStopHour = stop[0].toInt()
                noontimeStopMinute = stop[1].toInt()
            }
        }

    /**
     * Copies the on flag and times as they are, with no window check, unlike the reminder mappers.
     */
    fun toNotDisturbConfig(data: NotDisturbConfig): TGNotDisturbConfig =
        TGNotDisturbConfig().apply {
            isOn = data.isOn()
            startHour = data.getStartHour()
            startMinute = data.getStartMinute()
            stopHour = data.getEndHour()
            stopMinute = data.getEndMinute()
        }

    /**
     * A window is sent only when both times are set.
     */
    fun toZalteNixConfig(data: ZalteNixConfig): TGZalteNixConfig =
        TGZalteNixConfig().apply {
            isOn = data.on == 1
            // The range does not depend on the on flag, and empty strings count as unset here,
            // while the sedentary and drinking checks test only for null.
            isHasRange = !data.startTime.isNullOrEmpty() && !data.endTime.isNullOrEmpty()
            if (isHasRange) {
                startHour = data.startHour
                startMinute = data.startMinute
                stopHour = data.endHour
                stopMinute = data.endMinute
            }
        }

    /**
     * Mode 0x88 measures automatically, 0x55 not at all; no window is sent.
     */
    fun toHeartRateMonitoringMode(data: HeartRateMonitorConfig): TGHeartRateMonitoringModeConfig =
        TGHeartRateMonitoringModeConfig().apply {
            // The interval is passed through unchanged.
            interval = data.interval
            mode = if (data.heart_on == 1) 0x88 else 0x55
            isHasRange = false
        }

    /**
     * The alarm's sort is its slot id on the watch.
     */
    fun toAlarms(list: List<AlarmEntity>): List<TGAlarm> =
        list.map { alarm ->
            TGAlarm().apply {
                id = alarm.sort
                // The remaining fields are copied one to one with no range checks.
                isShow = alarm.isShow
                type = alarm.type
                hour = alarm.hour
                minute = alarm.minute
                repeat = alarm.repeat
            }
        }
}
