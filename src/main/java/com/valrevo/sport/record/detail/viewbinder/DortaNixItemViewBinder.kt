/*
 * Renders one summary metric row of a sport record detail list from a DortaNixDataItem. The binder
 * inflates a row binding and passes it, with the binder's item click listener, to a ViewHolder.
 * bindData then switches on the item's Type to pick the icon, the title and the value text. The
 * value arrives as a generic Number and is converted for each type: rounded, truncated, formatted
 * as a duration or pace, or changed from centimetres to inches. In most branches the unit suffix
 * is drawn smaller with a RelativeSizeSpan, and the distance-based branches read the user's unit
 * setting from UserSession on every bind.
 */
package com.valrevo.sport.record.detail.viewbinder

import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDortaNixDataItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.sport.record.detail.bean.DortaNixDataItem

import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.user.session.UserSession
import kotlin.math.roundToInt
import app.prompt.getDefaultSize
import date.DateUtils
import app.ui.ext.format3

class DortaNixItemViewBinder :
        BaseItemViewBinder<DortaNixDataItem, DortaNixItemViewBinder.ViewHolder>() {

    /**
     * Each holder gets its own binding, inflated with attachToRoot false because the list itself
     * attaches the row view to parent.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
            ViewHolder(ActivityDortaNixDataItemBinding.inflate(inflater, parent, false), mItemClickListener)

    /**
     * viewBinding is kept as a property so bindData can reach the icon, title and valueText views
     * on every rebind.
     */
    class ViewHolder(val viewBinding: ActivityDortaNixDataItemBinding, itemClickListener: ItemClickListener<DortaNixDataItem>?) :
            BaseViewHolder<DortaNixDataItem>(viewBinding.root, itemClickListener) {
        // Every branch sets the icon, the title and valueText. This matters because holders are
        // recycled, so no state from a previous item can remain once a branch has run.
        override fun bindData(model: DortaNixDataItem) {
            val ctx = itemView.context
            // RelativeSizeSpan multiplies the text size for the spanned range only, so the number
            // keeps full size while the unit shrinks; for example, 16sp text draws the unit at
            // 10sp.
            val sizeSpan = 0.625f // 单位符号文字大小
            val value = model.value
            val type = model.type
            when (type) {
                DortaNixDataItem.Type.DURATION -> {
                    viewBinding.icon.setImageResource(R.mipmap.sport_record_duration)
                    viewBinding.title.setText(R.string.sport_record_duration)
                    // Only this branch applies no span: the duration string from DateUtils is
                    // shown as is, after the value is converted to Long.
                    viewBinding.valueText.text = DateUtils.formatDuration(value.toLong())
                }
                DortaNixDataItem.Type.CALORIES -> {
                    viewBinding.icon.setImageResource(R.mipmap.sport_record_calorie)
                    viewBinding.title.setText(R.string.state_calorie_title)
                    run {
                        val unit = ctx.getString(R.string.sport_calorie_unit)
                        // Calories are rounded to the nearest integer rather than truncated, so
                        // 152.6 shows as 153 followed by the unit.
                        val valueStr = value.toFloat().roundToInt().toString() + unit
                        // The digits come first, so the first match of the unit marks where the
                        // suffix starts. The span then runs from there to the end, and
                        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside it.
                        val index = valueStr.indexOf(unit)
                        val valueStrSS = SpannableString(valueStr)
                        valueStrSS.setSpan(
                                RelativeSizeSpan(sizeSpan),
                                index, valueStr.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewBinding.valueText.text = valueStrSS
                    }
                }
                DortaNixDataItem.Type.AVG_PACE -> {
                    viewBinding.icon.setImageResource(R.mipmap.sport_record_avg_pace)
                    viewBinding.title.setText(R.string.sport_record_pace)
                    //unit = 0 km ； unit = 1 mile
                    val unit = UserSession.getLoginResult()?.unit ?: getDefaultSize()
                    val unitStr: String =
                            if (unit == 0) ctx.getString(R.string.sport_km) else ctx.getString(R.string.sport_mile)

                    // The pace is truncated to Int before formatting. The suffix is "/" plus the
                    // unit, so the slash is drawn small together with the unit.
                    val valueStr = DateUtils.formatPace(value.toInt()) + "/" + unitStr
                    val index = valueStr.indexOf("/" + unitStr)
                    val valueStrSS = SpannableString(valueStr)
                    valueStrSS.setSpan(
                            RelativeSizeSpan(sizeSpan),
                            index, valueStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBinding.valueText.text = valueStrSS

                }

                DortaNixDataItem.Type.AVG_SPEED -> {
                    viewBinding.icon.setImageResource(R.mipmap.sport_record_avg_speed)
                    viewBinding.title.setText(R.string.sport_record_avg_speed)

                    //unit = 0 km ； unit = 1 mile
                    val unit = UserSession.getLoginResult()?.unit ?: getDefaultSize()
                    val unitStr: String =
                            if (unit == 0) ctx.getString(R.string.sport_km) else ctx.getString(R.string.sport_mile)

                    // The "%.2f" pattern asks format3 for two decimal places. The speed value
                    // itself is not converted here; only the unit label follows the km/mile
                    // setting.
                    val speedStr = "%.2f".format3(value.toFloat())
                    val hourStr = ctx.getString(R.string.unit_hour)
                    // No slash separates the number from the unit. The small suffix is the unit,
                    // "/" and the hour label together, which the following indexOf looks up as one
                    // string.
                    val valueStr = speedStr + unitStr + "/" + hourStr
                    val index = valueStr.indexOf("$unitStr/" + hourStr)
                    val valueStrSS = SpannableString(valueStr)
                    valueStrSS.setSpan(
                            RelativeSizeSpan(sizeSpan),
                            index, valueStr.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBinding.valueText.text = valueStrSS
                }
                DortaNixDataItem.Type.AVG_STEP_FREQ -> {
                    viewBinding.icon.setImageResource(R.mipmap.sport_record_avg_stridefreq)
                    viewBinding.title.setText(R.string.sport_record_stridefreq)
                    run {
                        val unit = ctx.getString(R.string.sport_record_avg_stridefreq_unit)
                        // toInt truncates toward zero, so 165.9 steps per minute shows as 165,
                        // unlike calories, which are rounded.
                        val valueStr = value.toInt().toString() + unit
                        val index = valueStr.indexOf(unit)
                        val valueStrSS = SpannableString(valueStr)
                        valueStrSS.setSpan(
                                RelativeSizeSpan(sizeSpan),
                                index, valueStr.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewBinding.valueText.text = valueStrSS
                    }
                }
                DortaNixDataItem.Type.AVG_STEP_LEN -> {
                    viewBinding.icon.setImageResource(R.mipmap.sport_record_avg_striderange)
                    viewBinding.title.setText(R.string.sport_record_striderange)

                    // 英制时厘米转化为英寸
                    // unit = 0 cm ； unit = 1 inch
                    val unit = UserSession.getLoginResult()?.unit ?: getDefaultSize()
                    // valueStr holds the integer length, not a string; the text is built from it
                    // below.
                    val valueStr: Int
                    val unitStr: String
                    if (unit == 0) {
                        unitStr = ctx.getString(R.string.unit_cm)
                        valueStr = value.toInt()
                    } else {
                        unitStr = ctx.getString(R.string.unit_inch)
                        // The value is truncated before division. For example, 75.8 becomes 75,
                        // then 75 / 2.54 = 29.53, which rounds to 30 inches.
                        valueStr = (value.toInt() / 2.54f).roundToInt()
                    }
                    // For example, 170 cm gives "170/" plus the cm label, and the slash and label
                    // are drawn small together.
                    val result = valueStr.toString() + "/" + unitStr
                    val index = result.indexOf("/$unitStr")
                    val valueStrSS = SpannableString(result)
                    valueStrSS.setSpan(
                            RelativeSizeSpan(sizeSpan),
                            index, result.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    viewBinding.valueText.text = valueStrSS
                }
                DortaNixDataItem.Type.TOTAL_STEPS -> {
                    viewBinding.icon.setImageResource(R.mipmap.sport_record_total_steps)
                    viewBinding.title.setText(R.string.step_total_title)
                    run {
                        val unit = ctx.getString(R.string.sport_record_total_steps_unit)
                        // The total is truncated to Int before the steps unit is appended.
                        val valueStr = value.toInt().toString() + unit
                        val index = valueStr.indexOf(unit)
                        val valueStrSS = SpannableString(valueStr)
                        valueStrSS.setSpan(
                                RelativeSizeSpan(sizeSpan),
                                index, valueStr.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewBinding.valueText.text = valueStrSS
                    }
                }
                DortaNixDataItem.Type.AVG_HEART_RATE
                -> {
                    viewBinding.icon.setImageResource(R.mipmap.sport_record_avg_heart_rate)
                    viewBinding.title.setText(R.string.sport_chart_avg_heartrate)
                    run {
                        val unit = ctx.getString(R.string.device_format_heart_rate)
                        // The resource is a format string with a placeholder for the integer
                        // value, so the unit text can sit around the number as each translation
                        // requires.
                        val valueStr = String.format(unit, value.toInt())
                        // Removing the number's digits leaves the unit text, and its position
                        // marks where the small span starts. For example, if the formatted text
                        // were "72 bpm", removing "72" leaves " bpm", which is found at index 2,
                        // so " bpm" shrinks.
                        val index = valueStr.indexOf(valueStr.replace(value.toInt().toString(), ""))
                        val valueStrSS = SpannableString(valueStr)
                        valueStrSS.setSpan(
                                RelativeSizeSpan(sizeSpan),
                                index, valueStr.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewBinding.valueText.text = valueStrSS
                    }
                }
                // # 平均训练频次 AVG_TRAIN_FREQ
                DortaNixDataItem.Type.AVG_TRAIN_FREQ -> {
                    viewBinding.icon.setImageResource(R.mipmap.sport_record_avg_train_freq)
                    // sportType chooses the title only. The value formatting is the same for every
                    // sport, and an item built with the default sportType 0 gets the generic
                    // frequency title.
                    val title: Int = when (model.sportType) {
                        83 /*跳绳*/ -> R.string.sport_record_avg_freq_hopping
                        57 /*划船*/ -> R.string.sport_record_paddling_frequency
                        else -> R.string.sport_record_freq
                    }
                    viewBinding.title.setText(title)
                    run {
                        // Frequency reuses the heart-rate format resource, so its suffix text is
                        // the same as in the AVG_HEART_RATE branch.
                        val unit = ctx.getString(R.string.device_format_heart_rate)
                        val valueStr = String.format(unit, value.toInt())
                        // The same digit-removal lookup as for heart rate finds where the suffix
                        // starts.
                        val index = valueStr.indexOf(valueStr.replace(value.toInt().toString(), ""))
                        val valueStrSS = SpannableString(valueStr)
                        valueStrSS.setSpan(
                                RelativeSizeSpan(sizeSpan),
                                index, valueStr.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewBinding.valueText.text = valueStrSS
                    }
                }
                // # 平均训练次数 AVG_TRAIN_COUNT
                DortaNixDataItem.Type.AVG_TRAIN_COUNT -> {
                    viewBinding.icon.setImageResource(R.mipmap.sport_record_avg_train_count)
                    // Four sport codes have their own count titles. Every other code, including
                    // the default 0, falls back to the generic total-count title.
                    val title: Int = when (model.sportType) {
                        83 /*跳绳*/ -> R.string.sport_record_number_of_skipping_ropes
                        67 /*拳击*/ -> R.string.sport_record_number_of_boxing
                        57 /*划船*/ -> R.string.sport_record_number_of_paddles
                        115 /*哑铃*/ -> R.string.sport_record_dumbbell_reps
                        else -> R.string.sport_record_total_number //总次数
                    }

                    viewBinding.title.setText(title)

                    run {
                        val unit = ctx.getString(R.string.spo_measure_count) // 次
                        // The count is truncated to Int and put into the count format string. The
                        // following line locates the surrounding text the same way as the
                        // heart-rate branch.
                        val valueStr = String.format(unit, value.toInt())
                        val index = valueStr.indexOf(valueStr.replace(value.toInt().toString(), ""))
                        val valueStrSS = SpannableString(valueStr)
                        valueStrSS.setSpan(
                                RelativeSizeSpan(sizeSpan),
                                index, valueStr.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        viewBinding.valueText.text = valueStrSS
                    }
                }

            }
        }
    }
}
