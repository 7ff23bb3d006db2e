/*
 * String helpers for formatting with a fixed English locale, byte length counting, and number and
 * email validation. The email checks require an "@" before delegating to RegexUtils.
 */
package app.ui.ext

import com.blankj.utilcode.util.RegexUtils
import java.util.Locale

/**
 * Format the string.
 */
fun String.format3(vararg args: Any) = String.format(Locale.ENGLISH, this, *args)
fun String.getByteLength(): Int {
    var length = 0
    for (c in this) {
        // Counts UTF-16 units, so "ab中" gives 1 + 1 + 2 = 4.
        length += if (c.code > 255) 2 else 1
    }
    return length
}
private val EMAIL_REGEX = "^([a-z0-9A-Z]+[-_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$".toRegex()
/**
 * The first digit must be 1 to 9, so "120" matches while "0", "007" and "" do not.
 */
val NUMBER_REGEX = "^[1-9]+\\d*$".toRegex()
fun String.isNumber(): Boolean = NUMBER_REGEX.matches(this)
fun String.isEmail(): Boolean = (contains("@")) && RegexUtils.isEmail(this)
fun CharSequence.isEmail(): Boolean = (contains("@")) && RegexUtils.isEmail(this)
