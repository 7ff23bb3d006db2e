/*
 * Describes one activity center layout style by its integer type. The style's preview icon and
 * name are resolved through two lazily built maps keyed by the Type constants. A type outside 1 to
 * 5 falls back to the launcher icon and the app name instead of failing. The selected flag is
 * mutable so a list can mark the current choice before it is bound.
 */
package com.valrevo.device.activtycenter.bean

import com.renrolin.talbeto.R

class ActivityCenterStyleBean(val type: Int) {

    /**
     * Computed on each read. For example, type 3 gives activity_center_style3, while type 0 or 6
     * gives ic_launcher.
     */
    val icoResId: Int
        get() = icoResIds[type] ?: R.mipmap.ic_launcher

    val nameResId: Int
        get() = nameResIds[type] ?: R.string.app_name

    /**
     * The style view binder copies this into the name view's selected state.
     */
    var selected: Boolean = false

    object Type {
        const val STYLE1 = 1
        const val STYLE2 = 2
        const val STYLE3 = 3
        const val STYLE4 = 4
        const val STYLE5 = 5

        /**
         * Only styles 1 to 3 count as grid styles, and 4 and 5 do not.
         */
        private val gridStyle = arrayOf(STYLE1, STYLE2, STYLE3)

        /**
         * Accepts null, which is never in the array, so null returns false.
         */
        fun isGridStyle(integer: Int?): Boolean {
            return gridStyle.contains(integer)
        }

    }

    companion object {
        /**
         * The map is built on first access and then shared by every instance.
         */
        val icoResIds by lazy {
            mapOf(
                ActivityCenterStyleBean.Type.STYLE1 to R.mipmap.activity_center_style1,
                ActivityCenterStyleBean.Type.STYLE2 to R.mipmap.activity_center_style2,
                ActivityCenterStyleBean.Type.STYLE3 to R.mipmap.activity_center_style3,
                ActivityCenterStyleBean.Type.STYLE4 to R.mipmap.activity_center_style4,
                ActivityCenterStyleBean.Type.STYLE5 to R.mipmap.activity_center_style5,
            )
        }

        val nameResIds by lazy {
            mapOf(
                ActivityCenterStyleBean.Type.STYLE1 to R.string.activity_center_style1,
                ActivityCenterStyleBean.Type.STYLE2 to R.string.activity_center_style2,
                ActivityCenterStyleBean.Type.STYLE3 to R.string.activity_center_style3,
                ActivityCenterStyleBean.Type.STYLE4 to R.string.activity_center_style4,
                ActivityCenterStyleBean.Type.STYLE5 to R.string.activity_center_style5,
            )
        }
    }

}
