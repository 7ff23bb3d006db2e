/*
 * Binds one activity center item row and reshapes its layout by the style fixed at construction.
 * Icon and name always come from the model. Style 3 turns the row into a vertical, centered tile,
 * and style 2 adds side padding and a gap between icon and name. Any other style keeps the layout
 * as inflated. The opt view is shown only for styles below 3.
 */
package com.valrevo.device.activtycenter.viewbinder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.renrolin.talbeto.R
import com.valrevo.databinding.ItemEditActivityCenterViewBinding
import com.valrevo.device.activtycenter.bean.EditActivityCenterBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrGone
/**
 * Because style never changes for a binder, every holder it creates gets the same layout changes.
 */
class ItemEditActivityCenterViewBinder(val style: Int) : BaseItemViewBinder<EditActivityCenterBean, ItemEditActivityCenterViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemEditActivityCenterViewBinding = ItemEditActivityCenterViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    /**
     * The holder is an inner class so that bindData can read the outer binder's style.
     */
    inner class ViewHolder(
        val binding: ItemEditActivityCenterViewBinding,
        itemClickListener: ItemClickListener<EditActivityCenterBean>?
    ) : BaseViewHolder<EditActivityCenterBean>(binding.root, itemClickListener) {

        override fun bindData(model: EditActivityCenterBean) {
            binding.ivEditCardIcon.setImageResource(model.icoResId)
            binding.tvEditCardName.setText(model.nameResId)
            // The literals 2 and 3 match Type.STYLE2 and Type.STYLE3.
            when (style) {
                3 -> {
                    //网格样式，图标下文字居中
                    binding.llItem.orientation = LinearLayout.VERTICAL
                    binding.llItem.gravity = Gravity.CENTER_HORIZONTAL
                    // Clears left and right padding but keeps the inflated top and bottom padding.
                    binding.llItem.setPadding(0, binding.llItem.paddingTop, 0, binding.llItem.paddingBottom)

                    //名字重新设置
                    val textLp = binding.tvEditCardName.layoutParams
                    // The name's width, margin and weight are reset only when the row is a
                    // LinearLayout.
                    if (textLp is LinearLayout.LayoutParams) {
                        textLp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        textLp.leftMargin = 0
                        textLp.weight = 0.0f
                    }
                    // Reassigning the params makes the view lay out again with the edited values.
                    binding.tvEditCardName.layoutParams = textLp

                    // Puts the dp_8 dimension above the name, which separates it from the icon
                    // once the row is vertical.
                    val paddingTop = binding.tvEditCardName.resources.getDimensionPixelOffset(R.dimen.dp_8)
                    binding.tvEditCardName.setPadding(
                        binding.tvEditCardName.paddingLeft, paddingTop, binding.tvEditCardName.paddingRight,
                        binding.tvEditCardName.paddingBottom
                    )

                    binding.tvEditCardName.gravity = Gravity.CENTER
                }

                2 -> {
                    //网格样式
                    val paddingRight = binding.tvEditCardName.resources.getDimensionPixelOffset(R.dimen.dp_8)
                    // Applies dp_8 to both sides, and the same value becomes the name's left
                    // margin below.
                    binding.llItem.setPadding(paddingRight, binding.llItem.paddingTop, paddingRight, binding.llItem.paddingBottom)
                    val textLp = binding.tvEditCardName.layoutParams
                    if (textLp is LinearLayout.LayoutParams) {
                        textLp.leftMargin = paddingRight
                    }
                    binding.tvEditCardName.layoutParams = textLp
                    binding.tvEditCardName.gravity = Gravity.CENTER
                }
            }

            // For example, styles 1 and 2 show the view, while styles 3, 4 and 5 hide it.
            binding.ivOpt.setVisibleOrGone(style < 3)
        }
    }
}
