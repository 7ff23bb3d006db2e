package calorie

import java.text.DecimalFormat

object CalorieFormatter {

    /** Kilocalories with at most one decimal: 120 gives "120", 120.46 gives "120.5". */
    fun format(calories: Number): String = DecimalFormat("0.#").format(calories.toDouble())
}
