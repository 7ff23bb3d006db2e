package com.valrevo.user.profile

import android.app.Application
import androidx.annotation.StringRes
import app.ui.ext.getByteLength
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject

/**
 * 修改昵称：检查昵称（不能为空，最多 16 字节）。
 */
class EditNicknameViewModel @Inject constructor(application: Application, model: BaseModel) : DataViewModel(application, model) {

    /**
     * The message for an unusable [nickname], or null when it can be saved.
     */
    @StringRes
    fun checkNickname(nickname: String): Int? = when {
        nickname.isBlank() -> R.string.nickname_is_null
        nickname.getByteLength() > 16 -> R.string.nickname_too_length
        else -> null
    }
}
