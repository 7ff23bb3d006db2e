package numbers

import java.text.NumberFormat

object NumberFormatter {

    /** [value] as a whole number in the user's locale. */
    fun format(value: Number): String = NumberFormat.getIntegerInstance().format(value)
}
