package com.valrevo.sport.outdoor

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of an outdoor-sport tab. The tab itself checks location and permissions and starts
 * the workout screen, so this holds no state of its own.
 */
@HiltViewModel
class OutdoorSportViewModel @Inject constructor(
    app: Application,
    model: BaseModel,
    userModel: UserModel
) : BaseViewModel<BaseModel>(app, model)
