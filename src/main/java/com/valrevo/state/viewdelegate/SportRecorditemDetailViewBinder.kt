/*
 * Binds one DBDortaNixBean sport record into a list row. The icon, type name and formatted
 * duration are always set. The single distance text view then shows either a distance or calories,
 * chosen by the record's numeric type code. The base binder creates one ViewHolder per row and
 * hands it its item click listener. bindData picks the branch, and showDistance or showCalories
 * writes the label.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.databinding.FragmentStateItemTalteNiaBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import units.DistanceConverter
import calorie.CalorieFormatter
import app.sport.label.SportTypeResources
import app.prompt.getDefaultSize
import app.user.session.UserSession
import date.DateUtils
import app.ui.ext.format3

class SportRecorditemDetailViewBinder :
    BaseItemViewBinder<DBDortaNixBean, SportRecorditemDetailViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemTalteNiaBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    inner class ViewHolder(
        val viewBinding: FragmentStateItemTalteNiaBinding,
        listener: OnItemClickListener<DBDortaNixBean>?,

    ) : BaseViewHolder<DBDortaNixBean>(viewBinding.root, listener) {

        override fun bindData(record: DBDortaNixBean) {

            viewBinding.sportTypeIcon.setImageResource(SportTypeResources.getSportDrawableRes(record.type))
            viewBinding.sportType.text= SportTypeResources.getSportTypeName(itemView.context, record.type)
            viewBinding.duration.text = DateUtils.formatDuration(record.duration)
            when (record.type) {
                // These type codes always show a distance, even a zero one, which comes out as
                // "0.00" followed by the km or mile label.
                1, 2, 4, 5, 52, 54, 1004, 1006, 2007, 1001, 1002, 2000, 2001, 48, 50 -> {
                    showDistance(record.distance)
                }

                // Type 49 shows the distance only when it is positive; a distance of 0 falls back
                // to calories.
                49 -> {
                    if (record.distance > 0) {
                        showDistance(record.distance)
                    } else {
                        showCalories(record.calories)
                    }
                }

                else -> {
                    // Any type code not listed above shows calories in the distance view.
                    showCalories(record.calories)
                }
            }
        }

        /**
         * 展示卡路里信息
         */
        fun showCalories(calories: Float) {
            val context = itemView.context
            val unit = context.getString(R.string.kcalorie)
            // Calories are written into the same distance view, so each row carries exactly one
            // value label; the kcal string is appended with no separator.
            viewBinding.distance.text = CalorieFormatter.format(calories) + unit
        }

        /**
         * 展示距离信息
         */
        fun showDistance(distance: Long) {
            // Without a login result the distance is converted in getDefaultSize(), the unit of its
            // label below.
            val unitType = UserSession.getLoginResult()?.unit ?: getDefaultSize()
            val convertDis = DistanceConverter.convertDistance(
                distance, unitType
            )
            // The converted distance is formatted with two decimals before the unit label is
            // appended.
            val numStr = "%.2f".format3(convertDis)
            // The unit is read a second time with the same fallback; unit 0 picks the km string
            // and any other value picks the mile string.
            val unitType2 = UserSession.getLoginResult()?.unit ?: getDefaultSize()
            val unit = numStr + if (unitType2 == 0) {
                itemView.context.getString(R.string.sport_km)
            } else {
                itemView.context.getString(R.string.sport_mile)
            }
            viewBinding.distance.text = unit
        }
    }
}
