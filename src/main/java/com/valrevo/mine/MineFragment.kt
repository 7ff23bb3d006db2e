/*
 * Runs the personal center screen. initData observes the view model's login result to fill in the
 * nickname and gender icon, and observes a loading flag from AppSetViewModel to show or hide a
 * loading indicator. initView wires click handlers that either open other screens by path string
 * through RouterHelper or call AppSetViewModel actions. It also sets the login prompt's visibility
 * from the visitor check on the injected userModel, and every visitor check treats a null
 * userModel as not a visitor.
 */
package com.valrevo.mine

import android.os.Bundle
import android.widget.TextView
import app.user.session.UserSession
import router.RouterHelper
import com.valrevo.appset.AppSetViewModel
import com.valrevo.databinding.FragmentMineBinding
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import com.valrevo.user.UserModel
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

/**
 * @describe:个人中心
 */
@AndroidEntryPoint
class MineFragment : Hilt_MineFragment<MineViewModel, FragmentMineBinding>() {

    /**
     * Stays null until injection fills it, so each use checks for null before calling isVisitor().
     */
    @JvmField
    @Inject
    var userModel: UserModel? = null
    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewHolder: ViewHolder

    override fun initData(saveInstanceState: Bundle?) {
        // Bound to the fragment's own lifecycle, so every new login result reaches updateUserInfo;
        // if viewModel is null nothing is observed.
        viewModel?.getLoginResultLiveData()?.observe(this) {
            updateUserInfo(it)
        }

        provideViewModel(AppSetViewModel::class.java).loadingEvent.observe(
            this
        ) {
            // true shows the loading indicator and false hides it, so the screen follows
            // AppSetViewModel's loading state.
            when (it) {
                true -> showLoading(false)
                false -> hideLoading()
            }
        }
    }

    fun updateUserInfo(
        entity: LoginResultDataEnty?
    ) {
        // For a visitor the nickname view shows the login prompt text, whatever entity holds.
        if (userModel != null && userModel!!.isVisitor()) {
            viewBinding.tvNickname.text =
                getString(com.renrolin.talbeto.R.string.login_activity_login)
        } else {
            // Falls back in order: the entity's nickname, then the nickname stored in UserSession,
            // then the app name. For example, a null entity and a session with no nickname show
            // the app name.
            val nickname =
                entity?.nickname ?: UserSession.getLoginResult()?.nickname
                ?: getString(
                    com.renrolin.talbeto.R.string.app_name
                )
            viewBinding.tvNickname.text = nickname
        }
        // Only isMan() returning true picks the man icon; a null entity or false picks the woman
        // icon.
        if (entity?.isMan() == true) viewBinding.ivGender.setImageResource(com.renrolin.talbeto.R.drawable.svg_man_select)
        else viewBinding.ivGender.setImageResource(com.renrolin.talbeto.R.drawable.svg_woman_select)
    }

    override fun inflateBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        // getView may return null for the id, hence the safe call below.
        viewHolder = ViewHolder.create(viewBinding.root)
        viewBinding.ivAvatar.setOnClickListener {
            RouterHelper.getInstance().build("/user/profile/activity").navigation(context)
        }
        // Opens the same profile route as the avatar click.
        viewHolder.getView<TextView>(com.renrolin.talbeto.R.id.tvUpdateUserInfo)
            ?.setOnClickListener {
                RouterHelper.getInstance().build("/user/profile/activity").navigation(context)
            }

        viewBinding.tvSetGoals.setDebouncedClickListener {
            // Passes set_device = true as an extra to the target screen.
            RouterHelper.getInstance().build("/device/target/v2/activity")
                .withBoolean("set_device", true).navigation(context)
        }

        viewBinding.tvMessage.setDebouncedClickListener {
            RouterHelper.getInstance().build("/message/activity").navigation(context)
        }

        viewBinding.tvGooglefit.setDebouncedClickListener {
            // Visitors are sent to login instead of the data sharing screen.
            if (userModel != null && userModel!!.isVisitor()) {
                RouterHelper.getInstance().build("/login_regist/activity")
                    .navigation(context)
            } else {
                RouterHelper.getInstance().build("/datasharing/DataSharingAcitivity")
                    .navigation(context)
            }
        }
        viewBinding.tvFaq.setDebouncedClickListener {
            provideViewModel(AppSetViewModel::class.java).openFaq()
        }
        viewBinding.tvFeedback.setDebouncedClickListener {
            RouterHelper.getInstance().build("/appset/feedbackActivity")
                .navigation(context)
        }
        viewBinding.tvTroubleshooting.setDebouncedClickListener {
            provideViewModel(AppSetViewModel::class.java).openBackgroundProtect()
        }
        viewBinding.tvSettingMore.setDebouncedClickListener {
            RouterHelper.getInstance().build("/appset/AppSetActivity")
                .navigation(context)
        }

        viewBinding.tvAbout.setDebouncedClickListener {
            RouterHelper.getInstance().build("/appset/appVersionActivity")
                .navigation(context)
        }

        viewBinding.tvLoginImmediately.setDebouncedClickListener {
            RouterHelper.getInstance().build("/login_regist/activity")
                .navigation(context)
        }
        // Evaluated once in initView, so a later change of visitor state does not update this
        // visibility.
        viewBinding.tvLoginImmediately.setVisibleOrGone(userModel != null && userModel!!.isVisitor())

        // This row is hidden whatever the user state.
        viewBinding.tvGooglefit.setVisibleOrGone(false)
    }


    override fun lazyLoad() {
    }
}
