/*
 * Screen that inflates its view binding and, in initView, gives the layout's toolbar a fixed title
 * and navigation icon before installing it as the support action bar; initData does nothing.
 */
package com.valrevo.frame.toobar

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityToolbarBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/toolbar/activity")
class ToolbarActivity : Hilt_ToolbarActivity<ToolbarViewModel, ActivityToolbarBinding>() {
    override fun inflateBinding(): ActivityToolbarBinding {
        return ActivityToolbarBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        viewBinding.toolbar.title = "HD TEST"
        viewBinding.toolbar.setNavigationIcon(R.drawable.ic_launcher_background)
        // From here on the toolbar serves as this activity's action bar.
        setSupportActionBar(viewBinding.toolbar)
    }


}
