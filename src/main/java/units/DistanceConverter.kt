package units

import kotlin.math.roundToInt

/**
 * Metric / imperial conversions. Unit 0 is metric (km, cm, kg), anything else imperial (mile,
 * inch, lb).
 */
object DistanceConverter {

    private const val METERS_PER_MILE = 1609.344

    /** [meters] in km for [unit] 0, else in miles. */
    fun convertDistance(meters: Number, unit: Int): Double =
        if (unit == 0) meters.toDouble() / 1000 else meters.toDouble() / METERS_PER_MILE

    /** Seconds per mile for a run of [durationSeconds] over [meters]; 0 for no distance. */
    fun calculatePace(durationSeconds: Number, meters: Number): Double {
        val miles = meters.toDouble() / METERS_PER_MILE
        return if (miles <= 0) 0.0 else durationSeconds.toDouble() / miles
    }

    fun inchToCm(inch: Int): Int = (inch * 2.54).roundToInt()

    fun cmToInch(cm: Int): Int = (cm / 2.54).roundToInt()

    fun lbToKg(lb: Int): Int = (lb * 0.45359237).roundToInt()

    fun kgToLb(kg: Int): Int = (kg / 0.45359237).roundToInt()
}
