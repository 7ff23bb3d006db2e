/*
 * Binds a row that has text, a mail edit field and a submit button. It shows the model's text and
 * colours the submit button by whether the field holds text. It hides that button while the
 * visible window frame ends well above the root view's bottom, and on submit it shows a toast when
 * the field is non-empty. The ViewHolder keeps its TextWatcher and global layout listener in
 * fields, so a rebind replaces the watcher and the layout listener is added only once per holder.
 */
package com.valrevo.faq.viewdelegate

import android.text.Editable
import android.text.TextWatcher
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.renrolin.talbeto.R
import com.valrevo.databinding.ViewdelegateSuggestModelFiveBinding
import com.valrevo.faq.bean.SuggestModelFiveInfo
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.showToast

class SuggestModelFiveViewBinder : BaseItemViewBinder<SuggestModelFiveInfo, SuggestModelFiveViewBinder.ViewHolder>() {

    inner class ViewHolder(val binding: ViewdelegateSuggestModelFiveBinding, listener: ItemClickListener<SuggestModelFiveInfo>) : BaseItemViewBinder.BaseViewHolder<SuggestModelFiveInfo>(binding.root, listener) {
        /**
         * Holds the watcher added by the last bind so that the next bind can remove it first,
         * leaving one watcher on the field.
         */
        private var mailWatcher: TextWatcher? = null
        /**
         * Stays null until the first bind, then acts as the flag that stops further layout
         * listeners from being added.
         */
        private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

        override fun bindData(model: SuggestModelFiveInfo) {
            binding.suggestContent.text = model.suggestContent
            mailWatcher?.let { binding.suggestMailEdt.removeTextChangedListener(it) }
            // also stores the new watcher before it is added, so mailWatcher names the watcher
            // that is now attached.
            binding.suggestMailEdt.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    binding.apply {
                        // Non-empty text gives white text on the rounded background; empty text,
                        // including after clearing, restores black_333333 and the default shape.
                        if (suggestMailEdt.text.length > 0){
                            submitButton.setTextColor(Color.WHITE)
                            submitButton.setBackgroundResource(R.drawable.background_white_top_radius_60)
                        }else {
                            submitButton.setTextColor(itemView.resources.getColor(R.color.black_333333, null))
                            submitButton.setBackgroundResource(R.drawable.shape_default_button_unbind)
                        }
                    }
                }
            }.also { mailWatcher = it })

            // Hide the submit button when the visible window frame ends more than 200px above the root view's height
            if (layoutListener == null) binding.suggestMailEdt.viewTreeObserver.addOnGlobalLayoutListener(
                ViewTreeObserver.OnGlobalLayoutListener {
                    val r = Rect()
                    // getWindowVisibleDisplayFrame fills r with the part of the window not covered
                    // by other windows, such as a soft keyboard.
                    itemView.getWindowVisibleDisplayFrame(r)
                    // Example: root view height 1800 and visible bottom 1500 give 300, over 200, so
                    // submit hides; 200 or less shows it.
                    val heightDiff: Int = itemView.rootView.height - r.bottom
                    if (heightDiff > 200) {
                        binding.submitButton.visibility = View.GONE
                    } else {
                        binding.submitButton.visibility = View.VISIBLE
                    }

                }.also { layoutListener = it }
            )

            // Each bind sets a new click listener that replaces the previous one; with an empty
            // field the click does nothing.
            binding.submitButton.setOnClickListener {
                if (binding.suggestMailEdt.text.isNotEmpty()) {
                    itemView.context.showToast("已收到您的意见反馈，感谢您对Brightwave的支持")
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewdelegateSuggestModelFiveBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }
}
