/*
 * Shows feedback categories as a flat list: the question strings are the adapter's items, and
 * FeedbackListViewBinder draws each one. Tapping any category opens the custom feedback screen
 * through the router, and the toolbar's right action opens the feedback history screen. The binder
 * is registered before the adapter is attached.
 */
package com.valrevo.faq

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityFeedbackNewBinding
import com.valrevo.faq.viewdelegate.FeedbackListViewBinder
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import router.RouterHelper as Router

@AndroidEntryPoint
@Route(path = "/user/feedbackActivity")
class FeedbackActivity : Hilt_FeedbackActivity<FeedbackViewModel, ActivityFeedbackNewBinding>() {

    //适配器
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    //问题
    private var questions: ArrayList<String> = arrayListOf(
        "闪退、卡顿或界面错位",
        "今日活动",
        "手动添加设备、扫一扫",
        "账号安全",
        "运动记录",
        "健康数据",
        "运动"
    )

    override fun initData(bundle: Bundle?) {
        // Each string becomes one row, drawn by the String binder registered in initView.
        adapter.items = questions
    }

    override fun inflateBinding(): ActivityFeedbackNewBinding {
        return ActivityFeedbackNewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            finish()
        }

        // The right title uses the history label, matching the route opened below.
        viewBinding.toolbar.setToolbarRightTitle(R.string.lt_history)
        viewBinding.toolbar.setRigthAction {
            Router.getInstance().build("/user/feedbackHistoryActivity").navigation(this)
        }

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )


        var itemview1: FeedbackListViewBinder = FeedbackListViewBinder()
        // The clicked category is ignored, so every row opens the same screen with no extras.
        itemview1.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(model: String) {
                Router.getInstance().build("/user/customizeFeedbackActivity").navigation(this@FeedbackActivity)
            }
        })
        adapter.register(String::class.java, itemview1)


        viewBinding.recyclerView.adapter = adapter
    }

}

// The binding names the views after the layout's ids.
private val ActivityFeedbackNewBinding.toolbar get() = backActivityFeedback
