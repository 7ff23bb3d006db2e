/*
 * Lets the user pick a daily step goal and a calorie goal on two rulers and save them. Route
 * extras are injected before the view is built. The two goals start from the login result or the
 * defaults, and the ruler listeners keep them in step with the rulers until Save is tapped. When
 * set_device is true, only the goals go through the view model and the screen closes on success.
 * Otherwise the profile extras go with the goals, and success opens the bind screen before this
 * one closes.
 */
package com.valrevo.device.target

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.valrevo.databinding.ActivityDeviceTargetBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper as RouterHolder
import app.user.session.UserSession
import app.ui.ext.setDebouncedClickListener

/**
 * Reached through the router at this path; each autowired field below is filled from the extra
 * with the same name.
 */
@Route(path = "/device/target/activity")
@AndroidEntryPoint
class TargetActivity : Hilt_TargetActivity<TargetViewModel, ActivityDeviceTargetBinding>() {

    @JvmField
    @Autowired(name = "nickname")
    var nickname: String? = null

    @JvmField
    @Autowired(name = "sex")
    var sex: String? = null

    @JvmField
    @Autowired(name = "birthday")
    var birthday: String? = null

    @JvmField
    @Autowired(name = "height_data")
    var heightData: String? = null

    @JvmField
    @Autowired(name = "height_unit")
    var heightUnit: Boolean = false

    @JvmField
    @Autowired(name = "weight_data")
    var weightData: String? = null

    @JvmField
    @Autowired(name = "weight_unit")
    var weightUnit: Boolean = false

    /**
     * Chooses between the goals-only save and the full profile save; it stays false when the extra
     * is absent.
     */
    @JvmField
    @Autowired(name = "set_device")
    var setDevice: Boolean = false

    @JvmField
    @Autowired(name = "last_activity")
    var lastActivity: String? = null

    /**
     * These defaults are kept when the session has no positive saved value; after that, each field
     * holds the ruler's current selection.
     */
    private var stepsGoal: Int = 8000
    private var calories: Int = 2000

    override fun onPreCreate() {
        super.onPreCreate()
        // Runs before the base class builds the view, so the autowired fields are already set when
        // the handlers later read them.
        RouterHolder.getInstance().inject(this)
    }

    override fun isImmersive(): Boolean {
        // The result of this check is not used; the screen is always immersive.
        AppUtils.getAppName().contains("OYV")
        return true
    }

    override fun inflateBinding(): ActivityDeviceTargetBinding {
        return ActivityDeviceTargetBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding?.let {
            it.titleBar.setBackAction {
                finish()
            }

            // The listener's index is used as the goal itself, so selecting 9500 sets stepsGoal to
            // 9500.
            it.stepsRuler.setValueChangeListener { _, index, _ ->
                it.stepsValue.text = "$index"
                stepsGoal = index
            }
            val savedStepsGoal = UserSession.getLoginResult()?.steps_goal?.toInt() ?: 0
            // A missing session or a saved goal of 0 or less keeps 8000; a saved 12000 replaces
            // it.
            stepsGoal = if (savedStepsGoal <= 0) stepsGoal else savedStepsGoal
            it.stepsRuler.initParam(stepsGoal, 3000, 30000, 500)

            it.caloriesRuler.setValueChangeListener { _, index, _ ->
                it.caloriesValue.text = "$index"
                calories = index
            }
            val savedCalories = UserSession.getLoginResult()?.calories ?: 0
            // Same rule as the steps goal, falling back to 2000.
            calories = if (savedCalories <= 0) calories else savedCalories
            it.caloriesRuler.initParam(calories, 100, 4000, 50)

            it.tvSave.setDebouncedClickListener {
                // The view model callback receives true on success; on failure the screen stays
                // open.
                if (setDevice) {
                    viewModel?.setTarget(stepsGoal, calories, 8, 30) {
                        if (it) {
                            finish()
                        }
                    }
                } else {
                    // Any value other than "man", null included, is sent as "F".
                    val sexValue = if (sex == "man") "M" else "F"
                    // This branch needs the nickname, birthday, height and weight extras, because
                    // each one missing throws a NullPointerException here.
                    viewModel?.saveUserInfo(
                        nickname!!,
                        sexValue,
                        birthday!!,
                        heightData!!,
                        heightUnit,
                        weightData!!,
                        weightUnit,
                        stepsGoal,
                        calories, 8, 30
                    ) {
                        if (it) {
                            // Navigation starts before finish, so the bind screen takes this
                            // screen's place instead of returning to the caller.
                            RouterHolder.getInstance().build("/bind/index/activity").navigation(this)
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }
}
