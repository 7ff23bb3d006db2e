/*
 * Backs the app settings screen. It opens two web guide pages whose URLs come from the model, and
 * it measures and formats the size of the app's cache directories. Each page opener runs its model
 * call through the base class's launch. When the returned data is non-empty it routes to
 * "/web/activity" with a title and URL; otherwise it shows a toast, and failures become toasts as
 * well. For the size, getCacheSize sums calculateSize over the cache directories and passes the
 * byte total to formatSize.
 */
package com.valrevo.appset

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import router.RouterHelper as RouterHolder
import com.blankj.utilcode.util.NetworkUtils
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import java.io.File
import java.math.BigDecimal
import java.util.Locale
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast

class AppSetViewModel @Inject constructor(
    app: Application,
    model: AppSetModel,
) : BaseViewModel<AppSetModel>(app, model) {

    private val application: Application = app
    val model: AppSetModel = model
    val app: Application
        get() = application
    var result = MutableLiveData<Any>()

    /**
     * true while an app setting is being applied (the screens observing it show the loading
     * view), false when done.
     */
    val appSetChangedLiveData = MutableLiveData<Boolean>()

    /**
     * Deletes depth first, because File.delete fails on a non-empty directory. The walk stops at
     * the first entry that cannot be deleted and returns false, leaving the rest in place. A null
     * argument also yields false.
     */
    fun deleteRecursively(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.isDirectory) {
            val files = file.list()
            for (child in files) {
                if (!deleteRecursively(File(file, child))) {
                    return false
                }
            }
            return file.delete()
        }
        return file.delete()
    }

    fun openBackgroundProtect() {
        // With no network only the toast is shown and no request is launched.
        if (!NetworkUtils.isConnected()) {
            application.showToastRes(R.string.please_check_network_connection)
            return
        }
        launch(true, block = {
            val respths = model.androidBackgroundProtect()
            val url = respths.data
            if (url != null && url.isNotEmpty()) {
                // The page URL is the returned data with the device brand appended as a query
                // parameter, lowercased in the default locale; a brand of "ABC" gives
                // "...?brand=abc".
                RouterHolder.getInstance()
                    .build("/web/activity")
                    .withString(
                        "web_title",
                        app.getString(R.string.device_keep_alive_guide)
                    )
                    .withString(
                        "web_url",
                        respths.data.toString() + "?brand=" + Build.BRAND.lowercase(Locale.getDefault())
                    )
                    .navigation(app)
            }else{
                app.showToast("invalid data")
            }
        }, error = {
            when (it) {
                is ApiException -> {
                    // An ApiException shows its own message, or the generic network error string
                    // when that message is null; any other throwable shows only the generic
                    // string.
                    app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                }
                else -> app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * Same flow as openBackgroundProtect, but without the connectivity check and with the returned
     * data used as the URL unchanged.
     */
    fun openFaq() {
        launch(true, block = {
            val respathFaq = model.fetchProtectionStatus()
            val url = respathFaq.data
            if (url != null && url.isNotEmpty()) {
                RouterHolder.getInstance()
                    .build("/web/activity")
                    .withString(
                        "web_title",
                        app.getString(R.string.common_problem_activity_back)
                    )
                    .withString(
                        "web_url",
                        respathFaq.data as String
                    )
                    .navigation(app)
            }else{
                app.showToast("invalid data")
            }
        }, error = {
            when (it) {
                is ApiException -> {
                    app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                }
                else -> app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * Only directories are listed. A null argument, a plain file (listFiles returns null for it)
     * or an empty directory each contribute 0.
     */
    fun calculateSize(file: File?): Long {
        var size: Long = 0
        if (file != null) {
            val files = file.listFiles()
            if (files != null && files.isNotEmpty()) {
                for (value in files) {
                    size += if (value.isDirectory) {
                        calculateSize(value)
                    } else {
                        value.length()
                    }
                }
            }
        }
        return size
    }

    // Shown in MB below 1 GB, in GB below 1 TB, otherwise in TB
    fun formatSize(value: Double): String {
        // The input is taken as bytes and divided by 1024 per unit step, then rounded half up to
        // two decimals. For example, 5,242,880 gives an mb of 5.0 and "5.00MB", while
        // 2,147,483,648 gives a gb of 2.0 and "2.00GB".
        var fileSizeLong = value
        var resultStr: String
        val kb = 1024.0
        fileSizeLong /= kb
        val mb = fileSizeLong / kb
        val gb = mb / kb
        if (gb < 1) {
            val resultSize = BigDecimal(mb.toString())
            resultStr = resultSize.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        } else {
            val tb = gb / kb
            if (tb < 1) {
                val resultSize = BigDecimal(gb.toString())
                resultStr = resultSize.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB"
            } else {
                val resultSize = BigDecimal.valueOf(tb)
                resultStr = resultSize.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "TB"
            }
        }
        return resultStr
    }

    fun getCacheSize(context: Context): String {
        var value: Long = 0
        value = value + calculateSize(context.cacheDir)
        // External cache counts only when storage is mounted. A null externalCacheDir still adds
        // 0, because calculateSize ignores null.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            value += calculateSize(context.externalCacheDir)
        }
        return formatSize(value.toDouble())
    }
}
