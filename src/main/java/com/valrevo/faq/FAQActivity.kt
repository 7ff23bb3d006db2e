/*
 * Runs a scripted help chat in a RecyclerView: one mutable items list, shared with a
 * MultiTypeAdapter, grows as the user taps, and each entry is drawn by the binder registered for
 * its class. A selection in the title row calls refreshQuestions, a chosen question calls
 * addSuggestion, and an unresolved answer appends an email prompt. Each change calls
 * notifyDataSetChanged and then posts a delayed scroll of the outer ScrollView to its bottom.
 */
package com.valrevo.faq

import android.os.Bundle
import android.os.Handler
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityFaqBinding
import com.valrevo.faq.bean.SuggestModelFiveInfo
import com.valrevo.faq.bean.SuggestModelFourInfo
import com.valrevo.faq.bean.SuggestModelThreeInfo
import com.valrevo.faq.bean.SuggestTitleInfo
import com.valrevo.faq.bean.SuggestTitleItemInfo
import com.valrevo.faq.viewdelegate.SuggestListViewBinder
import com.valrevo.faq.viewdelegate.SuggestModelFiveViewBinder
import com.valrevo.faq.viewdelegate.SuggestModelFourViewBinder
import com.valrevo.faq.viewdelegate.SuggestModelOneViewBinder
import com.valrevo.faq.viewdelegate.SuggestModelThreeViewBinder
import com.valrevo.faq.viewdelegate.SuggestModelTwoViewBinder
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper as Router
import app.ui.ext.showToast
import app.ui.ext.setDebouncedClickListener

@AndroidEntryPoint
@Route(path = "/user/faq")
class FAQActivity : Hilt_FAQActivity<FAQViewModel, ActivityFaqBinding>() {

    //适配器
    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    //问题标题
    private var titles: ArrayList<SuggestTitleInfo> = arrayListOf(
        SuggestTitleInfo("App使用", "", false),
        SuggestTitleInfo("连接绑定", "", false),
        SuggestTitleInfo("日常提醒", "", false),
        SuggestTitleInfo("健康数据", "", false),
        SuggestTitleInfo("数据同步", "", false),
        SuggestTitleInfo("手表操作", "", false),
        SuggestTitleInfo("其他", "", false)
    )

    //问题
    private var questions: ArrayList<String> = arrayListOf(
        "蓝牙连接经常断开,如何解决?",
        "Mac 蓝牙同步数据时间长或同步不成功",
        "蓝牙连接不到手表",
        "如何开启蓝牙"
    )

    //适配器的数据源
    private var titleItem: SuggestTitleItemInfo = SuggestTitleItemInfo(titles)
    /**
     * Shared by reference with the adapter, so edits here appear after notifyDataSetChanged.
     * Entries arrive in tap order: the greeting and the title row, then the question list at index
     * 2, then question and answer pairs and the email prompt.
     */
    private var items: ArrayList<Any> = arrayListOf(
        "您好,我是机器人小Q,您有任何问题都可以在这里进行提问,希望能够帮助到您。",
        titleItem
    )

    private var goToError: String =
        "未能解决您的问题。请您确认您的邮箱地址是否正确，我们将尽快安排售后人员通过邮箱的方式为您解答疑问。\n请您确认邮箱地址："

    private val handler = Handler()
    /**
     * Scrolls the enclosing ScrollView, not the RecyclerView, so the newest row is visible.
     */
    private val runnale: Runnable = Runnable {
        viewBinding.scrollView.fullScroll(ScrollView.FOCUS_DOWN)
    }


    /**
     * Gives the adapter the same list instance that the listeners later change.
     */
    override fun initData(bundle: Bundle?) {
        adapter.items = items
    }

    override fun inflateBinding(): ActivityFaqBinding {
        return ActivityFaqBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            finish()
        }
        viewBinding.toolbar.setToolbarRightTitle(R.string.feedback_activity_submit)
        viewBinding.toolbar.setRigthAction {
            Router.getInstance().build("/user/feedbackActivity").navigation(this)
        }


        viewBinding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )

        var itemview1: SuggestModelOneViewBinder = SuggestModelOneViewBinder()
        adapter.register(String::class.java, itemview1)

        var itemview2: SuggestModelTwoViewBinder = SuggestModelTwoViewBinder()
        itemview2.setItemSelectListener {
            //刷新问题列表
            refreshQuestions()
        }
        adapter.register(SuggestTitleItemInfo::class.java, itemview2)


        var itemview3: SuggestListViewBinder = SuggestListViewBinder()
        itemview3.setOnItemSelected() {
            //提交问题
            addSuggestion(it)
        }
        // The cast lets the generic List class be registered, so the question lists held in items
        // get this binder.
        adapter.register(MutableList::class.java as Class<List<String>>, itemview3)


        var itemview4: SuggestModelThreeViewBinder = SuggestModelThreeViewBinder()
        adapter.register(SuggestModelThreeInfo::class.java, itemview4)


        var itemView5: SuggestModelFourViewBinder =
            SuggestModelFourViewBinder()
        // Only true reacts, with a toast; false leaves the list unchanged.
        itemView5.setResolvedListener {
            if (it) {
                showToast(getString(R.string.faq_question_solved_toast))
            }
        }
        // Built once, so the listener adds and removes the same instance; the indexOf check keeps
        // repeated unresolved taps from adding it twice.
        var suggestModelFiveInfo: SuggestModelFiveInfo =
            SuggestModelFiveInfo(goToError)
        itemView5.setUnresolvedListener {
            if (it) {
                if (items.indexOf(suggestModelFiveInfo) == -1) {
                    items.add(suggestModelFiveInfo)
                }

            } else {
                items.remove(suggestModelFiveInfo)
            }
            //刷新适配器
            adapter.notifyDataSetChanged()
            //延时滑动到底部
            handler.postDelayed(runnale, 200)
        }
        adapter.register(SuggestModelFourInfo::class.java, itemView5)

        var itemView6: SuggestModelFiveViewBinder =
            SuggestModelFiveViewBinder()
        adapter.register(SuggestModelFiveInfo::class.java, itemView6)

        // Attached after all registrations, as MultiType throws for an item class with no binder.
        viewBinding.recyclerView.adapter = adapter


        viewBinding.scrollTopImg.setDebouncedClickListener {
            viewBinding.scrollView.fullScroll(ScrollView.FOCUS_UP)
        }
    }


    /**添加建议 */
    private fun addSuggestion(question: String) {
        /**1.加载自己的发言 2.加载建议 */
        items.add(SuggestModelThreeInfo(question))
        // The answer is fixed text and does not depend on the question passed in.
        items.add(
            SuggestModelFourInfo(
                "（1）设备和手机距离是否过远;7米外蓝牙效果会减弱。" + "\n" +
                        "（2）设备和手机之间是否有遮挡物，人体、佩戴的金属首饰等会干扰蓝牙的连接。" + "\n" +
                        "（3）设备电量是否充足，足以打开蓝牙，点亮屏幕。" + "\n" +
                        " （4）手机功能是否异常，建议关闭程序并重启蓝牙。"
            )
        )
        //刷新适配器
        adapter.notifyDataSetChanged()
        //延时滑动到底部
        handler.postDelayed(runnale, 200)
    }


    /**刷新问题列表 */
    private fun refreshQuestions() {
        // contains compares lists by their elements. Example: the first selection appends the four
        // questions as items[2]; each later one finds them, writes a new three-question list into
        // items[2] and makes it the current questions.
        if (items.contains(questions)) {
            var qs: ArrayList<String> = arrayListOf(
                "蓝牙连接经常断开,如何解决?",
                "Mac 蓝牙同步数据时间长或同步不成功",
                "蓝牙连接不到手表"
            )
            questions = qs
            // The list sits at index 2 because the first call appended it after the greeting and
            // the title row, and all later rows come after it.
            items[2] = qs
        } else {
            items.add(questions)
        }
        adapter.notifyDataSetChanged()
    }


}

// The binding names the views after the layout's ids.
private val ActivityFaqBinding.scrollView get() = scrollActivityFaq
private val ActivityFaqBinding.toolbar get() = backActivityFaq
