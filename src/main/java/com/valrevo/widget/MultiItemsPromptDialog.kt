/*
 * Builds a bottom-anchored prompt dialog from values that chained setters store: title, message,
 * icon, button labels, click callbacks and a list of message rows. None of these values reach the
 * views until the base dialog calls convertView on the inflated layout, so the setters must run
 * before the dialog is shown. The rows go through a MultiTypeAdapter with MessageItemBinder, which
 * fills each row from string resource ids. The list sits in a height-capped recycler inside a card
 * that is hidden when there are no rows.
 */
package com.valrevo.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.date.SystemBarUtils
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.setVisibleOrInvisible
import app.ui.ext.show

/**
 * 多项提示对话框
 */
class MultiItemsPromptDialog : BaseDialog() {
    /**
     * Rows for the recycler; null or empty hides the card that holds it.
     */
    private var messageItems: List<MessageItem>? = null
    private var title: String? = null
    private var titleResId: Int? = null
    private var messageResId: Int? = null
    private var positiveResId: Int? = null
    private var iconResId: Int? = null
    private var negativeResId: Int? = null
    private var negative: (() -> Unit)? = null
    private var positive: (() -> Unit)? = null

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_multi_items_prompt
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        // A title string set with setTitle(String) takes precedence over a title resource id; if
        // neither is set, the layout's own title text stays.
        if (title != null) {
            holder.getView<TextView>(R.id.tvTitle).text = title
        } else {
            titleResId?.let {
                holder.getView<TextView>(R.id.tvTitle).setText(it)
            }
        }

        // A message resource is required here: when messageResId is null the dialog dismisses
        // itself during binding instead of staying open.
        messageResId?.let {
            holder.getView<TextView>(R.id.tvMessage).setText(it)
        } ?: run {
            dismiss()
        }

        iconResId?.let {
            holder.getView<ImageView>(R.id.ivIcon).setImageResource(it)
        }

        negativeResId?.let {
            holder.getView<TextView>(R.id.tvNegative).setText(it)
        }

        positiveResId?.let {
            holder.getView<TextView>(R.id.btnPositive).setText(it)
        }

        // Each button runs its callback first and then dismisses; the debounced listener filters
        // rapid repeat taps.
        holder.getView<TextView>(R.id.tvNegative).setDebouncedClickListener {
            negative?.invoke()
            dismiss()
        }
        holder.getView<TextView>(R.id.btnPositive).setDebouncedClickListener {
            positive?.invoke()
            dismiss()
        }

        holder.getView<CardView>(R.id.cvMessageItems).apply {
            val rvMessageItems = holder.getView<MaxHeightRecyclerView>(R.id.rvMessageItems)
            val context = requireContext()
            // Caps the list at 45% of the screen height left after the status bar, the navigation
            // bar and a 10dp margin. For example, a 2400px screen with an 80px status bar, a 120px
            // navigation bar and a 30px margin gives (2400-80-120-30)*0.45 = 976.5, which is
            // truncated to 976px.
            val maxHeight = (SystemBarUtils.getScreenHeight(context) -
                    SystemBarUtils.getStatusBarHeight(context) -
                    SystemBarUtils.getNavigationBarHeight(context) -
                    BaseDialog.dp2px(context, 10f)) * .45

            rvMessageItems.setMaxHeight(maxHeight.toInt())
            rvMessageItems.layoutManager = LinearLayoutManager(context)

            val adapter = MultiTypeAdapter().apply {
                register(MessageItem::class.java, MessageItemBinder())
            }

            // The adapter is attached even when there are no rows; it just stays empty while the
            // card is hidden.
            if (messageItems.isNullOrEmpty()) {
                hide()
            } else {
                show()
                // Non-null is guaranteed here by the isNullOrEmpty check above.
                adapter.items = messageItems!!
            }

            rvMessageItems.adapter = adapter
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Display options go to the base dialog before super builds the Dialog, so they are
        // already set when it is created.
        setMargin(10).setBottomMargin(10).setShowBottom(true).setOutCancel(false)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Each setter only stores its value and returns this for chaining, and passing null clears an
     * earlier value.
     */
    fun setIcon(@DrawableRes iconResId: Int?): MultiItemsPromptDialog {
        this.iconResId = iconResId
        return this
    }

    fun setMessage(@StringRes messageResId: Int?): MultiItemsPromptDialog {
        this.messageResId = messageResId
        return this
    }

    fun setMessageItems(messageItems: List<MessageItem>?): MultiItemsPromptDialog {
        this.messageItems = messageItems
        return this
    }

    fun setNegativeText(@StringRes negativeResId: Int?): MultiItemsPromptDialog {
        this.negativeResId = negativeResId
        return this
    }

    /**
     * Both callbacks are set together; each one is invoked just before the dialog dismisses after
     * its matching button is clicked.
     */
    fun setOnDialogClickListener(
        negative: () -> Unit,
        positive: () -> Unit
    ): MultiItemsPromptDialog {
        this.negative = negative
        this.positive = positive
        return this
    }

    fun setPositiveText(@StringRes positiveResId: Int?): MultiItemsPromptDialog {
        this.positiveResId = positiveResId
        return this
    }

    fun setTitle(@StringRes titleResId: Int?): MultiItemsPromptDialog {
        this.titleResId = titleResId
        return this
    }

    fun setTitle(title: String?): MultiItemsPromptDialog {
        this.title = title
        return this
    }

    /**
     * 消息项
     * @param titleResId 标题资源ID
     * @param messageResId 消息资源ID
     * @param stateNameResId 状态名称资源ID
     */
    data class MessageItem(
        @StringRes val titleResId: Int?,
        @StringRes val messageResId: Int?,
        @StringRes val stateNameResId: Int? = null
    )

    /**
     * Inflates one row per MessageItem and hands the binder's item click listener to each view
     * holder.
     */
    class MessageItemBinder : BaseItemViewBinder<MessageItem, MessageItemBinder.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
            val rootView =
                inflater.inflate(R.layout.dialog_multi_items_prompt_item, parent, false)
            return ViewHolder(rootView, mItemClickListener)
        }

        inner class ViewHolder(rootView: View, itemClickListener: ItemClickListener<MessageItem>?) :
            BaseViewHolder<MessageItem>(rootView, itemClickListener) {

            /**
             * The row layout must contain all four views; a missing id throws when the holder is
             * created.
             */
            private val tvItemTitle: TextView = rootView.findViewById<TextView>(R.id.tvItemTitle)!!
            private val tvItemMessage: TextView = rootView.findViewById<TextView>(R.id.tvItemMessage)!!
            private val tvItemState: TextView = rootView.findViewById<TextView>(R.id.tvItemState)!!
            private val divider: View = rootView.findViewById<View>(R.id.divider)!!

            override fun bindData(model: MessageItem) {
                // A null resource id leaves that TextView's current text untouched.
                model.titleResId?.let(tvItemTitle::setText)
                model.messageResId?.let(tvItemMessage::setText)
                model.stateNameResId?.let {
                    tvItemState.setText(it)
                }
                // Divider visibility depends on whether this row sits at the last index of the
                // adapter's item list, so the last row is treated differently from the others.
                divider.setVisibleOrInvisible(adapterPosition == adapterItems.lastIndex)
            }
        }
    }

    companion object {
        /**
         * Returns a fresh dialog with every option unset; configure it with the setters before
         * showing it.
         */
        fun newInstance(): MultiItemsPromptDialog {
            return MultiItemsPromptDialog()
        }
    }
}
