/*
 * Shows the signed-in user's profile (nickname, gender, birthday, height and weight) and lets each
 * field be edited through a dialog, a date picker or a separate nickname screen. initData takes
 * the login result from the view model or the session and observes it, so each emitted value is
 * stored in loginData and re-rendered by refreshProfileViews. Each editor reads its starting value
 * from loginData and passes the chosen value to a view model setter. The edited nickname comes
 * back through onActivityResult under request code 1000. The unit system is read from the session
 * on each use, where 0 means metric and any other value imperial.
 */
package com.valrevo.user.profile

import pickerbuilder.FAQActivityComponent
import pickerwidget.DateWheelPicker
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityUserProfileBinding
import com.valrevo.frame.dialog.GenderDialog
import com.valrevo.frame.dialog.HeightDialog
import com.valrevo.frame.dialog.ImperialHeightDialog
import com.valrevo.frame.dialog.WeightDialog
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import app.user.session.UserSession
import router.RouterHelper
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import logging.Logger
import app.prompt.getDefaultSize
import date.DateUtils

@Route(path = "/user/profile/activity")
@AndroidEntryPoint
class ProfileActivity : Hilt_ProfileActivity<ProfileViewModel, ActivityUserProfileBinding>() {

    companion object {
        /**
         * Extra key used both to send the current nickname to the edit screen and to read the
         * edited one back in onActivityResult.
         */
        const val ACTIVITY_PARAMS_NICKNAME = "nickname"
    }

    /**
     * Null until initData runs; the dialogs dereference it with !!, so they rely on initData
     * having set it first.
     */
    var loginData: LoginResultDataEnty? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Only the field is set here; the views are filled by the observer below when the result
        // emits.
        loginData = viewModel?.loginResult?.value ?: UserSession.getLoginResult()
        viewModel?.loginResult?.observe(this) {
            loginData = it
            refreshProfileViews()
        }
    }


    override fun inflateBinding(): ActivityUserProfileBinding = ActivityUserProfileBinding.inflate(layoutInflater)

    private fun refreshProfileViews() {
        // Unit comes from the session, not from loginData.
        val unit = UserSession.getLoginResult()?.unit ?: getDefaultSize()
        // Any gender other than "M" or "F" leaves the avatar image unchanged.
        when (loginData?.gender) {
            "M" -> viewBinding.avatarImage.setImageResource(R.drawable.svg_man_select)
            "F" -> viewBinding.avatarImage.setImageResource(R.drawable.svg_woman_select)
        }
        viewBinding.tvNickname.text = loginData?.nickname
        // Any value other than "M", including null, shows the female label.
        viewBinding.tvGender.text =
            getString(if (loginData?.gender == "M") R.string.man else R.string.female)
        viewBinding.tvBirthday.text = loginData?.birthday
        // Example: a height_english of 70 shows 70 / 12 = 5 feet and 70 % 12 = 10 inches. A
        // missing value shows 0 and 0.
        viewBinding.tvHeight.text = if (unit == 0) {
            getString(R.string.format_height0).format(loginData?.height?.toInt())
        } else {
            // Imperial height is stored in inches and shown as feet and inches
            getString(R.string.format_height1).format(
                (loginData?.height_english?.toInt() ?: 0) / 12,
                (loginData?.height_english?.toInt() ?: 0) % 12
            )
        }
        viewBinding.tvWeight.text = if (unit == 0) {
            getString(R.string.format_weight0).format(loginData?.weight?.toInt())
        } else {
            getString(R.string.format_weight1).format(loginData?.weight_english?.toInt())
        }
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarTitle(R.string.user_profile_title)
        viewBinding.tvNickname.setDebouncedClickListener { showNicknameEdit() }
        viewBinding.tvGender.setDebouncedClickListener { showGenderDialog() }
        viewBinding.tvBirthday.setDebouncedClickListener { showBirthdayPicker() }
        viewBinding.tvHeight.setDebouncedClickListener { editHeightByUnit() }
        viewBinding.tvWeight.setDebouncedClickListener { showWeightDialog() }
    }

    /**
     * The unit is passed through so that setHeight knows which system the value belongs to.
     */
    private fun editHeightByUnit() {
        val unit = UserSession.getLoginResult()?.unit ?: getDefaultSize()
        if (unit == 0) {
            showHeightDialog(unit)
        } else {
            showImperialHeightDialog(unit)
        }
    }

    private fun showGenderDialog() {
        // Index 0 stands for "M" and 1 for everything else, which matches the label logic in
        // refreshProfileViews.
        val selection = if (loginData?.gender == "M") 0 else 1
        GenderDialog.factory.newInstance()
            .setTitle(getString(R.string.user_gender))
            .setSelection(selection).setOnSelectListener {
                viewModel?.setGender(it)
            }.show(supportFragmentManager)
    }

    private fun showHeightDialog(unit: Int) {
        // Falls back to 170 when no metric height is stored.
        val height = loginData!!.height?.toInt() ?: 170
        val heightTxt = getString(R.string.unit_cm)
        val array = mutableListOf<Int>()
        // The list runs from 30 to at least 235 and is stretched to include a larger stored
        // height. For example, a height of 240 gives 30..240.
        val max = max(height, 235)
        for (i in 30..max) {
            array.add(i)
        }
        HeightDialog.factory.newInstance()
            .setTitle(getString(R.string.user_height))
            .setData(array)
            .setValue(height, heightTxt).setOnSelectListener {
                viewModel?.setHeight(unit, "$it")
            }.show(supportFragmentManager)
    }

    private fun showImperialHeightDialog(unit: Int) {
        // The default of 70 inches opens the dialog at 5 feet 10 inches.
        val feet = (loginData!!.height_english?.toInt() ?: 70) / 12
        val inch = (loginData!!.height_english?.toInt() ?: 70) % 12
        ImperialHeightDialog.factory.newInstance()
            .setTitle(getString(R.string.user_height))
            .setValue(feet, inch)
            .setOnSelectListener { feet, inch ->
                viewModel?.setHeight(unit, "${feet * 12 + inch}")
            }.show(supportFragmentManager)
    }

    private fun showNicknameEdit() {
        // Started for a result with request code 1000, which onActivityResult matches.
        RouterHelper.getInstance().build("/user/edit/nickname/activity")
            .withString(ACTIVITY_PARAMS_NICKNAME, loginData?.nickname ?: "")
            .navigation(this@ProfileActivity, 1000)
    }

    private fun showWeightDialog() {
        val unit = UserSession.getLoginResult()?.unit ?: getDefaultSize()
        // Despite its name, this is the unit label, which is passed as the second argument of
        // setValue.
        val title = getString(if (unit == 0) R.string.unit_kg else R.string.unit_pound)
        // Defaults are 65 kg or 140 lb when nothing is stored.
        val weight = if (unit == 0) {
            loginData!!.weight?.toInt() ?: 65
        } else {
            loginData!!.weight_english?.toInt() ?: 140
        }
        val array = mutableListOf<Int>()
        // The base ranges are 10..200 for metric and 22..400 for imperial, widened with min/max so
        // the current weight is included. For example, 420 lb gives 22..420.
        if (unit == 0) {
            val min = min(10, weight)
            val max = max(200, weight)
            for (i in min..max) {
                array.add(i)
            }
        } else {
            val min = min(22, weight)
            val max = max(400, weight)
            for (i in min..max) {
                array.add(i)
            }
        }
        WeightDialog.factory.newInstance()
            .setTitle(getString(R.string.user_weight))
            .setValue(weight, title)
            .setData(array)
            .setOnSelectListener {
                viewModel?.setWeight(unit, "$it")
            }.show(supportFragmentManager)
    }

    private fun showBirthdayPicker() {
        // The first call builds the picker with the stored date. Later calls reset it to the
        // current birthday, so wheel changes that were not confirmed are dropped.
        if (datePicker == null) createBirthdayPicker()
        else {
            val selectedDate = Calendar.getInstance()
            try {
                selectedDate.time = DateUtils.parseDate(loginData!!.birthday ?: "")
            } catch (e: Exception) {
                Logger.logError(e)
                // A missing or unparseable birthday falls back to 16 years before today.
                selectedDate.add(Calendar.YEAR, -16)
            }
            datePicker?.setDate(selectedDate)
        }
        datePicker?.show()
    }

    /**
     * Created lazily by createBirthdayPicker and reused on later opens.
     */
    private var datePicker: DateWheelPicker? = null

    private fun createBirthdayPicker() {

        val startDate = Calendar.getInstance()
        val startYear = startDate.get(Calendar.YEAR)

        val selectedDate = Calendar.getInstance()
        try {
            selectedDate.time = DateUtils.parseDate(loginData!!.birthday ?: "")
        } catch (e: Exception) {
            Logger.logError(e)
            selectedDate.add(Calendar.YEAR, -16)
        }

        // Selectable range: from 100 years ago up to 16 years ago
        val endDate = Calendar.getInstance()
        // Passed as the first bound of the range. It is the current month and time-of-day, day 1,
        // 100 years back.
        endDate.set(Calendar.YEAR, startYear - 100)
        endDate.set(Calendar.DAY_OF_MONTH, 1)

        val endDate2 = Calendar.getInstance()
        // The upper bound is today's date 16 years back.
        endDate2.set(Calendar.YEAR, startYear - 16)

        datePicker = FAQActivityComponent(this@ProfileActivity) { date, v ->
            val birthday = DateUtils.formatDate(date)
            // The picked date is formatted and validated before saving. An invalid date shows a
            // toast and is not sent to the view model.
            if (DateUtils.isValidBirthday(birthday)) {
                viewModel?.setBirthday(birthday)
            } else {
                showToastRes(R.string.birthday_activity_brithday_error)
            }
        }.setDate(selectedDate)
            .setRangeDate(endDate, endDate2)
            .setLayoutRes(R.layout.dialog_custom_pickerdate) { view ->
                view.findViewById<TextView>(R.id.tv_finish)?.setOnClickListener {
                    // confirmSelection must run before dismiss so that the listener receives the
                    // date on the wheels.
                    datePicker?.confirmSelection()
                    datePicker?.dismiss()
                }
                view.findViewById<TextView>(R.id.iv_cancel)?.setOnClickListener { datePicker?.dismiss() }
                view.findViewById<TextView>(R.id.tvTitle)?.text =
                    this@ProfileActivity.getString(R.string.user_birthday)
            }
            .setContentTextSize(24)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(getString(R.string.birthday_activity_year),
                getString(R.string.birthday_activity_month),
                getString(R.string.birthday_activity_day),
                getString(R.string.hour),
                getString(R.string.minute),
                getString(R.string.second))
            .setLineSpacingMultiplier(3f)
            .setItemVisibleCount(3)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .setCenterLabel(true)
            .setBgColor(Color.TRANSPARENT)
            .setItemHeight(resources.getDimensionPixelSize(R.dimen.dp_32))
            .setDividerColor(getColor(R.color.transparent))
            .setTextColorCenter(getColor(R.color.dominant_color))
            .build()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request 1000 is handled, and a missing nickname extra is
        // ignored.
        if (1000 == requestCode && RESULT_OK == resultCode) {
            val nickname = data?.getStringExtra(ACTIVITY_PARAMS_NICKNAME)
            nickname?.let { viewModel?.setNickname(it) }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}

/** Hands the wheels' date to the picker's listener. */
private fun DateWheelPicker.confirmSelection() = returnData()
