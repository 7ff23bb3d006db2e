/*
 * Shows a local help page about stress in the inherited web view, picking the asset folder that
 * matches the saved app language.
 */
package com.valrevo.stress.explain

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import app.date.LanguageManager
import com.renrolin.talbeto.R

/**
 * 文案: 压力说明
 */
@Route(path = "/stress_explain/activity")
@AndroidEntryPoint
class StressExplainActivity : Hilt_StressExplainActivity() {
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        setWebTitle(getString(R.string.illustration))
        //网页本地路径
        val currentLanguage = LanguageManager.getSavedLocale().language
        val pageFiles = assets.list("web")
        // Falls back to "en" only when the web listing exists and has no folder named after the
        // language code; a null listing keeps the saved language. For example, code "fr" with
        // folders en and zh loads web/en/pressure.html.
        val pageLanguage = if (pageFiles != null && !pageFiles.contains(currentLanguage)) {
            "en"
        } else {
            currentLanguage
        }
        setWebUrl("file:///android_asset/web/$pageLanguage/pressure.html")
    }
}
