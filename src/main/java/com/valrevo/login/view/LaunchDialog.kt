/*
 * Builds the launch consent dialog with a title and description that embed the app name, a consent
 * line with tappable agreement and privacy phrases, and negative and positive buttons. Callers get
 * it from create() and chain setListener. Each button or link tap goes to that Listener and does
 * nothing if none was set. convertView fills the dialog_launch layout and calls highlightLinks to
 * turn the consent text into a spanned string.
 */
package com.valrevo.login.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import span.LinkSpan

class LaunchDialog : BaseDialog() {

    interface Listener {
        fun onNegative()
        fun onPositive()
        fun onAgreement()
        fun onPrivacy()
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {

        holder.setText(R.id.tvTitle,String.format(getString(R.string.login_regist_welcome),getString(R.string.app_name)))
        // The app name is passed once for each of the three format arguments of the description
        // string.
        holder.setText(R.id.tvContent, String.format(getString(R.string.area_set_describe),getString(R.string.app_name),
            getString(R.string.app_name), getString(R.string.app_name)))
        highlightLinks(holder.getView(R.id.tvAgreePrivacy) as TextView)

        holder.setOnClickListener(R.id.tvNegative) {
            listener?.onNegative()
        }
        holder.setOnClickListener(R.id.tvPositive) {
            listener?.onPositive()
        }
    }

    /**
     * Each phrase is found at its first case-sensitive occurrence and spanned over its own length,
     * so a phrase found at 12 with length 6 covers 12 until 18. Both phrases must appear in the
     * consent text, because a -1 index would be passed to setSpan.
     */
    fun highlightLinks(textView: TextView) {
        val allTxt=getString(R.string.area_set_describe_is_agree).toString()//获取文本内容
        val agreement=getString(R.string.agreement_back).toString()//获取点击的文本
        val privacy=getString(R.string.privary_back).toString()//获取点击的文本

        val privacyStartIndex: Int = allTxt.indexOf(privacy, 0, false)//spann的起始值
        val agreementStartIndex: Int = allTxt.indexOf(agreement, 0, false)//spann的起始值

        val spannableStringBuilder = SpannableStringBuilder(allTxt)
        val howToUseClick: LinkSpan = LinkSpan(resources.getColor(R.color.green_01C96C)) {
            _, _ ->
            listener?.onPrivacy()
        }
        val agreementClick: LinkSpan = LinkSpan(resources.getColor(R.color.green_01C96C)) {
                _, _ ->
            listener?.onAgreement()
        }
        agreementClick.setText(getString(R.string.agreement_back))
        howToUseClick.setText(getString(R.string.privary_back))
        spannableStringBuilder.setSpan(agreementClick, agreementStartIndex, agreementStartIndex + getString(
            R.string.agreement_back).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置点击事件
        spannableStringBuilder.setSpan(howToUseClick, privacyStartIndex, privacyStartIndex + getString(
            R.string.privary_back).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//设置点击事件

        textView.text = spannableStringBuilder
        // Without LinkMovementMethod the spans would not receive taps, and the transparent
        // highlight hides the pressed-link background.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * This stays null until setListener is called, so the safe calls skip any callbacks before
     * then.
     */
    private var listener: Listener? = null
    fun setListener(listener: Listener): LaunchDialog {
        this.listener = listener
        return this
    }

    companion object {
        fun create() = LaunchDialog()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Margins, bottom placement and no outside cancel are applied before the base class builds
        // the Dialog.
        this.setMargin(10)
            .setBottomMargin(10)
            .setShowBottom(true)
            .setOutCancel(false)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_launch
    }
}
