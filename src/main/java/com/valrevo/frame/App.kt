/*
 * Configures process-wide services when the application starts: routing, a forced light theme, the
 * utility library, Gson settings, Retrofit, the request domain chosen from the saved area code,
 * the app language and Firebase. The companion keeps one mutable process-wide flag.
 */
package com.valrevo.frame

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.date.LanguageManager
import app.date.PrefKeys
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.google.gson.GsonBuilder
import com.valrevo.retrofit.RetrofitManager
import dagger.hilt.android.HiltAndroidApp
import router.RouterHelper
import app.prompt.setDomainByCountry

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()

        // Registers the route tables and starts ARouter before any screen opens.
        RouterHelper.init(this)

        // 关闭深色模式，使用浅色主题
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        Utils.init(this)

        // Gson序列化设置
        GsonUtils.setGsonDelegate(GsonBuilder().serializeNulls().disableHtmlEscaping().serializeSpecialFloatingPointValues().create())

        // 初始化Retrofit
        RetrofitManager.getInstance()

        // 设置国家代码域名
        val countryCode = SPUtils.getInstance().getString(PrefKeys.currentAreaCodeKey, "1")
        // Falls back to area code "1" when none is saved; the SPUtils read relies on Utils.init
        // having run above.
        setDomainByCountry(countryCode)

        // 设置当前APP语言
        LanguageManager.applyCurrentLanguage(this)

        FirebaseApp.initializeApp(this)
    }

    companion object {
        var flag: Boolean = false

        /** The home screen's "pull down to sync" tip is still to be shown. */
        fun flag(): Boolean = flag

        /**
         * The var above already compiles to a setFlag method, so this one needs a different JVM
         * name to avoid a signature clash; Java callers use updateFlag.
         */
        @JvmName("updateFlag")
        fun setFlag(value: Boolean) {
            flag = value
        }
    }
}
