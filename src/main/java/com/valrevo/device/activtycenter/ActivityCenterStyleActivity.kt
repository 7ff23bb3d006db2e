/*
 * Lists the device's supported activity-center styles in a two-column grid and lets the user
 * switch the active one. initData observes the view model's style LiveData and then requests the
 * config. Each emission rebuilds styleList, which the adapter shares by reference. Tapping an
 * unselected card moves the selection there and sends its type to the device. EventBus messages
 * received between onResume and onPause trigger a fresh request.
 */
package com.valrevo.device.activtycenter

import android.os.Bundle
import android.os.Message
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ActivityActivityCenterStyleBinding
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleBean
import com.valrevo.device.activtycenter.bean.ActivityCenterStyleConfig
import com.valrevo.device.activtycenter.viewbinder.ItemEditActivityCenterStyleViewBinder
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouterHelper as RouterHolder
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
@Route(path = "/device_activity_center_style/activity")
class ActivityCenterStyleActivity : Hilt_ActivityCenterStyleActivity<ActivityCenterViewModel, ActivityActivityCenterStyleBinding>() {

    /**
     * Mutated in place and never reassigned, since the adapter below wraps this same list
     * instance.
     */
    private val styleList = ArrayList<ActivityCenterStyleBean>()
    private var adapter = MultiTypeAdapter(styleList)

    override fun inflateBinding(): ActivityActivityCenterStyleBinding {
        return ActivityActivityCenterStyleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }

        val itemBinder = ItemEditActivityCenterStyleViewBinder().apply {
            setOnItemClickListener(object : ItemClickListener<ActivityCenterStyleBean> {
                override fun onItemClick(model: ActivityCenterStyleBean) {
                    // Tapping the card that is already selected does nothing, so the device is not
                    // asked to set the same style again. Otherwise every card is cleared first,
                    // which leaves exactly one selected.
                    if (!model.selected) {
                        styleList.forEach {
                            it.selected = false
                        }
                        model.selected = true
                        adapter.notifyDataSetChanged()
                        viewBinding.tvSetStyle.setVisibleOrGone(ActivityCenterStyleBean.Type.isGridStyle(model.type))
                        // The selection and button are updated in the UI before the device request
                        // is made. setStyle does not post its result back to styleLiveData.
                        viewModel?.setStyle(model.type)
                    }
                }
            })
        }
        adapter.register(ActivityCenterStyleBean::class.java, itemBinder)

        val gridLayoutManager = GridLayoutManager(this, 2)
        viewBinding.rvStyles.layoutManager = gridLayoutManager
        viewBinding.rvStyles.adapter = adapter

        viewBinding.tvSetStyle.setDebouncedClickListener {
            // Falls back to the first listed style when no card is marked selected.
            val activityCenterStyleBean = styleList.find { it.selected } ?: styleList[0]
            RouterHolder.getInstance()
                .build("/device_activity_center/activity")
                .withBoolean("from_activity_center_style", true)
                .withInt("style_type", activityCenterStyleBean.type)
                .navigation()
        }
    }

    override fun initData(bundle: Bundle?) {
        viewModel?.styleLiveData?.observe(this) {
            updateStyleList(it)
        }
        viewModel?.getStyle()
    }

    private fun updateStyleList(config: ActivityCenterStyleConfig?) {
        styleList.clear()
        // Duplicate supported types are dropped so each style gets one card, and only the card
        // equal to currentStyle is selected. For example, supportedList [1, 2, 2, 3] with
        // currentStyle 2 yields three cards with the middle one selected. A null config or null
        // list leaves the grid empty.
        config?.supportedList?.distinct()?.map {
            ActivityCenterStyleBean(it).apply {
                selected = config.currentStyle == it
            }
        }?.apply { styleList.addAll(this) }
        adapter.notifyDataSetChanged()
        val isGridStyle = ActivityCenterStyleBean.Type.isGridStyle(config?.currentStyle)
        // The button is shown only when a style is listed and the current style is a grid style.
        viewBinding.tvSetStyle.setVisibleOrGone(styleList.isNotEmpty() && isGridStyle)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        // Message 34 triggers a reload of the style from the device
        when (message.what) {
            34 -> {
                viewModel?.getStyle()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }
}
