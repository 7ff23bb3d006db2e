package dialog

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog

object DialogHelper {

    /**
     * Shows a dialog whose content is the layout [layoutRes] and returns it, so the caller can
     * find its views.
     */
    fun createPopDialog(context: Context, @LayoutRes layoutRes: Int): AlertDialog {
        val dialog = AlertDialog.Builder(context).setView(layoutRes).create()
        dialog.show()
        return dialog
    }
}
