/*
 * Renders one sleep-quality metric as a list row and opens an explanation screen when the row's
 * arrow or tag is tapped. The adapter calls onCreateViewHolder to inflate a row, and each
 * ViewHolder sets up its click handlers once in init. bindData then fills the title, value and tag
 * views according to the item's numeric type and tag. The binder's range string is shared by every
 * holder: when it equals "day" the single-day titles are used, and any other value selects the
 * average titles. The click handler formats the value the same way bindData does and passes it to
 * the explanation route.
 */
package com.valrevo.sleep.viewbinder

import router.RouterHelper as RouterHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentSleepItemScoreBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.sleep.bean.SleepQualityItem
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setDebouncedClickListener

/**
 * range is compared only against "day". Any other string, including an empty one, makes types 1 to
 * 4 show their avg_ title resources, while type 5 ignores range entirely.
 */
class SleepQualityItemViewBinder(val range: String) :
    BaseItemViewBinder<SleepQualityItem, SleepQualityItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToParent is false because the list adds the row view itself; attaching it here as
        // well would add it to the parent twice.
        val itemView = FragmentSleepItemScoreBinding.inflate(inflater, parent, false)
        // The base binder's mItemClickListener is handed to every holder, so whole-row clicks
        // still reach the adapter's listener alongside the arrow and tag handlers set in init.
        return ViewHolder(itemView, mItemClickListener)
    }

    /**
     * Declared inner so bindData can read the enclosing binder's range without it being passed to
     * each holder.
     */
    inner class ViewHolder constructor(
        private val viewBinding: FragmentSleepItemScoreBinding,
        clickListener: ItemClickListener<SleepQualityItem>?
    ) : BaseViewHolder<SleepQualityItem>(
        viewBinding.root, clickListener
    ) {

        /**
         * Handlers are installed once per holder. They read model when tapped, not when the
         * listener is set, so a recycled holder uses whatever item it holds at that moment.
         */
        init {
            viewBinding.ivTypeArrow.setDebouncedClickListener {
                // paramStr repeats bindData's formatting for each type so the explanation screen
                // gets the same text the row shows. A null model falls through to "--".
                val paramStr = when (model?.type) {
                    1 -> {
                        (if (model?.value?.isNotEmpty() == true) model?.value else "--").toString()
                    }
                    2 -> {
                        // Type 2 passes the raw minute count unformatted, not the
                        // hours-and-minutes text bindData displays. For example, "450" is sent as
                        // "450".
                        model?.value
                    }
                    3, 4, 5 -> {
                        // Types 3 to 5 share one rule: an empty value gives "--", a positive
                        // integer gets a percent sign, and zero or a negative gives "--". For
                        // example, "23" becomes "23%" and "0" becomes "--".
                        if (model?.value?.isEmpty() == true) {
                            "--"
                        } else {
                            // Elvis binds tighter than the comparison, so this reads as (value ?:
                            // 0) > 0. With a null model it compares 0 > 0 and yields "--". A
                            // non-empty value must parse as an integer, because toInt is applied
                            // to it.
                            if (model?.value?.toInt() ?: 0 > 0) {
                                "${model?.value}%"
                            } else {
                                "--"
                            }
                        }
                    }
                    else -> {
                        "--"
                    }
                }

                // web_type falls back to 0 when no model is bound. The route is started from the
                // tapped view's context.
                RouterHolder.getInstance().build("/sleep_explain/activity"//说明
                ).withInt("web_type",
                    model?.type ?: 0
                ).withString("web_param", paramStr)
                    .navigation(it.context)
            }

            // Forwarding to performClick on the arrow means both views go through one handler and
            // always send identical route parameters.
            viewBinding.tvTypeTag.setDebouncedClickListener {
                viewBinding.ivTypeArrow.performClick()
            }
        }

        /**
         * Each branch sets all three views (title, value, tag) for a recycled row. A type outside
         * 1 to 5 matches no branch and leaves the views as they were last set.
         */
        override fun bindData(model: SleepQualityItem) {
            when (model.type) {
                1 -> {
                    // range == "day" selects the per-day wording; any other range selects the
                    // average wording.
                    viewBinding.tvTypeTitle.text =
                        if (range == "day") viewBinding.root.context.getString(R.string.sleep_latency)
                        else viewBinding.root.context.getString(R.string.avg_sleep_latency)
                    // The value is shown verbatim with no unit; an empty string shows "--".
                    viewBinding.tvTypeValue.text =
                        (if (model.value.isNotEmpty()) model.value else "--")
                    // Type 1 has only two named tags. Tag 1 is green and tag 2 is red, and every
                    // other tag, including 0, gets the gray no-data label.
                    when (model.tag) {
                        1 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_normal)
                            // This branch uses the literal green_1CDE35, red_FD0A0A and
                            // gray_CCCCCC colors, while the other types use the sleep_tag_text_*
                            // color resources.
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.green_1CDE35))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_green_radius_20)
                        }
                        2 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_late)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.red_FD0A0A))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_red_radius_20)
                        }
                        else -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_nodata)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.gray_CCCCCC))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_gray_radius_20)
                        }
                    }
                }
                2 -> {
                    viewBinding.tvTypeTitle.text =
                        if (range == "day") viewBinding.root.context.getString(R.string.sleep_duration)
                        else viewBinding.root.context.getString(R.string.avg_sleep_duration)
                    // The value is a minute count split into hours and remainder minutes for the
                    // sleep_item_time format. For example, "450" gives 450 / 60 = 7 and 450 % 60 =
                    // 30, and an empty value shows "--". A non-empty value must parse as an
                    // integer.
                    viewBinding.tvTypeValue.text = (if (model.value.isNotEmpty()) String.format(
                        viewBinding.root.context.getString(R.string.sleep_item_time),
                        model.value.toInt() / 60,
                        model.value.toInt() % 60
                    )
                    else "--")
                    // Type 2 uses three tags: 1 is green, 2 is red and 3 is yellow. Anything else
                    // is gray no-data.
                    when (model.tag) {
                        1 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_sufficient_sleeping)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_normal))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_green_radius_20)
                        }
                        2 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_undersleep)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_high))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_red_radius_20)
                        }
                        3 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_hypersomnia)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_middle))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_yellow_radius_20)
                        }
                        else -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_nodata)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_nodata))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_gray_radius_20)
                        }
                    }
                }
                3 -> {
                    viewBinding.tvTypeTitle.text =
                        if (range == "day") viewBinding.root.context.getString(R.string.sleep_deepsleep_ratio)
                        else viewBinding.root.context.getString(R.string.avg_deepsleep_ratio)
                    // Zero or negative percentages show "--" just like an empty value, and the &&
                    // short-circuit keeps toInt from running on an empty string.
                    viewBinding.tvTypeValue.text = if (model.value.isNotEmpty() && model.value.toInt() > 0) "${model.value}%" else "--"
                    // For type 3, tags 2 and 3 both use the yellow style and differ only in label
                    // (sleep_tag_lower versus sleep_tag_higher). The branch order does not matter
                    // because each tag matches exactly one case.
                    when (model.tag) {
                        1 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_normal)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_normal))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_green_radius_20)
                        }
                        3 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_higher)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_middle))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_yellow_radius_20)
                        }
                        2 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_lower)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_middle))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_yellow_radius_20)
                        }
                        else -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_nodata)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_nodata))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_gray_radius_20)
                        }
                    }
                }
                4 -> {
                    viewBinding.tvTypeTitle.text =
                        if (range == "day") viewBinding.root.context.getString(R.string.sleep_lightsleep_ratio)
                        else viewBinding.root.context.getString(R.string.avg_lightsleep_ratio)
                    // Same percent rule as type 3: "15" shows "15%", while "0" or "" shows "--".
                    viewBinding.tvTypeValue.text = if (model.value.isNotEmpty() && model.value.toInt() > 0) "${model.value}%" else "--"
                    // Type 4 has no lower label. Tag 2 means higher here, which differs from type
                    // 3, where tag 2 means lower.
                    when (model.tag) {
                        1 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_normal)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_normal))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_green_radius_20)
                        }
                        2 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_higher)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_middle))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_yellow_radius_20)
                        }
                        else -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_nodata)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_nodata))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_gray_radius_20)
                        }
                    }
                }
                5 -> {
                    // Type 5 has one title for every range, so the day and average views share it.
                    viewBinding.tvTypeTitle.text = viewBinding.root.context.getString(R.string.sleep_eyemove_ratio)
                    viewBinding.tvTypeValue.text = if (model.value.isNotEmpty() && model.value.toInt() > 0) "${model.value}%" else "--"
                    // Like type 4, only tags 1 and 2 are distinguished here, and tag 2 shows the
                    // yellow higher label.
                    when (model.tag) {
                        1 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_normal)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_normal))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_green_radius_20)
                        }
                        2 -> {
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_higher)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_middle))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_yellow_radius_20)
                        }
                        else -> {
                            // Every type's fallback uses the gray stroke background with the
                            // no-data label, so an unknown tag never keeps the previous row's tag
                            // text or color.
                            viewBinding.tvTypeTag.text = viewBinding.root.context.getString(R.string.sleep_tag_nodata)
                            viewBinding.tvTypeTag.setTextColor(viewBinding.root.context.getColor(R.color.sleep_tag_text_nodata))
                            viewBinding.tvTypeTag.setBackgroundResource(R.drawable.shape_stroke_bg_gray_radius_20)
                        }
                    }
                }
            }
        }
    }
}
