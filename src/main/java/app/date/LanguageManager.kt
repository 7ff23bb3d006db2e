/*
 * Stores the chosen app language code in the default SPUtils store and applies it through
 * LanguageUtils. A code is either "auto", which follows the system language, or a
 * "language_country" string that toLocale turns into a Locale. Reads go through getSavedLanguage,
 * then toLocale, then one of the apply methods, whose callbacks end in two empty handlers.
 */
package app.date

import android.content.Context

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPUtils

import java.util.Locale

/**
 * 【应用语言偏好管理】
 */
object LanguageManager {

    private const val KEY_APP_LANGUAGE = "app_language"
    private const val DEFAULT_LANGUAGE = "auto"

    /**
     * Returns "auto" when no language has been saved yet.
     */
    fun getSavedLanguage(): String =
        SPUtils.getInstance().getString(KEY_APP_LANGUAGE, DEFAULT_LANGUAGE)

    fun saveLanguage(code: String) {
        SPUtils.getInstance().put(KEY_APP_LANGUAGE, code)
    }

    /**
     * A null code is never treated as auto.
     */
    fun isAutoCode(code: String?): Boolean = code == DEFAULT_LANGUAGE

    fun isAutoLanguage(): Boolean = isAutoCode(getSavedLanguage())

    /** "auto" 时取系统语言，否则按 "语言_地区" 解析 */
    fun toLocale(code: String): Locale =
        if (isAutoCode(code)) {
            LanguageUtils.getSystemLanguage()
        } else {
            // Splitting "zh_CN" gives "zh" and "CN", so the result is Locale("zh", "CN"); this
            // branch needs the country part to be present.
            val lang = code.split("_")[0]
            val country = code.split("_")[1]
            Locale(lang, country)
        }

    fun getSavedLocale(): Locale = toLocale(getSavedLanguage())

    fun applyCurrentLanguage(context: Context) {
        if (isAutoLanguage()) {
            LanguageUtils.applySystemLanguage()
        } else {
            val locale = getSavedLocale()
            LanguageUtils.updateAppContextLanguage(locale) {
                onLanguageApplied(it)
            }
        }
    }

    /** 非自动语言时，静默应用已保存的语言。 */
    fun applyLanguageQuietly() {
        // Unlike applyCurrentLanguage, auto mode is left untouched here instead of reapplying the
        // system language.
        if (isAutoLanguage()) return
        val locale = getSavedLocale()
        LanguageUtils.updateAppContextLanguage(locale) {
            onLanguageAppliedQuietly(it)
        }
    }

    fun applyLanguage(langCode: String) {
        // Language and country codes are both compared, so a change of region is applied too.
        val current = LanguageUtils.getAppContextLanguage()
        if (isAutoCode(langCode)) {
            val sys = LanguageUtils.getSystemLanguage()
            if (current.language != sys.language || current.country != sys.country) LanguageUtils.applySystemLanguage()
        } else {
            val parts = langCode.split("_")
            val targetLang = parts[0]
            // A bare language code borrows the current country, so "en" compared against a current
            // en_US counts as equal and nothing is applied.
            val targetCountry = if (parts.size > 1) parts[1] else current.country
            if (current.language != targetLang || !current.country.equals(targetCountry, ignoreCase = true)) {
                LanguageUtils.applyLanguage(toLocale(langCode))
            }
        }
    }

    @JvmStatic
    fun onLanguageApplied(success: Boolean?) {
        // 空回调
    }

    @JvmStatic
    fun onLanguageAppliedQuietly(success: Boolean?) {
        // 空回调
    }
}
