/*
 * Binds one feedback row that shows suggestion text and two choices, resolved and unresolved, only
 * one of which is highlighted at a time. The binder keeps two optional callbacks that the host
 * sets through either pair of setters. Each view holder is an inner class, so its click handlers
 * read those fields when a tap happens. Binding resets both choices to the unselected look. A tap
 * then highlights the tapped choice, greys the other and invokes both callbacks, one with true and
 * one with false.
 */
package com.valrevo.faq.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.ViewdelegateSuggestModelFourBinding
import com.valrevo.faq.bean.SuggestModelFourInfo
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import logging.Logger
import app.ui.ext.setTextColorRes
class SuggestModelFourViewBinder :
    BaseItemViewBinder<SuggestModelFourInfo, SuggestModelFourViewBinder.ViewHolder>() {

    /**
     * Told true when the resolved choice is tapped and false when the unresolved one is; while
     * null, taps only change the views.
     */
    private var resolvedListener: ((Boolean) -> Unit)? = null
    /**
     * Mirror of resolvedListener: true on an unresolved tap, false on a resolved tap.
     */
    private var unresolvedListener: ((Boolean) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewdelegateSuggestModelFourBinding.inflate(inflater, parent, false), mItemClickListener)
    }

    /**
     * Replaces any earlier callback, since only one is kept.
     */
    fun setOnResolvedListener(listener: (Boolean) -> Unit) {
        resolvedListener = listener
    }

    fun setOnUnresolvedListener(listener: (Boolean) -> Unit) {
        unresolvedListener = listener
    }

    /**
     * Alias of setOnResolvedListener; both names write the same field.
     */
    fun setResolvedListener(listener: (Boolean) -> Unit) = setOnResolvedListener(listener)

    fun setUnresolvedListener(listener: (Boolean) -> Unit) = setOnUnresolvedListener(listener)

    /**
     * Inner so the click handlers can reach the binder's listener fields; a listener set after
     * binding is still used on the next tap.
     */
    inner class ViewHolder(val viewBinding: ViewdelegateSuggestModelFourBinding,
                           itemClickListener: ItemClickListener<SuggestModelFourInfo>?) : BaseViewHolder<SuggestModelFourInfo>(viewBinding.root, itemClickListener) {

        override fun bindData(model: SuggestModelFourInfo) {

            viewBinding.suggestText.text = model.suggestResult
            // Every bind starts from both choices unselected. The choice lives only in the views,
            // not in the model, so a recycled or rebound row never keeps an earlier highlight.
            viewBinding.resolvedIcon.setImageResource(R.mipmap.faq_resolved_unselect_icon)
            viewBinding.resolvedName.setTextColorRes(R.color.gray_666666)
            viewBinding.unresolvedIcon.setImageResource(R.mipmap.faq_unresolved_unselect_icon)
            viewBinding.unresolvedName.setTextColorRes(R.color.gray_666666)
            viewBinding.resolvedLayout.setOnClickListener {
                Logger.info("已解决")
                viewBinding.resolvedIcon.setImageResource(R.mipmap.faq_resolved_select_icon)
                viewBinding.resolvedName.setTextColorRes(R.color.orange_FF902F)
                viewBinding.unresolvedIcon.setImageResource(R.mipmap.faq_unresolved_unselect_icon)
                viewBinding.unresolvedName.setTextColorRes(R.color.gray_666666)

                // Both callbacks fire on every tap, so a host that set only one of them still
                // learns of either choice. For example, a resolved tap gives resolved true and
                // unresolved false.
                resolvedListener?.invoke(true)
                unresolvedListener?.invoke(false)

            }
            viewBinding.unresolvedLayout.setOnClickListener {
                Logger.info("未解决")
                viewBinding.resolvedIcon.setImageResource(R.mipmap.faq_resolved_unselect_icon)
                viewBinding.resolvedName.setTextColorRes(R.color.gray_666666)
                viewBinding.unresolvedIcon.setImageResource(R.mipmap.faq_unresolved_select_icon)
                viewBinding.unresolvedName.setTextColorRes(R.color.blue_0073FF)

                // An unresolved tap reverses the pair: resolved gets false and unresolved gets
                // true.
                resolvedListener?.invoke(false)
                unresolvedListener?.invoke(true)
            }
        }

    }
}
