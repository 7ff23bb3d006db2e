/*
 * A consent dialog shown at the bottom of the screen at launch; touching outside it does not
 * dismiss it. It fills the title and body from format strings using the app name. It turns the
 * agreement and privacy phrases inside a consent sentence into tappable links. All taps are
 * forwarded to an optional Listener. Both buttons notify the listener first and then dismiss.
 */
package com.valrevo.guide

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
import ui.span.TextLinkSpan

class LaunchDialog : BaseDialog() {

    /**
     * Every callback is invoked with ?., so without a listener the buttons still dismiss and the
     * links do nothing.
     */
    private var listener: Listener? = null

    override fun setUpLayoutId(): Int = R.layout.dialog_launch

    interface Listener {
        fun onConfirm()
        fun onCancel()
        fun onAgreementClick()
        fun onPrivacyClick()
    }

    /**
     * Returns this, so it chains after newInstance() before the dialog is shown.
     */
    fun setListener(listener: Listener): LaunchDialog {
        this.listener = listener
        return this
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tvTitle, String.format(getString(R.string.login_regist_welcome), getString(R.string.app_name)))
        // The body is formatted with three copies of the app name, so its string may hold up to
        // three placeholders.
        holder.setText(
            R.id.tvContent, String.format(
                getString(R.string.area_set_describe),
                getString(R.string.app_name),
                getString(R.string.app_name),
                getString(R.string.app_name),
            ))
        setupAgreementText(holder.getView<TextView>(R.id.tvAgreePrivacy))
        holder.setOnClickListener(R.id.tvNegative) {
            listener?.onCancel()
            dismiss()
        }
        holder.setOnClickListener(R.id.tvPositive) {
            listener?.onConfirm()
            dismiss()
        }

    }

    fun setupAgreementText(text: TextView) {
        val agreementTxt = getString(R.string.area_set_describe_is_agree)
        // Only the first occurrence of each phrase is linked. The sentence must contain both
        // phrases verbatim; otherwise indexOf gives -1 and setSpan throws.
        val agreementBackStart = agreementTxt.indexOf(getString(R.string.agreement_back))
        val privaryBackStart = agreementTxt.indexOf(getString(R.string.privary_back))
        val spannableString = SpannableStringBuilder(agreementTxt)

        val privacySpan = TextLinkSpan(requireContext().getColor(R.color.text_link_color)) { _, _ ->
            listener?.onPrivacyClick()
        }
        val agreementSpan = TextLinkSpan(requireContext().getColor(R.color.text_link_color)) { _, _ ->
            listener?.onAgreementClick()
        }
        agreementSpan.onText(getString(R.string.agreement_back))
        privacySpan.onText(getString(R.string.privary_back))
        // The span covers start to start plus the phrase length. For example, a phrase of length 6
        // found at index 10 covers 10 to 16. EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge out of the link.
        spannableString.setSpan(agreementSpan, agreementBackStart, agreementBackStart + getString(R.string.agreement_back).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(privacySpan, privaryBackStart, privaryBackStart + getString(R.string.privary_back).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        text.text = spannableString
        // Click spans receive taps only with LinkMovementMethod set. The transparent highlight
        // hides the tap background.
        text.movementMethod = LinkMovementMethod.getInstance()
        text.highlightColor = Color.TRANSPARENT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // These settings are applied before super builds the dialog: 10 margin on the sides and
        // bottom, bottom placement, and no dismissal on outside touch.
        setMargin(10).setBottomMargin(10).setShowBottom(true).setOutCancel(false)
        return super.onCreateDialog(savedInstanceState)
    }

    companion object {
        fun newInstance(): LaunchDialog {
            return LaunchDialog()
        }
    }
}
