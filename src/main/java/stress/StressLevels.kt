package stress

import android.content.Context
import android.graphics.Color
import com.renrolin.talbeto.R

/*
 * Stress values (1-99) fall into four levels: relaxed below 30, normal below 60, medium below 80,
 * high from 80.
 */

private fun level(value: Int): Int = when {
    value < 30 -> 0
    value < 60 -> 1
    value < 80 -> 2
    else -> 3
}

/** The colour of the level of [value]. */
fun stressColor(context: Context, value: Int): Int = when (level(value)) {
    0 -> Color.parseColor("#4FC3F7")
    1 -> Color.parseColor("#66BB6A")
    2 -> Color.parseColor("#FFA726")
    else -> Color.parseColor("#EF5350")
}

/** The name of the level of [value], shown after the value. */
fun stressUnit(context: Context, value: Int): String = context.getString(
    when (level(value)) {
        0 -> R.string.stress_level_relex
        1 -> R.string.stress_level_normal
        2 -> R.string.stress_level_medium
        else -> R.string.stress_level_high
    }
)
