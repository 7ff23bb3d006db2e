package picker

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.NumberPicker

/**
 * The look of the number wheels in the app's picker dialogs.
 */
object PickerStyle {

    /** Text of the wheel at [size] pixels (Android 10 and later). */
    fun applyTextSize(picker: NumberPicker, size: Float) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.textSize = size
        }
    }

    /** The lines above and below the selected value drawn with [drawable]; a transparent one hides them. */
    fun applyDividerDrawable(picker: NumberPicker, drawable: Drawable?) {
        val transparent = drawable == null || (drawable is ColorDrawable && drawable.alpha == 0)
        if (transparent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            picker.selectionDividerHeight = 0
            return
        }
        try {
            val field = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            field.isAccessible = true
            field.set(picker, drawable)
            picker.invalidate()
        } catch (e: ReflectiveOperationException) {
            // Older field layouts keep the platform divider.
        }
    }

    /** Values change only by scrolling: the text field does not take focus. */
    fun applyDefaults(picker: NumberPicker) {
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
    }
}
