/*
 * Shows the message screen, which MineActivity's title-bar right icon opens through the router
 * path below; it inflates its binding, closes on the title bar's back action and loads no data.
 */
package com.valrevo.message

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.databinding.ActivityMessageBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/message/activity")
@AndroidEntryPoint
class MessageActivity : Hilt_MessageActivity<MessageViewModel, ActivityMessageBinding>() {

    override fun inflateBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.titleLayout.setBackAction {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
