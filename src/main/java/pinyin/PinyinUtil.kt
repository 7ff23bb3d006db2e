package pinyin

import android.icu.text.Transliterator

/**
 * Latin spellings of Chinese names, for sorting city lists.
 */
object PinyinUtil {

    private val toLatin: Transliterator by lazy { Transliterator.getInstance("Han-Latin; Latin-ASCII") }

    /** [text] with its Chinese characters spelled in pinyin (without tones). */
    fun toPinyin(text: String?): String = if (text.isNullOrEmpty()) "" else toLatin.transliterate(text)

    /** The index letter of [text]: the first letter of its pinyin, upper case, or "#". */
    fun getSortLetter(text: String?): String {
        val first = toPinyin(text).trim().firstOrNull()?.uppercaseChar() ?: return "#"
        return if (first in 'A'..'Z') first.toString() else "#"
    }
}
