/*
 * Lists past feedback records: each HistoryInfo in records is a row drawn by
 * FeedbackHistoryListViewBinder, and the back action closes the screen. The records are built in
 * place as two fixed entries, so nothing here loads or refreshes them.
 */
package com.valrevo.faq

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityFeedbackHistoryBinding
import com.valrevo.faq.bean.FeedbackHistoryInfo
import com.valrevo.faq.viewdelegate.FeedbackHistoryListViewBinder
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/user/feedbackHistoryActivity")
class FeedbackHistoryActivity : Hilt_FeedbackHistoryActivity<FeedbackHistoryViewModel, ActivityFeedbackHistoryBinding>() {

    //适配器
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    //数据源
    var records: ArrayList<FeedbackHistoryInfo.HistoryInfo> = arrayListOf<FeedbackHistoryInfo.HistoryInfo>(
        FeedbackHistoryInfo.HistoryInfo("App经常闪退，耽误用户体验","9/16","修改已知BUG","9/16"),
        FeedbackHistoryInfo.HistoryInfo("用户体验不好","8/18","修改已知BUG","9/15")
    )



    override fun initData(bundle: Bundle?) {
        // Rows come only from this in-memory list.
        adapter.items = records
    }

    override fun inflateBinding(): ActivityFeedbackHistoryBinding {
        return ActivityFeedbackHistoryBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            finish()
        }

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        var itemView1: FeedbackHistoryListViewBinder =
            FeedbackHistoryListViewBinder()
        // Registered before the adapter is attached so each HistoryInfo row has a binder.
        adapter.register(FeedbackHistoryInfo.HistoryInfo::class.java, itemView1)

        viewBinding.recyclerView.adapter = adapter
    }

}

// The binding names the views after the layout's ids.
private val ActivityFeedbackHistoryBinding.toolbar get() = backActivityFeedback
