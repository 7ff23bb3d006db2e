package app.sport.label

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.renrolin.talbeto.R

/**
 * The tabs of the sport screen: outdoor run, walk and cycling (sport types 48, 52 and 50, in
 * that order).
 */
object SportLabels {

    private val TAB_SPORT_TYPES = intArrayOf(48, 52, 50)

    fun getTabTitles(context: Context): Array<String> =
        Array(TAB_SPORT_TYPES.size) { SportTypeResources.getSportTypeName(context, TAB_SPORT_TYPES[it]).toString() }

    /**
     * The width in pixels of all the titles drawn at [textSize] pixels, margins not included.
     */
    fun calculateTabWidth(titles: Array<String>, textSize: Float): Float {
        val paint = Paint()
        paint.textSize = textSize
        return titles.sumOf { paint.measureText(it).toDouble() }.toFloat()
    }

    /**
     * The tab's view: the title of tab [position] above its indicator.
     */
    fun getTabView(context: Context, position: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.tabview_layout, null)
        view.findViewById<TextView>(R.id.tabview_title)?.text = getTabTitles(context).getOrNull(position)
        return view
    }
}
