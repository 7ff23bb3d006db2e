/*
 * Fires a callback when the user lifts a finger over the right compound drawable of an EditText.
 * The touch listener only observes and always returns false, so normal focus and editing still
 * happen. It replaces any touch listener already set.
 */
package app.ui.ext

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

/**
 * 给输入框右边的图标设置点击事件
 */
fun EditText.setOnDrawableRightClick(onClick: () -> Unit) {
    setOnTouchListener { _, event -> onDrawableRightTouch(onClick, event) }
}
private fun EditText.onDrawableRightTouch(onClick: () -> Unit, event: MotionEvent): Boolean {
    // Index 2 of compoundDrawables is the right drawable; without one, touches are ignored.
    val rightDrawable = this.compoundDrawables[2] ?: return false
    when(event.action) {
        MotionEvent.ACTION_UP -> {
            //如果action为抬起
            if (event.x > (this.width - this.paddingRight - rightDrawable.intrinsicWidth)) {
                onClick.invoke()
            }
        }
    }
    return false
}
