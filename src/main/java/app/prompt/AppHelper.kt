@file:JvmName("AppHelper")

package app.prompt

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.date.LanguageManager
import app.date.PrefKeys
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.renrolin.talbeto.R
import com.valrevo.device.NotificationMonitorService
import com.valrevo.manager.DeviceManager
import com.valrevo.retrofit.RetrofitManager
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Date
import java.util.Locale

/**
 * Gson实例
 */
val gson: Gson = Gson()

/** The unit (0 metric, 1 imperial) where the account gives none: the one a visitor chose, else imperial. */
fun getDefaultSize(): Int = SPUtils.getInstance().getInt(VISITOR_UNIT_KEY, 1)

/** Where a visitor's unit is kept (visitors have no account profile). */
const val VISITOR_UNIT_KEY = "visitor_unit"

fun getDefaultCount(): Int = 1

/**
 * 是否是中文语言
 */
fun isChineseLanguage(): Boolean {
    val locale = LanguageManager.getSavedLocale()
    return locale.language.lowercase(Locale.getDefault()).contains("zh")
}

/**
 * 按地区设置的一周首日排列的星期数组
 */
fun getWeekDaysStartingFromLocale(): Array<DayOfWeek> {
    val weekFields = WeekFields.of(Locale.getDefault())
    val firstDayOfWeek = weekFields.firstDayOfWeek
    val daysOfWeek = DayOfWeek.values()

    return if (firstDayOfWeek == DayOfWeek.MONDAY) {
        daysOfWeek
    } else {
        // Rotate the week so it begins on the locale's first day. For example, Sunday has ordinal
        // 6, giving [SUNDAY] + [MONDAY..SATURDAY].
        daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.lastIndex) + daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
    }
}

/**
 * 是否是中国地区
 */
fun isChinaRegionAlias(): Boolean {
    return isChinaRegion()
}

/**
 * 是否是中国地区
 */
fun isChinaRegion(): Boolean {
    // The default is "1" when no area has been saved, so a missing value counts as not China.
    val code =
        SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "1")
    return code == "86"
}

fun setDomainByCountry(countryCode: String) {
    // "86" and "91" get regional hosts and any other code gets the global host. The stored entry
    // then becomes the active base URL. The system property api.base.url, when set, replaces the
    // host for every code (e.g. a local stand-in server).
    RetrofitManager.getInstance().putDomain(
        "dynamic", System.getProperty("api.base.url") ?: when (countryCode) {
            "86" -> "https://cn.api.example/app/"
            "91" -> "https://in.api.example/app/"
            else -> "https://global.api.example/app/"
        }
    )

    RetrofitManager.getInstance().get("dynamic")?.let {
        RetrofitManager.getInstance().setBaseUrl(it)
    }
}

/**
 * 检查蓝牙设备是否已绑定
 */
fun isBluetoothDeviceBonded(address: String): Boolean {
    // An empty address returns false without touching the Bluetooth adapter.
    if (address.isEmpty()) {
        return false
    }
    val remoteDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
    return remoteDevice.bondState == BluetoothDevice.BOND_BONDED
}

/**
 * 获取连接设备名称
 */
fun Context.getConnectedDeviceName(): String? {
    return DeviceManager.getInstance(this).personalityName
}

/**
 * 打开应用设置页面
 */
fun Fragment.openAppSettingsFromFragment() {
    // The package name is fixed here rather than read from the context.
    val packageName = "com.renrolin.talbeto"
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.parse("package:$packageName")
    }
    // Callers match request code 4099 in their result handler, and the Activity version uses the
    // same code.
    startActivityForResult(
        intent,
        4099
    )
}

/**
 * 打开应用设置页面
 */
fun Activity.openAppSettingsFromActivity() {
    val packageName = "com.renrolin.talbeto"
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        data = Uri.parse("package:$packageName")
    }
    startActivityForResult(
        intent,
        4099
    )
}

/**
 * 判断当前设备类型是否为 MAGIC
 */
fun Context.isMagicDevice(): Boolean {
    return DeviceManager.getInstance(this).deviceType == "MAGIC"
}

/**
 * 判断当前设备类型是否为定制品牌
 */
fun Context.isCustomBrandDevice(): Boolean {
    return DeviceManager.getInstance(this).deviceType == "ZHOU_HAI"
}

/**
 * 判断当前设备类型是否为 OY
 */
fun Context.isOyDevice(): Boolean {
    return DeviceManager.getInstance(this).deviceType == "OY"
}

/**
 * 手机号格式验证
 */
fun String.isValidPhoneNumber(): Boolean {
    if (TextUtils.isEmpty(this)) {
        return false
    }
    return try {
        // 解析手机号
        val phoneUtil = PhoneNumberUtil.getInstance()
        // The region argument comes from the saved area code. Any parse or validation exception is
        // caught and gives false.
        val areaCode = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "1")
        val numberProto = phoneUtil.parse(
            this,
            phoneUtil.getRegionCodeForCountryCode(areaCode.toIntOrNull() ?: 0)
        )
        // 验证手机号格式有效性
        phoneUtil.isValidNumber(numberProto)
    } catch (e: Exception) {
        false
    }
}

/**
 * 格式化消息时间
 */
fun formatMessageTime(context: Context, timestamp: Long): String {
    val now = Date().time
    val diff = now - timestamp
    var pattern = "HH:mm"
    var prefix = ""
    // The limits are 24h (86400000), 48h (172800000) and 72h (259200000). For example, a 30h gap
    // gives "yesterday HH:mm". A gap of exactly 48h or of 72h and more shows the full date, and
    // under 24h or a future time shows only HH:mm.
    if (diff > 172800000 && diff < 259200000) {
        prefix = context.resources.getString(R.string.before_yesterday) + " "
    } else if (diff < 172800000 && diff > 86400000) {
        prefix = context.resources.getString(R.string.yesterday) + " "
    } else if (diff >= 86400000) {
        pattern = "yyyy-MM-dd HH:mm"
    }

    val sdf = SimpleDateFormat(pattern)
    return prefix + sdf.format(timestamp)
}

/**
 * 获取通知监听器是否启用
 */
fun isNotificationListenerEnabled(context: Context): Boolean {
    return NotificationMonitorService.isNotificationListenerEnabled(context)
}

/**
 * OEM watches (the custom-brand family, ZHOU_HAI)
 */
fun Context.isOemDevice(): Boolean = isCustomBrandDevice()

/**
 * Partner watches (the MAGIC family)
 */
fun Context.isPartnerDevice(): Boolean = isMagicDevice()

/**
 * Watches whose wrist gesture is "turn over wrist" (MAGIC) instead of raising the wrist
 */
fun Context.isTurnOverWristDevice(): Boolean = isMagicDevice()

/**
 * Watches without the raise-wrist setting (ZHOU_HAI)
 */
fun Context.isNoZalteNixDevice(): Boolean = isCustomBrandDevice()

/**
 * Watches whose remote shutter opens the in-app camera (ZHOU_HAI)
 */
fun Context.isCameraXDevice(): Boolean = isCustomBrandDevice()

/**
 * Watches whose alarms are stored on the server as well as on the watch (OY)
 */
fun Context.isServerSyncDevice(): Boolean = isOyDevice()

/**
 * Watches without the menstrual and ovulation reminder days (MAGIC)
 */
fun Context.isRemindDaysUnsupported(): Boolean = isMagicDevice()

/**
 * Watches without any women-health reminder settings (ZHOU_HAI)
 */
fun Context.isRemindSettingsUnsupported(): Boolean = isCustomBrandDevice()

/**
 * 蓝牙地址格式是否有效
 */
fun isValidAddress(address: String?): Boolean {
    return address != null && BluetoothAdapter.checkBluetoothAddress(address)
}

/**
 * Watches whose raise-wrist setting is a switch without a time range (MAGIC)
 */
fun Context.isSwitchOnlyDevice(): Boolean = isMagicDevice()

/**
 * Watches whose drinking reminder takes the longer interval choices (OY)
 */
fun Context.isLongIntervalDevice(): Boolean = isOyDevice()

/**
 * Watches whose drinking reminder has no noon break (MAGIC)
 */
fun Context.isNoNoonBreakDevice(): Boolean = isMagicDevice()
