/*
 * Chooses a local help page and its title from the "web_type" extra, then leaves the loading to
 * the base class through webTitle and webUrl.
 */
package com.valrevo.web

import android.os.Bundle
import app.date.LanguageManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 本地说明页："web_type" 0 为血氧偏低说明，1 为女性健康（经期）说明。
 * The pages are assets under web/<language>/, English when the language has none.
 */
@AndroidEntryPoint
@Route(path = "/internal_web/activity")
class InternalWebActivity : Hilt_InternalWebActivity() {

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val language = LanguageManager.getSavedLocale().language
        // The saved locale's language is used only when assets/web has a folder of exactly that
        // name, so "de" with no web/de loads the English page.
        val pageLanguage = if (assets.list("web")?.contains(language) == true) language else "en"
        // Any other type leaves webTitle and webUrl as super.initData left them.
        when (intent.getIntExtra("web_type", 0)) {
            0 -> {
                webTitle = getString(R.string.spo_measure_abnormal_count_title)
                webUrl = "file:///android_asset/web/$pageLanguage/blood_oxygen.html"
            }
            1 -> {
                webTitle = getString(R.string.woman_health)
                webUrl = "file:///android_asset/web/$pageLanguage/menstrual.html"
            }
        }
    }
}
