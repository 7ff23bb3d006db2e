/*
 * Decodes a background image and a text image, tints the text image once for each color in a
 * comma-separated list, and publishes one style item per color through items. Decoding and tinting
 * run on the IO dispatcher inside launch. The checked-state default is applied after that block
 * returns, so a non-empty list always has at least one checked item.
 */
package com.valrevo.device.dial.custom.tg.style

import android.app.Application
import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.valrevo.device.dial.custom.tg.bean.TGDialCustomStyleItem
import com.valrevo.mvvm.base.BaseViewModel
import app.helper.BitmapUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TGDialCustomStyleViewModel @Inject constructor(
    application: Application,
    model: TGDialCustomStyleModel
) : BaseViewModel<TGDialCustomStyleModel>(application, model) {

    /**
     * Gets a new list on every initItems call; postValue may be called from any thread.
     */
    val items = MutableLiveData<ArrayList<TGDialCustomStyleItem>>()

    fun initItems(
        bgPath: String,
        textImgPath: String,
        useColor: String?,
        colorList: String?
    ) {
        launch {
            val tempList = ArrayList<TGDialCustomStyleItem>()

            withContext(Dispatchers.IO) {
                val bgb = ImageUtils.getBitmap(bgPath)
                val textImgb = ImageUtils.getBitmap(textImgPath)

                // A null colorList gives an empty list. Entries are not trimmed, so each must
                // parse as written: "#FF0000" works, but " #00FF00" after a comma and space makes
                // parseColor throw.
                colorList?.split(",")?.forEach { color ->
                    val textColor = Color.parseColor(color)
                    val colorTextImgb = BitmapUtils.tintBitmap(textImgb, textColor)
                    val item = TGDialCustomStyleItem(bgb, colorTextImgb!!, color, false)
                    // This is plain string equality. "#ff0000" does not match "#FF0000", which
                    // leaves the fallback to pick the first item, and a color listed twice checks
                    // both of its items.
                    if (useColor == color) {
                        item.checked = true
                    }
                    tempList.add(item)
                }
            }

            // Fall back to the first style when none matches the current color
            if (tempList.size > 0) {
                if (tempList.none { it.checked }) {
                    tempList.first().checked = true
                }
            }
            items.postValue(tempList)
        }
    }

}
