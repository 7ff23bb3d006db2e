/*
 * Binds one exercise record to a list row. The record's type gives the icon and name. The date
 * comes from the stored date-time or from a fallback formatter, and the duration is shown in
 * minutes. A watch or phone icon follows the device id. The last value is a distance in the user's
 * unit or a calorie count, chosen by type.
 */
package com.valrevo.sport.list.viewbinder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.databinding.ViewdelegateDortaNixBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import units.DistanceConverter
import app.sport.label.SportTypeResources
import app.user.session.UserSession
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import calorie.CalorieFormatter
import java.util.Date
import app.prompt.isChineseLanguage
import app.prompt.getDefaultSize
import date.DateUtils
import app.ui.ext.format3

class DortaNixListViewBinder : BaseItemViewBinder<DBDortaNixBean, DortaNixListViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ViewdelegateDortaNixBinding.inflate(inflater, parent, false),
            mItemClickListener
        )
    }

    /**
     * 运动记录列表一项的
     */
    class ViewHolder(
        viewBinding: ViewdelegateDortaNixBinding,
        listener: ItemClickListener<DBDortaNixBean>?
    ) : BaseViewHolder<DBDortaNixBean>(viewBinding.getRoot(), listener) {
        val binding: ViewdelegateDortaNixBinding

        init {
            binding = viewBinding
        }

        override fun bindData(model: DBDortaNixBean) {
            binding.sportIcon.setImageResource(SportTypeResources.getSportDrawableRes(model.type))
            binding.sportName.text = SportTypeResources.getSportTypeName(itemView.context, model.type)

            var dateStr: String
            // A null or empty dateTime skips parsing and uses the record's own formatMMddHHmm. If
            // parsing yields no date, the current time is shown instead.
            if (!TextUtils.isEmpty(model.dateTime)) {
                val date = DateUtils.parseDate(model.dateTime ?: "", "yyyy-MM-dd HH:mm:ss")
                // The pattern follows the app language: a Chinese month-day pattern, otherwise an
                // abbreviated month name followed by day and time.
                dateStr = DateUtils.formatDate(
                    date ?: Date(),
                    if (isChineseLanguage()) "MM\u6708dd\u65e5 HH:mm" else "MMMdd HH:mm"
                )
            } else {
                dateStr = model.formatMMddHHmm()
            }
            binding.dateText.text = dateStr

            // Duration is divided by 60 and followed by the minute label, so an integer duration
            // of 150 shows as 2.
            binding.durationText.text = (model.duration / 60).toString() + itemView.context.getString(
                R.string.minute
            )
            // A positive device_id selects the watch icon; zero or negative selects the phone
            // icon.
            binding.deviceIcon.setImageResource(
                if (model.device_id > 0) R.mipmap.ic_device_type_watche else R.mipmap.ic_device_type_mobile
            )

            when (model.type) {
                // Only these type codes show a distance. Every other type, including unlisted
                // ones, shows calories.
                48, 52, 50, 4, 54, 1001, 1002, 1004, 1006, 2000, 2001, 2007 -> {
                    //距离的
                    val distance = DistanceConverter.convertDistance(
                        model.distance,
                        UserSession.getLoginResult()?.unit ?: getDefaultSize()
                    )
                    var distaSuffix: String
                    // Unit 0 means kilometres and any other value means miles. The same
                    // getDefaultSize fallback is used as in the conversion, so the number and the
                    // suffix agree.
                    if ((UserSession.getLoginResult()?.unit ?: getDefaultSize()) == 0) {
                        distaSuffix = itemView.context.getString(R.string.sport_km)
                    } else {
                        distaSuffix = itemView.context.getString(R.string.sport_mile)
                    }
                    binding.valueText.text = "%.2f".format3(distance) + distaSuffix
                }

                else -> {
                    val suffix = itemView.context.getString(R.string.kcalorie)
                    binding.valueText.text = CalorieFormatter.format(model.calories) + suffix
                }
            }
        }
    }
}
