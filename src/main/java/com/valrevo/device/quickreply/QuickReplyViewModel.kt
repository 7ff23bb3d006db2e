/*
 * Keeps this user's and device's quick replies in memory, loading them at construction from JSON
 * in shared preferences or, when nothing is stored, from five default strings. deleteReply and
 * updateReply run inside launch: each changes the list, sets needSync, pushes the whole list
 * through deviceModel.syncQuickReply and posts it to replyListLiveData. Nothing is written back to
 * storage until saveReplies is called.
 */
package com.valrevo.device.quickreply

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.user.session.UserSession
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.quickreply.bean.QuickReply
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject
import app.prompt.gson

class QuickReplyViewModel @Inject constructor(
    app: Application,
    model: QuickReplyModel,
    val deviceModel: DeviceModel,
    deviceStateModel: DeviceStateModel
) : DataViewModel(app, model) {

    private val app: Application
    val replyListLiveData by lazy { MutableLiveData<ArrayList<QuickReply>>() }
    private var replies = ArrayList<QuickReply>()
    /**
     * The key holds both user id and device id, so each pair has its own stored list; it is built
     * once, when the view model is created.
     */
    private val storageKey =
        "quick_reply_jsonarray_${UserSession.getUserId()}_${UserSession.getDeviceId()}"
    var needSync = false


    init {
        this.app = app
        // Must run after app is assigned, because the default entries come from app.getString.
        loadReplies()
    }

    fun deleteReply(index: Int) {
        launch {
            // An index of zero or below removes nothing, but the unchanged list is still synced
            // and posted.
            if (index > 0) {
                val reply = replies.firstOrNull { it.index == index }
                reply?.let { replies.remove(reply) }
            }
            needSync = true
            deviceModel.syncQuickReply(replies)
            replyListLiveData.postValue(replies)
        }
    }

    fun updateReply(index: Int, content: String?) {
        launch {
            if (index > 0 && !content.isNullOrEmpty()) {
                val reply = replies.firstOrNull { it.index == index }
                reply?.msgContent = content
            } else if (index == 0 && !content.isNullOrEmpty()) {
                replies.add(QuickReply(replies.size + 1, content))
            }
            // Renumbers entries to 1..n in list order, closing gaps from deletes; after deleting
            // index 2 from 1,2,3, a later update turns 1,3 into 1,2.
            var i = 1
            replies.forEach {
                it.index = i++
            }
            needSync = true
            deviceModel.syncQuickReply(replies)
            replyListLiveData.postValue(replies)
        }
    }

    fun loadReplies() {
        val json = SPUtils.getInstance().getString(storageKey)
        if (!TextUtils.isEmpty(json)) {
            val list: List<QuickReply> = gson.fromJson(
                json, ReplyListTypeToken().type
            )
            // A stored empty array keeps the list empty and adds no defaults.
            if (list.isNotEmpty()) {
                replies.clear()
                replies.addAll(list)
            }
        } else {
            //add default
            replies.add(
                QuickReply(
                    1,
                    app.getString(R.string.quick_reply_default_1)
                )
            )
            replies.add(
                QuickReply(
                    2,
                    app.getString(R.string.quick_reply_default_2)
                )
            )
            replies.add(
                QuickReply(
                    3,
                    app.getString(R.string.quick_reply_default_3)
                )
            )
            replies.add(
                QuickReply(
                    4,
                    app.getString(R.string.quick_reply_default_4)
                )
            )
            replies.add(
                QuickReply(
                    5,
                    app.getString(R.string.quick_reply_default_5)
                )
            )
        }
    }

    /**
     * The post is delivered later, but the callback runs at once with the same list instance.
     */
    fun postReplyList(callback: (ArrayList<QuickReply>) -> Unit) {
        replyListLiveData.postValue(replies)
        callback(replies)
    }

    fun saveReplies(list: List<QuickReply>) {
        val json = gson.toJson(list)
        SPUtils.getInstance().put(storageKey, json)
    }

    fun syncQuickReply(replyList: ArrayList<QuickReply>) {
        launch {
            deviceModel.syncQuickReply(replyList)
        }
    }

    /**
     * Subclassing keeps the List<QuickReply> type, so Gson builds QuickReply elements.
     */
    class ReplyListTypeToken : TypeToken<List<QuickReply>>()
}
