/*
 * Shows one of six bundled HTML pages explaining a sleep metric, chosen by the web_type extra, in
 * the user's saved language with English as fallback, passing the web_param value in the page's
 * query string.
 */
package com.valrevo.sleep

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.date.LanguageManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/sleep_explain/activity")
class SleepDataExplainActivity : Hilt_SleepDataExplainActivity() {
    override fun initData(bundle: Bundle?) {
        super.initData(bundle)
        val type: Int = intent.getIntExtra("web_type", 0)
        // After encoding, %3A is turned back into a literal colon so the page receives colons
        // unescaped.
        var value: String? = Uri.encode(intent.getStringExtra("web_param"))
        if (value != null && value.contains("%3A")) {
            value = value.replace("%3A", ":")
        }
        val langTag = LanguageManager.getSavedLocale().language
        var fixLangTag = langTag
        // 没有对应语言的页面时使用英文
        assets.list("web")?.let {
            if (!it.contains(langTag)) {
                fixLangTag = "en"
            }
        }
        // A missing web_type defaults to 0; any type outside 0 to 5 sets neither a title nor a
        // URL.
        when (type) {
            0 -> {
                setWebTitle(getString(R.string.sleep_score_explain))
                setWebUrl("file:///android_asset/web/$fixLangTag/sleep_score.html")
            }
            1 -> {
                setWebTitle(getString(R.string.sleep_latency))
                setWebUrl("file:///android_asset/web/$fixLangTag/sleep_time.html?value=$value")
            }
            2 -> {
                setWebTitle(getString(R.string.sleep_duration))
                // The value is read as minutes and split into hours and minutes, e.g. 135 gives 2
                // and 15; empty or non-digit input shows --.
                var showValue = "--"
                if (value != null && value.isNotEmpty()) {
                    if (TextUtils.isDigitsOnly(value)) {
                        val hours: Int = value.toInt() / 60
                        val min: Int = value.toInt() % 60
                        showValue = String.format(
                            getString(R.string.sleep_item_time),
                            hours,
                            min
                        )
                    }
                }
                setWebUrl("file:///android_asset/web/$fixLangTag/sleep_duration.html?value=$showValue")
            }
            3 -> {
                setWebTitle(getString(R.string.sleep_deepsleep_ratio))
                setWebUrl("file:///android_asset/web/$fixLangTag/sleep_proportion.html?value=$value")
            }
            4 -> {
                setWebTitle(getString(R.string.sleep_lightsleep_ratio))
                setWebUrl("file:///android_asset/web/$fixLangTag/sleep_proportion_light.html?value=$value")
            }
            5 -> {
                setWebTitle(getString(R.string.sleep_eyemove_ratio))
                setWebUrl("file:///android_asset/web/$fixLangTag/rapid_eye_movement.html?value=$value")
            }
        }
    }
}
