/*
 * Loads and saves the ordered card list as JSON through SPUtils, using one key for both. loadCards
 * uses default cards when nothing parses. When the device state reports a bound device, it then
 * adds or removes the type 7 and type 8 cards according to DeviceManager support. Removed cards
 * stay in hiddenCards, so a later saveCards on the same instance writes them back.
 */
package com.valrevo.editcard

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevo.device.DeviceStateModel
import com.valrevo.editcard.bean.EditCardBean
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import app.user.session.UserSession
import javax.inject.Inject
import logging.Logger

class EditCardViewModel @Inject constructor(
    app: Application,
    model: BaseModel, deviceStateModel: DeviceStateModel,
) : DataViewModel(app, model) {

    private val application: Application

    private val gson by lazy { Gson() }

    // 因当前设备不支持而被隐藏的卡片，保存时补回
    private val hiddenCards = mutableListOf<EditCardBean>()
    private val deviceInfoLiveModel: DeviceStateModel
    init {
        this.application = app
        deviceInfoLiveModel = deviceStateModel
    }

    fun loadCards(): List<EditCardBean> {
        var cards: MutableList<EditCardBean>? = try {
            val json = SPUtils.getInstance().getString("item_card_json_v2")
            val type = object : TypeToken<List<EditCardBean>>() {}.type
            gson.fromJson<MutableList<EditCardBean>>(json, type)
        } catch (e: Exception) {
            // Any parse exception is logged and leaves cards null, which selects the defaults
            // below.
            Logger.logError(e)
            null
        }

        if (cards == null) {
            cards = EditCardBean.defaultTypes.mapIndexed { index, type ->
                EditCardBean(type).apply {
                    // 标志为1时，类型8的卡片放入分组1
                    if (UserSession.getGenderValue() == 1 && type == 8) {
                        groupType = 1
                    }
                }
            }.toMutableList()
        }

        // 根据设备动态添加或隐藏条目
        if (cards != null) {
            val is3Sheet = DeviceManager.getInstance(application)
                .supports(3)
            val isThreeChinaConstant = DeviceManager.getInstance(application)
                .supports(2)
            val isBindState =
                deviceInfoLiveModel.deviceStateLiveData.value

            // Cards are added or hidden only when the device state holds a value reporting bound;
            // otherwise the loaded or default list is returned as it is.
            if (null != isBindState && isBindState.isBound) {
                val hasThree = cards!!.singleOrNull { b -> b.type == 7 }
                if (hasThree == null) {
                    if (is3Sheet) {
                        // Inserting at lastIndex places the new card before the current last one;
                        // with three cards it lands at index 2.
                        cards!!.add(cards!!.lastIndex, EditCardBean(7))
                    }
                } else if (!is3Sheet) {
                    if (!hiddenCards.contains(hasThree)) hiddenCards.add(hasThree)
                    cards!!.remove(hasThree)
                }
                val hasChina = cards!!.singleOrNull { b -> b.type == 8 }
                if (hasChina == null) {
                    if (isThreeChinaConstant) {
                        cards!!.add(
                            cards!!.lastIndex, EditCardBean(8)
                        )
                    }
                } else if (!isThreeChinaConstant) {
                    if (!hiddenCards.contains(hasChina)) hiddenCards.add(hasChina)
                    cards!!.remove(hasChina)
                }
            }

        }
        return cards ?: arrayListOf()



    }

    fun saveCards(datas: MutableList<EditCardBean>) {
        // 被隐藏的卡片不在列表中时，追加到末尾一并保存
        if (hiddenCards.isNotEmpty() && !datas.containsAll(hiddenCards)) {
            datas.addAll(hiddenCards)
        }
        // SharedPreferences 存储 JSON
        val json = gson.toJson(datas)
        SPUtils.getInstance().put("item_card_json_v2", json)
    }
}
