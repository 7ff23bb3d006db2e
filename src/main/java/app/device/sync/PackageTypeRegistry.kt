/*
 * Maps an Android app's package name to the numeric message type the watch uses for notifications.
 * The table is filled once, on first access to the object, through init; lookups check it first
 * and only for unknown packages ask MessageFilterManager whether the package is an SMS app.
 */
package app.device.sync

import android.content.Context
import app.message.filter.MessageFilterManager

/** Android 包名 → 设备消息类型 映射注册表 */
object PackageTypeRegistry {

    /**
     * Exposed to Java as a plain static mutable map, so entries put in from elsewhere are seen by
     * getPackageType.
     */
    @JvmField
    val packageTypes = HashMap<String, Int>()

    init { initPackageTypes() }

    /** 根据包名获取消息类型；未知包名若被判定为短信应用则返回 1，否则返回 128 */
    fun getPackageType(context: Context, packageName: String): Int {
        // A table entry returns at once, without the SMS check.
        packageTypes[packageName]?.let { return it }
        // An unknown package that resolves as an SMS app gets 1, the same type as com.android.mms;
        // anything else gets 128.
        return if (MessageFilterManager.getInstance(context).resolveSmsPackage(packageName, false)) {
            1
        } else {
            128
        }
    }

    /**
     * Calling this again only re-puts the same keys, restoring any entry changed since.
     */
    fun initPackageTypes() {
        packageTypes["com.android.mms"]     = 1    // SMS
        packageTypes["com.android.email"]   = 2    // Email
        packageTypes["com.tencent.mm"]      = 3    // WeChat
        packageTypes["com.tencent.mobileqq"] = 4  // QQ
        packageTypes["com.sina.weibo"]      = 5    // Weibo
        packageTypes["com.facebook.katana"] = 6    // Facebook
        packageTypes["com.twitter.android"] = 7    // Twitter
        packageTypes["com.whatsapp"]        = 8    // WhatsApp
        packageTypes["com.facebook.orca"]   = 9    // Messenger
        packageTypes["com.instagram.android"] = 10 // Instagram
        packageTypes["com.linkedin.android"] = 11  // LinkedIn
        packageTypes["com.android.calendar"] = 12  // Calendar
        packageTypes["com.skype.raider"]    = 13   // Skype
        packageTypes["jp.naver.line.android"] = 17 // Line
        packageTypes["com.viber.voip"]      = 18   // Viber
        packageTypes["com.kakao.talk"]      = 19   // KakaoTalk
        packageTypes["com.google.android.gm"] = 20 // Gmail
        packageTypes["com.microsoft.office.outlook"] = 21 // Outlook
        packageTypes["com.snapchat.android"] = 22  // Snapchat
        packageTypes["org.telegram.messenger"] = 23 // Telegram
        // These entries hold 128 explicitly, the same as the fallback, but the lookup returns them
        // without consulting the SMS check.
        packageTypes["com.alibaba.android.rimet"] = 128 // 钉钉
        packageTypes["com.tencent.tim"]     = 128  // TIM
        packageTypes["com.igg.android.im"]  = 128
        packageTypes["com.netease.mail"]    = 128  // 网易邮箱
        packageTypes["com.yahoo.mobile.client.android.mail"] = 34 // Yahoo Mail
    }
}
