/*
 * Shows an intro screen titled with the routed page name. Tapping start opens the device-search
 * route with the routed product list and closes this screen.
 */
package com.valrevo.bind.search

import android.os.Bundle
import router.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.bind.selectproduct.Product
import com.valrevo.databinding.ActivityBindSearchGuideBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
import com.valrevo.mvvm.base.BaseViewModel

@AndroidEntryPoint
@Route(path = "/bind/bind/search/guide/activity")
class GuideActivity : Hilt_GuideActivity<BaseViewModel<*>, ActivityBindSearchGuideBinding>() {

    @JvmField
    @Autowired(name = "name")
    var pageName: String? = null

    @JvmField
    @Autowired(name = "products")
    var products: ArrayList<Product?>? = null

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onPreCreate() {
        // Fills pageName and products from the launching Intent; initView reads both, so injection
        // has to happen first.
        RouterHelper.getInstance().inject(this)
    }

    override fun inflateBinding(): ActivityBindSearchGuideBinding {
        return ActivityBindSearchGuideBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarTitle(pageName)
        viewBinding.tvStartSearch.setDebouncedClickListener {
            RouterHelper.getInstance()
                .build("/bind/searchDevice/activity")
                .withParcelableArrayList("products", products)
                .navigation(it.context)
            // Finishing right after navigation drops this guide from the back stack, so going back
            // from the search screen skips it.
            finish()
        }
    }
}
