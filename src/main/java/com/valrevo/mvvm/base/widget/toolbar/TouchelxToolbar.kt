package com.valrevo.mvvm.base.widget.toolbar

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

/**
 * The app's title bar: a back (navigation) button on the left, a centred title, and on the right
 * an optional text and icon. The title given in the layout (app:title) is shown centred.
 */
class TouchelxToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle,
) : Toolbar(context, attrs, defStyleAttr) {

    // lateinit: Toolbar's constructor may call setTitle before this class's initializers run.
    private lateinit var titleView: TextView
    private lateinit var rightView: TextView
    private lateinit var rightIconView: ImageView
    private lateinit var closeView: ImageView

    init {
        ensureViews()
        setContentInsetsRelative(0, 0)
        if (navigationIcon == null) {
            setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        }
    }

    private fun ensureViews() {
        if (::titleView.isInitialized) return
        titleView = TextView(context).apply {
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        closeView = ImageView(context).apply {
            setImageResource(androidx.appcompat.R.drawable.abc_ic_clear_material)
            visibility = View.GONE
        }
        addView(closeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START or Gravity.CENTER_VERTICAL))
        val right = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val pad = (12 * resources.displayMetrics.density).toInt()
        rightView = TextView(context).apply {
            setTextColor(Color.BLACK)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setPadding(pad, 0, pad, 0)
            visibility = View.GONE
        }
        rightIconView = ImageView(context).apply {
            setPadding(pad, 0, pad, 0)
            visibility = View.GONE
        }
        right.addView(rightView)
        right.addView(rightIconView)
        addView(right, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
    }

    override fun setTitle(title: CharSequence?) {
        ensureViews()
        titleView.text = title
    }

    override fun getTitle(): CharSequence? = if (::titleView.isInitialized) titleView.text else null

    fun setToolbarTitle(title: CharSequence?) {
        setTitle(title)
    }

    fun setToolbarTitle(@StringRes titleRes: Int) {
        setTitle(context.getText(titleRes))
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    /** The back button's icon. */
    fun setToolbarIcon(@DrawableRes iconRes: Int) {
        setNavigationIcon(iconRes)
    }

    fun setBackAction(onBackAction: (View) -> Unit) {
        setNavigationOnClickListener { onBackAction(it) }
    }

    /** Shows a close button beside the back button (web pages) and runs [action] on a tap. */
    fun setWebCloseAction(action: (View) -> Unit) {
        closeView.visibility = View.VISIBLE
        closeView.setOnClickListener { action(it) }
    }

    /** Shows or hides the close button of [setWebCloseAction]. */
    fun webCloseVisible(visible: Boolean) {
        closeView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setToolbarRightTitle(title: CharSequence?) {
        rightView.text = title
        rightView.visibility = View.VISIBLE
    }

    fun setToolbarRightTitle(@StringRes titleRes: Int) {
        setToolbarRightTitle(context.getText(titleRes))
    }

    fun setToolbarRightIcon(@DrawableRes iconRes: Int) {
        rightIconView.setImageResource(iconRes)
        rightIconView.visibility = View.VISIBLE
    }

    /** Runs [action] on a tap on the right text or icon. */
    fun setRigthAction(action: (View) -> Unit) {
        rightView.setOnClickListener { action(it) }
        rightIconView.setOnClickListener { action(it) }
    }

    fun getTvToolbarRight(): TextView? = if (::rightView.isInitialized) rightView else null

    /** The same as [getTvToolbarRight], for callers that read it as a property. */
    val tvToolbarRight: TextView?
        @JvmName("tvToolbarRightValue") get() = getTvToolbarRight()

    /** The back (navigation) button; null when no navigation icon is set. */
    val tvToolbarIcon: View?
        get() = (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it is ImageButton && it.drawable != null && it.drawable === navigationIcon }
}
