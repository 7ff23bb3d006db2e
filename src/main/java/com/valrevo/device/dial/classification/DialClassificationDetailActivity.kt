/*
 * Shows the dials of one classification. The router injects the id and title passed by the caller,
 * the toolbar shows that title, and a DialListFragment built from the id fills the content area.
 */
package com.valrevo.device.dial.classification

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceWatchDialClassificationDetailBinding
import com.valrevo.device.dial.DialListFragment
import router.RouterHelper
import com.valrevo.mvvm.base.BaseViewModel

@Route(path = "/device/watch/dial/classification/activity")
class DialClassificationDetailActivity : Hilt_DialClassificationDetailActivity<BaseViewModel<*>, ActivityDeviceWatchDialClassificationDetailBinding>() {

    @JvmField
    @Autowired(name = "id")
    var classificationId: Long? = 0L

    @JvmField
    @Autowired(name = "name")
    var classificationName: String? = null


    override fun onPreCreate() {
        // This must run before initView, which reads both injected fields; without it the list
        // would open with id 0 and no title.
        RouterHelper.getInstance().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun inflateBinding(): ActivityDeviceWatchDialClassificationDetailBinding =
        ActivityDeviceWatchDialClassificationDetailBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            onBackClicked(it)
        }
        viewBinding.toolbar.setToolbarTitle(classificationName)

        // The Long id is narrowed to an Int for the list fragment, so 12L becomes 12.
        val fragment = DialListFragment.newInstance(classificationId!!.toInt())
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_content, fragment)
            .commitAllowingStateLoss()
    }

    private fun onBackClicked(view: View) {
        finish()
    }
}
