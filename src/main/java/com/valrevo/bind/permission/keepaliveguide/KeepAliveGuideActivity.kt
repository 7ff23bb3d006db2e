/*
 * Shows a list of keep-alive guide cards with a button that asks the view model to open the web
 * guide. Items come from the view model and are drawn by KeepAliveItemViewBinder in a vertical
 * list. When the screen is destroyed, it routes to the main screen unless the main screen or the
 * web guide is already in the back stack.
 */
package com.valrevo.bind.permission.keepaliveguide

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.bind.permission.bean.KeepAliveGuide
import com.valrevo.databinding.ActivityBindKeepAliveGuideBinding
import com.valrevo.main.MainActivity
import router.RouterHelper as RouterHolder
import app.ui.ext.setDebouncedClickListener
@Route(path = "/keep_alive_guide/activity")
class KeepAliveGuideActivity : Hilt_KeepAliveGuideActivity<KeepAliveGuideViewModel, ActivityBindKeepAliveGuideBinding>() {

    private val adapter: MultiTypeAdapter = MultiTypeAdapter()

    override fun initData(savedInstanceState: Bundle?) {
        // A null view model gives an empty list, so the screen still opens, with no cards.
        adapter.items = viewModel?.getGuides() ?: arrayListOf()
    }

    override fun inflateBinding(): ActivityBindKeepAliveGuideBinding {
        return ActivityBindKeepAliveGuideBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction(::onBackClicked)
        adapter.register(KeepAliveGuide::class.java, KeepAliveItemViewBinder())
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.adapter = adapter
        // Debounced so quick repeat taps do not start several requests; the activity is passed so
        // the view model can navigate from it and finish it.
        viewBinding.tvSetupNow.setDebouncedClickListener { viewModel?.androidBackgroundProtect(this@KeepAliveGuideActivity) }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun navigateToMain() {
        RouterHolder.getInstance().build("/main/activity")
            .withBoolean("from_bind", true)
            .navigation(this)
        finish()
    }

    override fun onDestroy() {
        // Open the main screen when it is not already in the back stack and the web guide was not opened
        if (!ActivityUtils.isActivityExistsInStack(MainActivity::class.java)
            && !ActivityUtils.isActivityExistsInStack(KeepAliveGuideWebActivity::class.java)) {
            navigateToMain()
        }
        super.onDestroy()
    }
}
