/*
 * Shows the user's profile screen: name, weight, height and avatar, plus entries that route to
 * goals, messages, feedback, settings, about and login. initView wires each click to a router path
 * or an AppSetViewModel action, while initData observes the login result to refresh the header and
 * an app-settings flag to show or hide loading. An injected UserModel decides whether the login
 * shortcut appears and whether the fitness entry leads to login or to the connection screen. The
 * private extension property at the end gives initData a property-style handle on the view model's
 * login result LiveData.
 */
package com.valrevo.mine

import android.os.Bundle
import router.RouterHelper as Router
import app.user.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.appset.AppSetViewModel
import com.valrevo.databinding.ActivityMineBinding
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.user.UserModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

@Route(path = "/user/activity")
@AndroidEntryPoint
class MineActivity : Hilt_MineActivity<MineViewModel, ActivityMineBinding>() {

    @JvmField
    @Inject
    var userModel: UserModel? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Every emitted login result, null included, rebuilds the header; if viewModel is null
        // nothing is observed.
        viewModel?.loginResultLiveData?.observe(this) { updateUserInfo(it) }
        provideViewModel(AppSetViewModel::class.java).appSetChangedLiveData.observe(this) {
            // The !! throws if the flag ever emits null; true shows loading and false hides it.
            if (it!!) showLoading(false) else hideLoading()
        }
    }

    fun updateUserInfo(userinfo: LoginResultDataEnty?) {
        // The name falls back from the emitted result to the stored session's login result, then
        // to the app name.
        val nickName = userinfo?.nickname ?: UserSession.getLoginResult()?.nickname ?: getString(R.string.app_name)
        // A unit of 0 selects metric formatting; any other value, null included, selects imperial.
        val weight = userinfo?.unit
        viewBinding.userNameTv.text = nickName
        // Both weights are truncated by toInt and a null weight is passed into the format as null;
        // for height, 70 imperial inches display as 70 / 12 = 5 and 70 % 12 = 10, with null
        // counted as 0.
        viewBinding.weightTv.text =
            if (weight == 0) String.format(
                getString(R.string.format_weight0),
                userinfo?.weight?.toInt()
            ) else String.format(
                getString(R.string.format_weight1),
                userinfo?.weight_english?.toInt()
            )
        // imperial height is split into feet and remaining inches
        viewBinding.heightTv.text = if (weight == 0) String.format(
            getString(R.string.format_height0),
            userinfo?.height?.toInt()
        ) else String.format(
            getString(R.string.format_height1),
            (userinfo?.height_english?.toInt() ?: 0) / 12,
            (userinfo?.height_english?.toInt() ?: 0) % 12
        )

        // Only an explicit true shows the male avatar; false or a null user shows the female one.
        if (userinfo?.isMan == true) viewBinding.avatarIv.setImageResource(R.drawable.svg_man_select) else viewBinding.avatarIv.setImageResource(
            R.drawable.svg_woman_select
        )
    }

    override fun initView() {
        setStatusBarColor(R.color.main_background)
        viewBinding.titleLayout.setBackAction { finish() }
        viewBinding.titleLayout.setToolbarRightIcon(R.mipmap.user_message_remind_icon)
        // The right icon opens the message screen.
        viewBinding.titleLayout.setRigthAction {
            Router.getInstance().build("/message/activity")
                .navigation(this)
        }
        viewBinding.header.setOnClickListener {
            Router.getInstance().build("/user/profile/activity")
                .navigation(this)
        }
        viewBinding.tvSetGoals.setDebouncedClickListener {
            // The goal screen is opened with set_device set to true.
            Router.getInstance().build("/device/target/v2/activity")
                .withBoolean("set_device", true)
                .navigation(this)
        }
        viewBinding.tvGooglefit.setDebouncedClickListener {
            // Visitors are sent to login instead of the fitness connection screen.
            if (userModel?.isVisitor() == true) {
                Router.getInstance().build("/login_regist/activity").navigation(this)
            } else {
                Router.getInstance().build("/googlefit/ConnectGoogleFitActivity").navigation(this)
            }
        }
        viewBinding.tvFaq.setDebouncedClickListener {
            provideViewModel(AppSetViewModel::class.java).openFaq()
        }
        viewBinding.tvFeedback.setDebouncedClickListener {
            Router.getInstance().build("/appset/feedbackActivity").navigation(this)
        }
        viewBinding.tvTroubleshooting.setDebouncedClickListener {
            provideViewModel(AppSetViewModel::class.java).openBackgroundProtect()
        }
        viewBinding.tvSettingMore.setDebouncedClickListener {
            Router.getInstance().build("/appset/AppSetActivity").navigation(this)
        }
        viewBinding.tvAbout.setDebouncedClickListener {
            Router.getInstance().build("/appset/appVersionActivity").navigation(this)
        }
        viewBinding.tvLoginImmediately.setDebouncedClickListener {
            Router.getInstance().build("/login_regist/activity").navigation(this)
        }
        // Shown only for visitors, decided once when the view is built, so a later login does not
        // hide it here.
        viewBinding.tvLoginImmediately.setVisibleOrGone(userModel?.isVisitor() == true)
        // The fitness entry is always hidden while this line stands.
        viewBinding.tvGooglefit.setVisibleOrGone(false)
    }

    override fun inflateBinding(): ActivityMineBinding {
        return ActivityMineBinding.inflate(layoutInflater)
    }
}

/**
 * Lets initData read the view model's login result as a property instead of calling
 * getLoginResultLiveData.
 */
private val MineViewModel.loginResultLiveData get() = getLoginResultLiveData()
