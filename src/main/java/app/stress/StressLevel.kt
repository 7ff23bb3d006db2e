/*
 * Maps a stress score to a level label and a color, using the same four bands in both functions,
 * so a change to one band list needs the same change in the other.
 */
package app.stress

import android.content.Context
import com.renrolin.talbeto.R

fun Context.getStressLevelText(score: Int): String {
    // The bands are 1–29, 30–59, 60–79 and 80–99; for example, 45 gives the normal label. A score
    // of 0 or 100, or any score outside these bands, gives an empty string.
    return when (score) {
        in 80..99 -> getString(R.string.stress_level_high)
        in 60..79 -> getString(R.string.stress_level_medium)
        in 30..59 -> getString(R.string.stress_level_normal)
        in 1..29 -> getString(R.string.stress_level_relex)
        else -> ""
    }
}

fun Context.getStressLevelColor(score: Int): Int {
    // A score outside the bands, including 0 and 100, gets the red color.
    return when (score) {
        in 80..99 -> getColor(R.color.orange_F39F71)
        in 60..79 -> getColor(R.color.yellow_F2D079)
        in 30..59 -> getColor(R.color.green_ABDD6E)
        in 1..29 -> getColor(R.color.green_7AD1A7)
        else -> getColor(R.color.red_FD0A0A)
    }
}
