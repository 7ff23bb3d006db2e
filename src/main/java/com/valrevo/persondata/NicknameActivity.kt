/*
 * Collects a nickname and a sex choice and passes both to the birthday screen. It also offers a
 * toolbar back action and a help link, and needs two back presses within a second to close the
 * app. No field holds the sex choice. The visibility of manCheck is the state: the two option
 * listeners flip it, and the Next listener reads it. The nickname is checked for emptiness and for
 * a byte length of at most 16 before navigation.
 */
package com.valrevo.persondata

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityNicknameBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.NavigationHelper
import router.RouterHelper as RouterHolder
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.getByteLength

@AndroidEntryPoint
@Route(path = "/login/nicknameActivity")
class NicknameActivity : Hilt_NicknameActivity<NicknameViewModel, ActivityNicknameBinding>() {

    /**
     * Time of the previous back press in milliseconds; 0 means none has been recorded yet.
     */
    private var lastBackPressTime: Long = 0
    override fun isImmersive() = true

    override fun inflateBinding() = ActivityNicknameBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            onBackClick(it)
        }
        viewBinding.helpButton.setOnClickListener {
            onHelpClick(it)
        }
        // The woman option starts selected. Only the check marks are set here, so the initial text
        // colours come from the layout.
        viewBinding.manCheck.visibility = View.GONE
        viewBinding.womanCheck.visibility = View.VISIBLE
        viewBinding.manActivityNickname.setDebouncedClickListener {
            viewBinding.manText.setTextColor(this@NicknameActivity.getColor(R.color.blue_2C85F1))
            viewBinding.womanText.setTextColor(this@NicknameActivity.getColor(R.color.black_641D1D1D))
            viewBinding.manCheck.visibility = View.VISIBLE
            viewBinding.womanCheck.visibility = View.GONE
        }
        viewBinding.womanActivityNickname.setDebouncedClickListener {
            viewBinding.womanText.setTextColor(this@NicknameActivity.getColor(R.color.blue_2C85F1))
            viewBinding.manText.setTextColor(this@NicknameActivity.getColor(R.color.black_641D1D1D))
            viewBinding.manCheck.visibility = View.GONE
            viewBinding.womanCheck.visibility = View.VISIBLE
        }
        viewBinding.nextActivityNickname.setDebouncedClickListener {
            // Empty input shows a toast and stops before the length check.
            val nickname = viewBinding.nicknameInput.text
            if (TextUtils.isEmpty(nickname)) {
                showToast(getString(R.string.nickname_is_null))
                return@setDebouncedClickListener
            }
            // The limit is measured by getByteLength rather than by character count, so what
            // counts toward 16 depends on that helper.
            if (nickname.toString().getByteLength() > 16) {
                showToastRes(R.string.nickname_too_length)
                return@setDebouncedClickListener
            }
            // Only a visible manCheck yields "man"; any other visibility yields "woman".
            val sex =
                if (viewBinding.manCheck.visibility == View.VISIBLE) "man" else "woman"
            RouterHolder.getInstance().build("/login/birthdayActivity")
                .withString("sex", sex)
                .withString("nickname", "$nickname")
                .navigation(this)
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onHelpClick(view: View) {
        NavigationHelper.openHelp(this)
    }

    override fun onBackPressed() {
        // For example, a press at 5000 ms followed by one at 5800 ms exits, closing every activity
        // through finishAllActivities. If the second press comes at 6100 ms, the time is reset and
        // the toast shows again.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed()
            ActivityUtils.finishAllActivities()
        } else {
            lastBackPressTime = System.currentTimeMillis()
            showToastRes(R.string.press_agagin_exit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
