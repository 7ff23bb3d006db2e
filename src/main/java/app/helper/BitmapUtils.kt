package app.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * Bitmap work for the custom watch faces.
 */
object BitmapUtils {

    /** A copy of [bitmap] whose visible pixels take [color], keeping their alpha. */
    @JvmStatic
    fun tintBitmap(bitmap: Bitmap, color: Int): Bitmap {
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN) }
        Canvas(out).drawBitmap(bitmap, 0f, 0f, paint)
        return out
    }

    /** [bitmap] scaled to [width] x [height]. */
    @JvmStatic
    fun resize(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

    /** [background] with [foreground] drawn over it, scaled to the background's size. */
    @JvmStatic
    fun mergeBitmaps(background: Bitmap, foreground: Bitmap): Bitmap {
        val out = background.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(out)
        val top = if (foreground.width == out.width && foreground.height == out.height) foreground
        else Bitmap.createScaledBitmap(foreground, out.width, out.height, true)
        canvas.drawBitmap(top, 0f, 0f, Paint(Paint.ANTI_ALIAS_FLAG))
        return out
    }
}
