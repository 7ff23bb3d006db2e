/*
 * Shows a dialog for editing one quick-reply text of at most 64 characters and hands the edited
 * text back through the content property. Callers configure it with withContent, withMaxLength and
 * setActions or build before it is shown; convertView then binds the views, preloads the text and
 * wires the buttons. Each edit passes through three filters in order: ForbiddenCharFilter drops
 * characters, LengthFilter caps the text at 64, and NewlineFilter strips line feeds.
 * LengthCounterWatcher keeps the counter label and the OK button in step with the text.
 */
package com.valrevo.device.quickreply

import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import app.ui.ext.setDebouncedClickListener
import logging.Logger

class QuickReplyEditDialog : BaseDialog() {

    /**
     * Invoked on OK after content has been updated, so the callback can read the new text.
     */
    private var confirmAction: (() -> Unit)? = null

    private var cancelAction: (() -> Unit)? = null

    /**
     * Holds the preset text until OK is pressed, when it is overwritten with the field's text;
     * Cancel leaves it unchanged.
     */
    var content: String? = null
        private set

    var maxLength = 0
        private set

    /**
     * Replaces both callbacks, so leaving out cancelAction clears any earlier one; returns this
     * for chaining.
     */
    fun setActions(
        confirmAction: (() -> Unit)?,
        cancelAction: (() -> Unit)? = null,
    ): QuickReplyEditDialog {
        this.confirmAction = confirmAction
        this.cancelAction = cancelAction
        return this
    }

    fun build(onPositiveClick: (() -> Unit)?, onNegativeClick: (() -> Unit)? = null): QuickReplyEditDialog =
        setActions(onPositiveClick, onNegativeClick)

    fun withContent(content: String): QuickReplyEditDialog {
        this.content = content
        return this
    }

    fun withMaxLength(maxLength: Int): QuickReplyEditDialog {
        this.maxLength = maxLength
        return this
    }

    override fun setUpLayoutId(): Int = R.layout.dialog_quick_reply_edit

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        val tvOk = holder.getView<TextView>(R.id.tv_ok)
        val tvCancel = holder.getView<TextView>(R.id.tv_cancel)
        val tvMsgCount = holder.getView<TextView>(R.id.tv_msg_count)

        // The watcher is attached before setText so the preset text at once updates the counter
        // and the OK state; the cursor then goes to the end, or to 0 when content is null.
        val etContent = holder.getView<EditText>(R.id.et_content).apply {
            addTextChangedListener(LengthCounterWatcher(tvMsgCount, tvOk))
            setText(this@QuickReplyEditDialog.content)
            setSelection(this@QuickReplyEditDialog.content?.length ?: 0)
            // Filters run in array order, each on the previous one's output; they are assigned
            // after setText, so the preset text does not pass through them.
            filters = arrayOf(
                ForbiddenCharFilter(),
                InputFilter.LengthFilter(64),
                NewlineFilter(),
            )
        }

        tvCancel.setDebouncedClickListener {
            cancelAction?.invoke()
            dismiss()
        }
        tvOk.setDebouncedClickListener {
            content = etContent.text.toString()
            confirmAction?.invoke()
            dismiss()
        }
    }

    /**
     * 计数
     * @property countView TextView
     * @property okView TextView
     */
    class LengthCounterWatcher(private val countView: TextView, private val okView: TextView) : TextWatcher {

        /**
         * Shows the length against 64 and caps the label at 64/64, so 10 characters give 10/64; OK
         * is enabled only for non-empty text.
         */
        override fun afterTextChanged(s: Editable) {
            if (s.length < 64) {
                countView.text = "${s.length}/64"
            } else {
                countView.text = "64/64"
            }
            okView.isEnabled = s.isNotEmpty()
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    }

    /**
     * 禁用字符
     */
    class ForbiddenCharFilter : InputFilter {

        /**
         * Copies source from start to end, keeping only characters that isSpecialChar rejects;
         * with five characters where the third is special, the third and fourth are skipped and
         * three remain. A copy is always returned, even when nothing was removed.
         */
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            destStart: Int,
            destEnd: Int
        ): CharSequence {
            val filteredString: CharSequence = StringBuffer().apply {
                var i = start
                while (i < end) {
                    val c = source[i]
                    if (!isSpecialChar(c)) {
                        this.append(c)
                    } else {
                        // a special char also drops the char after it
                        i++
                    }
                    i++
                }
            }

            // Spanned input gets a SpannableString with the source spans copied in at offset 0; if
            // copying throws, the error is logged and the text is returned without spans.
            if (source is Spanned) {
                return SpannableString(filteredString).also {
                    try {
                        TextUtils.copySpansFrom(source, start, end, null, it, 0)
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
            }

            return filteredString
        }

        /**
         * 是否是特殊字符
         * @param c Char
         * @return Boolean
         */
        fun isSpecialChar(c: Char): Boolean {
            val code = c.code
            return code != '\n'.code && code != '\r'.code && code != '\t'.code &&
                    code != '\u0000'.code &&
                    !((code >= 0x20 && code <= 0x29) ||
                            (code >= 0x2A && code <= 0x3F) ||
                            (code >= 0x40 && code <= 0xA8) ||
                            (code >= 0xAF && code <= 0x203B) ||
                            (code >= 0x203D && code <= 0x2048) ||
                            (code >= 0x2050 && code <= 0x20E2) ||
                            (code >= 0x20E4 && code <= 0x2100) ||
                            (code >= 0x021AF && code <= 0x2300) ||
                            (code >= 0x023FF && code <= 0x24C1) ||
                            (code >= 0x024C3 && code <= 0x2500) ||
                            (code >= 0x02800 && code <= 0x02933) ||
                            (code >= 0x02936 && code <= 0x02AFF) ||
                            (code >= 0x02C00 && code <= 0x03029) ||
                            (code >= 0x03031 && code <= 0x0303C) ||
                            (code >= 0x0303E && code <= 0x3296) ||
                            (code >= 0x032a0 && code <= 0xD7FF) ||
                            (code >= 0xE000 && code <= 0xFE0E) ||
                            (code >= 0xFE10 && code <= 0xFFFD) ||
                            (code.toInt() >= 0x10000 && code.toInt() <= 0x10FFFF))
        }

    }

    /**
     * 换行符
     */
    class NewlineFilter : InputFilter {

        /**
         * Returns the whole source as a plain String with line feeds removed, so spans in the
         * inserted text are lost; start and end are ignored.
         */
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            destStart: Int,
            destEnd: Int
        ): CharSequence = source.toString().replace("\n", "")
    }

    companion object {

        /**
         * Returns an unconfigured dialog on which the with and setActions calls are chained.
         */
        fun newInstance(): QuickReplyEditDialog = QuickReplyEditDialog()
    }

}
