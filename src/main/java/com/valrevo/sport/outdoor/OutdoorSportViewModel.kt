package com.valrevo.sport.outdoor

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.sport.BaseMapViewModel
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of an outdoor-sport tab. The tab itself checks location and permissions and starts
 * the workout screen; the sport screen switches the map tracking on and off as the tab shows and
 * hides.
 */
@HiltViewModel
class OutdoorSportViewModel @Inject constructor(
    app: Application,
    model: BaseModel,
    userModel: UserModel
) : BaseMapViewModel<BaseModel>(app, model) {

    // The tab draws no track, so location and map events need no handling here.
    override fun onLocationActivated() {}

    override fun onLocationDeactivated() {}

    override fun onMapLoaded() {}
}
