/*
 * Lets the user pick the time colour for a ZH photo dial. The style view model decodes the
 * background and text images and tints the text, and the colour list drives which tint is shown.
 * Saving hands the background, a cover built from the current preview and the colour to the
 * custom-dial view model, which returns the updated dial. The colour list is attached only after
 * the view model's init has had the chance to add the dial's own colour to it.
 */
package com.valrevo.device.dial.custom.zh.style

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceWatchDialCustomStyleBinding
import com.valrevo.device.dial.custom.my.style.WallpaperDialTextColorItemViewBinder
import com.valrevo.device.dial.custom.zh.DialCustomViewModel
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
import android.os.Parcelable

/**
 * 自定义表盘样式（ZH）：为裁剪好的背景选择时间文字颜色，保存后把更新的表盘数据以 "dial_custom" 返回。
 * 启动参数：dial_custom_bg_path（裁剪后的背景）、dial_custom_text_img（表盘文字图）、dial_custom（表盘数据）。
 */
@AndroidEntryPoint
@Route(path = "/device/watch/dial/custom/zh/style/activity")
class DialCustomStyleActivity : Hilt_DialCustomStyleActivity<DialCustomStyleViewModel, ActivityDeviceWatchDialCustomStyleBinding>() {

    /**
     * Set in initData. save reads it, so it must be set before a save can run.
     */
    private lateinit var dial: GetDialWallpaperData

    private val adapter = MultiTypeAdapter()
    private val colorBinder = WallpaperDialTextColorItemViewBinder()

    override fun inflateBinding(): ActivityDeviceWatchDialCustomStyleBinding {
        return ActivityDeviceWatchDialCustomStyleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.lt_set_style)
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarRightTitle(R.string.save)
        // Debounced so that quick repeated taps do not start several saves.
        viewBinding.toolbar.getTvToolbarRight()?.setDebouncedClickListener { save() }

        viewBinding.rvColors.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val offset = resources.getDimensionPixelOffset(R.dimen.dp_20)
        viewBinding.rvColors.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = offset
                outRect.top = offset
            }
        })
        // The clicked item is the colour string itself. Its index becomes the highlighted
        // position, the whole list is redrawn to move the highlight, and the view model re-tints
        // the text.
        colorBinder.setOnItemClickListener(OnItemClickListener { color ->
            colorBinder.selectedPosition = adapter.items.indexOf(color)
            adapter.notifyDataSetChanged()
            viewModel?.selectColor(color)
        })
        adapter.register(String::class.java, colorBinder)
        viewBinding.rvColors.adapter = adapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // All three extras are required.
        dial = intent.getParcelableExtra("dial_custom")!!
        val bgPath = intent.getStringExtra("dial_custom_bg_path")!!
        val textPath = intent.getStringExtra("dial_custom_text_img")!!
        // Without a view model nothing is observed and the colour list stays empty.
        val vm = viewModel ?: return
        vm.bgLiveData.observe(this) { viewBinding.ivWallpaper.setImageBitmap(it) }
        vm.textLiveData.observe(this) { viewBinding.ivText.setImageBitmap(it) }
        // init runs before the list is attached because it may insert the dial's own colour at the
        // front of vm.colors.
        vm.init(bgPath, textPath, dial.color)
        adapter.items = vm.colors
        // Matching ignores case, so a dial colour of #ff3b30 selects #FF3B30 at index 2. With no
        // dial colour the view model's colour is looked up, and a miss (-1) falls back to index 0.
        colorBinder.selectedPosition = vm.colors.indexOfFirst { it.equals(dial.color ?: vm.color, true) }.coerceAtLeast(0)
        adapter.notifyDataSetChanged()
    }

    /**
     * The custom-dial view model stores the background and cover and uploads them (or keeps them
     * locally for a visitor); the dial it returns carries the new colour and images.
     */
    private fun save() {
        val vm = viewModel ?: return
        // Nothing is saved until the background has finished decoding.
        val background = vm.background ?: return
        val customViewModel = provideViewModel(DialCustomViewModel::class.java)
        customViewModel.dial = dial
        customViewModel.bgBitmap = background
        // The background with the currently tinted text drawn over it. It is null only without a
        // background, which the return above already rules out.
        customViewModel.coverBitmap = vm.buildCover()
        customViewModel.color = vm.color
        customViewModel.save({ data ->
            setResult(RESULT_OK, Intent().putExtra("dial_custom", data as Parcelable?))
            finish()
        }, {
            // The save failure was already shown; the screen stays for another try.
        })
    }
}
