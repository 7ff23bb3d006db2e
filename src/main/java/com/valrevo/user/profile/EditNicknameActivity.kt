/*
 * Lets the user edit their nickname and hands it back to the caller. initData fills the field from
 * the incoming extra and puts the cursor at the end. The done button trims the text and asks the
 * view model whether it can be used. It then either shows the returned message or sets the result
 * and finishes.
 */
package com.valrevo.user.profile

import android.content.Intent
import android.os.Bundle
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.showToastRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.KeyboardUtils
import com.valrevo.databinding.ActivityUserEditNicknameBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改昵称：收到当前昵称，完成时把新昵称交回（RESULT_OK，extra "nickname"）。
 */
@AndroidEntryPoint
@Route(path = "/user/edit/nickname/activity")
class EditNicknameActivity : Hilt_EditNicknameActivity<EditNicknameViewModel, ActivityUserEditNicknameBinding>() {

    companion object {
        /** The extra in and out, as ProfileActivity names it. */
        const val NICKNAME = "nickname"
    }

    override fun inflateBinding(): ActivityUserEditNicknameBinding = ActivityUserEditNicknameBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra opens an empty field, so the cursor goes to position 0.
        val nickname = intent.getStringExtra(NICKNAME) ?: ""
        viewBinding.etNickname.setText(nickname)
        viewBinding.etNickname.setSelection(nickname.length)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.main.setOnClickListener { KeyboardUtils.hideSoftInput(this) }
        viewBinding.tvDone.setDebouncedClickListener {
            // Trimming comes before the check, so "  Ann " is saved as "Ann", and a field of only
            // spaces gets the empty-nickname message.
            val nickname = viewBinding.etNickname.text.toString().trim()
            val error = viewModel?.checkNickname(nickname)
            if (error != null) {
                showToastRes(error)
                return@setDebouncedClickListener
            }
            KeyboardUtils.hideSoftInput(this)
            // The back action finishes without calling setResult, so only this path returns a
            // nickname.
            setResult(RESULT_OK, Intent().putExtra(NICKNAME, nickname))
            finish()
        }
    }
}
