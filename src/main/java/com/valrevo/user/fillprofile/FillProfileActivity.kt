/*
 * Collects gender, birthday, height, weight and nickname for a new profile before sending the user
 * on to the bind entry screen. Each row opens a picker whose confirm writes into the view model,
 * and the view model's profileLiveData, observed in initData, feeds refreshProfileViews to redraw
 * the labels. The unit is taken from profile.unit, or getDefaultSize when none is saved. 0 selects
 * metric and anything else imperial, where height is kept as total inches. The Next button stays
 * disabled until every field is filled and the nickname is valid.
 */
package com.valrevo.user.fillprofile

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityUserFillProfileBinding
import com.valrevo.frame.dialog.GenderDialog
import com.valrevo.frame.dialog.HeightDialog
import com.valrevo.frame.dialog.ImperialHeightDialog
import com.valrevo.frame.dialog.WeightDialog
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.user.bean.FillProfile
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import pickerbuilder.DatePickerBuilder
import pickerview.DatePickerView
import java.util.Calendar
import java.util.Date
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import logging.Logger
import app.prompt.getDefaultSize
import date.DateUtils
import app.ui.ext.getByteLength

/**
 * 填写基础信息页。
 * 包含：性别、生日、身高（cm/英寸）、体重（kg/lb）、昵称；保存后跳转绑定页。
 */
@AndroidEntryPoint
@Route(path = "/user/fill/profile/activity")
class FillProfileActivity : Hilt_FillProfileActivity<FillProfileViewModel, ActivityUserFillProfileBinding>() {

    /**
     * Offers whole centimetres from 30 to 235 and starts at 170 when no height is saved. The
     * confirmed value is stored as its integer string, such as "172".
     */
    private fun showCmHeightDialog(unit: Int) {
        val unitLabel = getString(R.string.unit_cm)
        val cmItems = (30..235).toList()

        HeightDialog.Companion.create()
            .setTitle(getString(R.string.user_height))
            .setValues(cmItems)
            .setHeightWithUnit(viewModel?.profile?.height?.toInt() ?: 170, unitLabel)
            .setConfirmListener { height ->
                viewModel?.setHeight(height.toString())
            }
            .show(supportFragmentManager)

    }

    // 英制身高以英寸保存，弹窗中按英尺 + 英寸显示
    private fun showImperialHeightDialog(unit: Int) {
        // With no saved height the default of 70 inches splits into 70 / 12 = 5 feet and 70 % 12 =
        // 10 inches. On confirm, 5 ft 10 in is joined back as 5 * 12 + 10 = 70.
        val currentInches = viewModel?.profile?.height?.toInt() ?: 70
        val initialFeet = currentInches / 12
        val initialInches = currentInches % 12

        ImperialHeightDialog.Companion.create()
            .setDialogTitle(getString(R.string.user_height))
            .setInitialHeight(initialFeet, initialInches)
            .setOnConfirmListener { feet, inches ->
                viewModel?.setHeight((feet * 12 + inches).toString())
            }
            .show(supportFragmentManager)

    }

    private fun showWeightDialog() {
        // Unit 0 offers 10 to 200 kg and starts at 65. Any other unit offers 22 to 441 lb and
        // starts at 143. A saved weight overrides either start value.
        val unit = viewModel?.profile?.unit ?: getDefaultSize()
        val unitLabel = getString(if (unit == 0) R.string.unit_kg else R.string.unit_pound)
        val items = mutableListOf<Int>()
        if (unit == 0) {
            for (i in 10..200) {
                items.add(i)
            }
        } else {
            for (i in 22..441) {
                items.add(i)
            }
        }

        WeightDialog.Companion.create()
            .setTitle(getString(R.string.user_weight))
            .setWeightWithUnit(viewModel?.profile?.weight?.toInt() ?: (if (unit == 0) 65 else 143), unitLabel)
            .setValues(items)
            .setConfirmListener { weight ->
                viewModel?.setWeight(weight.toString())
            }
            .show(supportFragmentManager)

    }

    /**
     * Builds the picker once and keeps it in datePicker. It allows dates from the first day of the
     * current month 100 years back up to today's date 16 years back. For example, in year Y the
     * range runs from Y-100 to Y-16, and the picker opens in June of Y-25.
     */
    private fun buildBirthdayPicker() {
        val now = Calendar.getInstance()
        val earliest = Calendar.getInstance().apply {
            set(Calendar.YEAR, now.get(Calendar.YEAR) - 100)
            set(Calendar.DAY_OF_MONTH, 1)
        }
        val latest = Calendar.getInstance().apply {
            set(Calendar.YEAR, get(Calendar.YEAR) - 16)
        }
        // This mutates now itself, so it must run after earliest has read the current year from
        // now.
        val defaultDate = now.apply {
            add(Calendar.YEAR, -25)
            set(Calendar.MONTH, Calendar.JUNE)
        }

        // setType shows only the year, month and day wheels, so the hour, minute and second labels
        // never appear. The custom layout callback wires the title and buttons, and
        // onBirthdayPicked receives the confirmed date.
        datePicker = DatePickerBuilder(this, this::onBirthdayPicked)
            .setDate(defaultDate)
            .setRangeDate(earliest, latest)
            .setLayoutRes(R.layout.dialog_custom_pickerdate) { view ->
                bindBirthdayPickerView(
                    view = view
                )
            }
            .setContentTextSize(24)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel(
                getString(R.string.birthday_activity_year),
                getString(R.string.birthday_activity_month),
                getString(R.string.birthday_activity_day),
                getString(R.string.hour),
                getString(R.string.minute),
                getString(R.string.second)
            )
            .setLineSpacingMultiplier(3f)
            .setItemVisibleCount(3)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .setCenterLabel(true)
            .setDividerColor(Color.TRANSPARENT)
            .setItemHeight(resources.getDimensionPixelSize(R.dimen.dp_32))
            .setBgColor(getColor(R.color.transparent))
            .setTextColorCenter(getColor(R.color.dominant_color))
            .build()

    }

    /**
     * Lookups use safe calls, so a layout without one of these views simply skips that binding.
     */
    private fun bindBirthdayPickerView(view: View) {
        val tvFinish = view.findViewById<TextView>(R.id.tv_finish)
        val ivCancel = view.findViewById<TextView>(R.id.iv_cancel)
        view.findViewById<TextView>(R.id.tvTitle)?.text = getString(R.string.user_birthday)
        tvFinish?.setOnClickListener { onBirthdayPickerConfirm(view = it) }
        ivCancel?.setOnClickListener { onBirthdayPickerCancel(view = it) }
    }

    /**
     * returnData delivers the current wheel selection to onBirthdayPicked, so it has to run before
     * dismiss.
     */
    private fun onBirthdayPickerConfirm(view: View) {
        datePicker?.returnData()
        datePicker?.dismiss()
    }

    private fun onBirthdayPickerCancel(view: View) {
        datePicker?.dismiss()
    }

    /**
     * A date that fails isValidBirthday only shows a toast, and the profile keeps its previous
     * birthday.
     */
    private fun onBirthdayPicked(date: Date, view: View) {
        val birthday = DateUtils.formatDate(date)
        if (DateUtils.isValidBirthday(birthday)) {
            viewModel?.setBirthday(birthday)
        } else {
            showToastRes(R.string.birthday_activity_brithday_error)
        }
    }

    /**
     * Mirrors the nickname field on every edit so refreshProfileViews can judge the Next button
     * without reading the view.
     */
    private var nickname: String = ""

    override fun initView() {
        setStatusBarColor(R.color.main_background)
        viewBinding.llGender.setDebouncedClickListener { onGenderClick() }
        viewBinding.llBirthday.setDebouncedClickListener { onBirthdayClick() }
        viewBinding.llHeight.setDebouncedClickListener { onHeightClick() }
        viewBinding.llWeight.setDebouncedClickListener { showWeightDialog() }

        viewBinding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Re-runs the refresh with the current profile, so the button reacts to typing even
            // when the LiveData does not change.
            override fun afterTextChanged(s: Editable?) {
                nickname = s.toString()
                refreshProfileViews(viewModel?.profile)
            }
        })
        // Offline taps stop with a toast. Otherwise the nickname is pushed to the view model
        // before saving, and a failed save leaves the user on this screen.
        viewBinding.tvNext.setDebouncedClickListener {
            if (!NetworkUtils.isConnected()) {
                showToastRes(R.string.toast_network_error)
                return@setDebouncedClickListener
            }
            viewModel?.setNickname(viewBinding.etNickname.text.toString())
            viewModel?.saveProfile saved@{ if (!it) return@saved
                // On success the route clears the task, so back cannot return here, and finish
                // closes this instance as well.
                ARouter.getInstance().build("/bind/entry/activity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
                finish()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.profileLiveData?.observe(this, this::refreshProfileViews)
    }

    private fun onGenderClick() {
        GenderDialog.Companion.create()
            .setTitle(getString(R.string.user_gender))
            .setGender(viewModel?.profile?.gender ?: 0)
            .setOnSelected { gender ->
                viewModel?.setGender(gender)
            }
            .show(supportFragmentManager)
    }

    /**
     * The first tap builds the picker at its fixed default date. Later taps reset it to the saved
     * birthday, or to June 25 years ago when none is saved. A parse failure is logged and the
     * default is kept.
     */
    private fun onBirthdayClick() {
        if (datePicker == null) {
            buildBirthdayPicker()
        } else {
            val selected = Calendar.getInstance().apply { add(Calendar.YEAR, -25); set(Calendar.MONTH, Calendar.JUNE) }
            try {
                viewModel?.profile?.birthday?.also {
                    selected.time = DateUtils.parseDate(it)
                }
            } catch (e: Exception) {
                Logger.logError(e)
            }
            datePicker?.setDate(selected)
        }
        datePicker?.show()
    }

    // 单位 0 为公制（cm），否则为英制
    private fun onHeightClick() {
        // Falls back to getDefaultSize when the profile has no unit yet. Only 0 counts as metric.
        val unit = viewModel?.profile?.unit ?: getDefaultSize()
        if (unit == 0) {
            showCmHeightDialog(unit)
        } else {
            showImperialHeightDialog(unit)
        }
    }

    override fun inflateBinding(): ActivityUserFillProfileBinding = ActivityUserFillProfileBinding.inflate(layoutInflater)

    /**
     * enabled starts true. Any missing or empty field clears its label and turns it false. Gender
     * 0 shows the male text and icon, and any other value shows female.
     */
    private fun refreshProfileViews(profile: FillProfile?) {
        var enabled = true
        profile?.gender?.let {
            viewBinding.genderText.text = if (it == 0) getString(R.string.man) else getString(R.string.female)
            viewBinding.headImg.setImageResource(if (it == 0) R.drawable.svg_man_select else R.drawable.svg_woman_select)
        } ?: run {
            viewBinding.genderText.text = ""; enabled = false
        }

        profile?.birthday?.takeIf { it.isNotEmpty() }?.let {
            viewBinding.birthdayText.text = it
        } ?: run {
            viewBinding.birthdayText.text = ""; enabled = false
        }

        profile?.height?.takeIf { it.isNotEmpty() }?.let { h ->
            val text = if (profile.unit == 0) {
                String.format(getString(R.string.format_height0), h.toInt())
            } else {
                // Imperial height is stored in inches. For example, "70" is shown with 5 and 10
                // filled into the feet-and-inches format.
                String.format(getString(R.string.format_height1), h.toInt() / 12, h.toInt() % 12)
            }
            viewBinding.heightText.text = text
        } ?: run {
            viewBinding.heightText.text = ""; enabled = false
        }

        profile?.weight?.takeIf { it.isNotEmpty() }?.let { w ->
            val text = if (profile.unit == 0) {
                String.format(getString(R.string.format_weight0), w.toInt())
            } else {
                String.format(getString(R.string.format_weight1), w.toInt())
            }
            viewBinding.weightText.text = text
        } ?: run {
            viewBinding.weightText.text = ""; enabled = false
        }

        if (nickname.trim().isEmpty()) {
            enabled = false
        }

        // Length is counted in bytes rather than characters. Over 16 bytes disables Next and shows
        // the toast again on every refresh, including each keystroke, while the nickname stays too
        // long.
        if (nickname.getByteLength() > 16) {
            enabled = false
            showToastRes(R.string.nickname_too_length)
        }
        viewBinding.tvNext.isEnabled = enabled
    }

    /**
     * Stays null until the first birthday tap calls buildBirthdayPicker.
     */
    private var datePicker: DatePickerView? = null
}
