/*
 * Shows and edits the heart-rate monitoring settings held by HeartRateViewModel. The switches, the
 * interval picker and two seek bars write user changes into the view model, and initData's
 * observers push its values back into the same controls. Which sections are visible depends on
 * isOyDevice(), the monitoring switch and the alert value, and both updateControlsState and the
 * alert observer recompute this. Settings are saved through viewModel.save from the save button
 * and from every back action.
 */
package com.valrevo.device.heartrate

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.SeekBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceHeartRateBinding
import com.valrevo.mvvm.base.widget.HeartRateRangeView
import com.valrevo.widget.PickerIntervalDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.prompt.isOyDevice

@Route(path = "/device/heartrate/activity")
@AndroidEntryPoint
class HeartRateActivity : Hilt_HeartRateActivity<HeartRateViewModel, ActivityDeviceHeartRateBinding>() {

    override fun inflateBinding(): ActivityDeviceHeartRateBinding {
        return ActivityDeviceHeartRateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The toolbar back arrow goes through onBackPressed, so it also saves before leaving.
        viewBinding.toolbar.setBackAction { onBackPressed() }
        viewBinding.toolbar.setToolbarTitle(R.string.device_heartrate_monitor_title)
        // isPressed is true only for taps, so the observer setting isChecked at 126 does not loop
        // back into setHeartOn. Without isOyDevice() the change is saved at once; otherwise it
        // waits for the save button or back.
        viewBinding.enableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel?.setHeartOn(isChecked)
                if (!this.isOyDevice()) {
                    viewModel?.save {}
                }
            }
        }
        viewBinding.monitorIntervalText.setOnClickListener {
            // Falls back to 5 when no interval is loaded yet. The selection is cast to Int because
            // the offered list holds only Int values.
            val interval = viewModel?.intervalData?.value ?: 5
            val params = arrayListOf<Number>(5, 10, 20, 30)
            PickerIntervalDialog.newInstance()
                .setOnSelectedListener {
                    viewModel?.setInterval(it as Int)
                }
                .setTitle(getString(R.string.heart_rate_interval))
                .setSubfix(getString(R.string.unit_minute))
                .setRangeList(params)
                .setSelected(interval)
                .show(supportFragmentManager)
        }
        // Same isPressed guard as the monitoring switch, so observer updates are not written back.
        viewBinding.enableRemindSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel?.setAlertOn(isChecked)
            }
        }
        // Bar progress 0..120 maps to a max heart rate limit of 100..220
        viewBinding.barMaxHeartRate.max = 120
        viewBinding.barMaxHeartRate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // While dragging, only the label changes; the view model is written once in
            // onStopTrackingTouch. fromUser skips the progress set by the observer at 141, which
            // writes the label itself.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewBinding.maxLimitText.text = buildSizedText(
                        getString(R.string.device_max_heart_rate_limit),
                        String.format(getString(R.string.device_format_heart_rate), progress + 100)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Adds back the 100 offset, e.g. progress 45 stores a limit of 145.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel?.setMaxHeartRateLimit(seekBar.progress + 100)
            }
        })
        // Bar progress 0..30 maps to a min heart rate limit of 30..60
        viewBinding.barMinHeartRate.max = 30
        viewBinding.barMinHeartRate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    viewBinding.minLimitText.text = buildSizedText(
                        getString(R.string.device_min_heart_rate_limit),
                        String.format(getString(R.string.device_format_heart_rate), progress + 30)
                    )
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // Adds back the 30 offset, e.g. progress 12 stores a limit of 42.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel?.setMinHeartRateLimit(seekBar.progress + 30)
            }
        })
        viewBinding.heartRateRange.setItems(buildHeartRateRanges(18, 200))
        viewBinding.saveText.setDebouncedClickListener {
            // The callback's flag decides the exit: the screen closes only when it is true and
            // stays open otherwise.
            viewModel?.save {
                if (it) {
                    finish()
                }
            }
        }
        // Runs before any observer fires and uses only isOyDevice(); the heartOn observer
        // recomputes this once a value arrives.
        updateControlsState(this@HeartRateActivity.isOyDevice())
    }

    /**
     * Splits max minus min into five bands at 50, 60, 70, 80, 90 and 100 percent. For 18..200 the
     * range is 182, giving 91–109.2, 109.2–127.4, 127.4–145.6, 145.6–163.8 and 163.8–182. The
     * bounds come from the difference alone; minHeartRate is not added back.
     */
    fun buildHeartRateRanges(minHeartRate: Int, maxHeartRate: Int): ArrayList<HeartRateRangeView.ItemData> {
        val items = arrayListOf<HeartRateRangeView.ItemData>()
        val range = maxHeartRate - minHeartRate
        var povit = range * 60 / 100.0F
        items.add(
            HeartRateRangeView.ItemData(
                "热身", Color.parseColor("#73AAFF"), 0.1f, range * 50 / 100.0F, povit
            )
        )
        // povit is read as this band's start before also() replaces it with this band's end, so
        // consecutive bands share a bound.
        items.add(HeartRateRangeView.ItemData("燃脂", Color.parseColor("#10FF88"), 0.1f, povit, (range * 70 / 100.0F).also { povit = it }))
        items.add(HeartRateRangeView.ItemData("有氧", Color.parseColor("#FFF155"), 0.1f, povit, (range * 80 / 100.0F).also { povit = it }))
        items.add(HeartRateRangeView.ItemData("无氧", Color.parseColor("#FE9D64"), 0.1f, povit, (range * 90 / 100.0F).also { povit = it }))
        items.add(HeartRateRangeView.ItemData("极限", Color.parseColor("#FF5151"), 0.1f, povit, range * 100 / 100.0F))
        return items
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.heartOnData?.observe(this) {
            viewBinding.enableSwitch.isChecked = it
            // The dependent controls show only when monitoring is on and isOyDevice() holds.
            updateControlsState(it && this.isOyDevice())
        }
        viewModel?.intervalData?.observe(this) {
            viewBinding.monitorIntervalText.text = String.format(getString(R.string.device_format_heart_rate_monitor_interval), it)
        }
        viewModel?.alertOnData?.observe(this) {
            viewBinding.enableRemindSwitch.isChecked = it
            // Reads the switch state rather than heartOnData, so it relies on the switch already
            // matching the view model.
            val isSubArgsEnable = viewBinding.enableSwitch.isChecked && it && this.isOyDevice()
            setSectionsEnabled(isSubArgsEnable)
        }
        viewModel?.maxHeartRateData?.observe(this) {
            viewBinding.maxHeartRateText.text = String.format(getString(R.string.device_format_max_heart_rate), it)
        }
        viewModel?.maxHeartRateLimitData?.observe(this) {
            // Reverses the +100 mapping, e.g. 145 gives progress 45. ProgressBar clamps values
            // outside 0..120.
            viewBinding.barMaxHeartRate.progress = it - 100
            viewBinding.maxLimitText.text = buildSizedText(
                getString(R.string.device_max_heart_rate_limit),
                String.format(getString(R.string.device_format_heart_rate), it)
            )
        }
        viewModel?.minHeartRateLimitData?.observe(this) {
            viewBinding.barMinHeartRate.progress = it - 30
            viewBinding.minLimitText.text = buildSizedText(
                getString(R.string.device_min_heart_rate_limit),
                String.format(getString(R.string.device_format_heart_rate), it)
            )
        }
    }

    /**
     * Toggles visibility, not the enabled state, of both limit sections and their divider.
     */
    fun setSectionsEnabled(enabled: Boolean) {
        for (it in arrayOf(viewBinding.maxHeartRateLayout, viewBinding.minHeartRateLayout, viewBinding.divider2)) {
            it.setVisibleOrGone(enabled)
        }
    }

    /**
     * Puts the subtitle on a second line at 80% size. For a 3-character title and the subtitle
     * "145", the span covers indices 4 to 7.
     */
    fun buildSizedText(titleText: String, subTitleText: String): SpannableString {
        val titleSize = titleText.length
        val titleAndSubTitleSize = titleSize + 1 + subTitleText.length
        val text = "$titleText\n$subTitleText"
        return SpannableString(text).apply {
            setSpan(RelativeSizeSpan(0.8F), titleSize + 1, titleAndSubTitleSize, 0)
        }
    }

    fun updateControlsState(show: Boolean) {
        for (it in arrayOf<View>(viewBinding.monitorIntervalText, viewBinding.divider1, viewBinding.enableRemindLayout, viewBinding.remindTipsText)) {
            it.setVisibleOrGone(show)
        }
        var isSubArgsEnable = false
        // The limit sections appear only when the controls are shown and alertOnData is true; a
        // null alert value counts as off.
        if (show) {
            isSubArgsEnable = viewModel?.alertOnData?.value == true
        }
        setSectionsEnabled(isSubArgsEnable)
    }

    override fun onBackPressed() {
        // Leaves after save calls back and ignores its result flag, unlike the save button, which
        // closes only on success.
        viewModel?.save {
            super.onBackPressed()
        }
    }

}
