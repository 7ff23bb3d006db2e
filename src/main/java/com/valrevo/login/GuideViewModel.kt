/*
 * Holds the guide screen's view model, whose only work here is to set the guide's title and
 * description text sizes when the app is not in its default language.
 */
package com.valrevo.login

import android.app.Activity
import android.app.Application
import com.valrevo.databinding.ActivityGuideBinding
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import javax.inject.Inject
import m7.AppSettings

class GuideViewModel @Inject constructor(application: Application, model: BaseModel) : DataViewModel(application, model) {

    fun setupTextSizes(mActivity: Activity, mActivityGuideBinding: ActivityGuideBinding) {
        // In the default language the layout's own sizes are kept; otherwise titles become 20sp
        // and descriptions 14sp, since the textSize setter takes sp units.
        if (!AppSettings.isDefaultLanguage()) {
            mActivityGuideBinding.guideTitleOne.textSize = 20f
            mActivityGuideBinding.guideTitleTwo.textSize = 20f
            mActivityGuideBinding.guideDescOne.textSize = 14f
            mActivityGuideBinding.guideDescTwo.textSize = 14f
        }

    }


}
