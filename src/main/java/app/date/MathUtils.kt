/*
 * Multiplies width by height, then by a fixed Float factor, returning a Double.
 */
package app.date

/**
 * 取两数之积，再乘以系数 1.036。
 */
object MathUtils {

    fun scaleProduct(width: Double, height: Double): Double {
        return width * height * 1.036f
    }
}
