package com.valrevo.stress

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.valrevo.state.HealthRangeViewModel
import com.valrevo.stress.bean.StressRespData
import com.valrevo.user.UserModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * One per stress tab (see [HealthRangeViewModel]): [stressData] holds the stress readings of the
 * range around the date shown.
 */
@HiltViewModel
class StressViewModel @Inject constructor(
    app: Application,
    private val model: StressModel,
    userModel: UserModel
) : HealthRangeViewModel<StressModel>(app, model, userModel) {

    val stressData = MutableLiveData<StressRespData>()

    override fun loadData() = load(stressData, model::requestStress, model::queryStress)
}
