/*
 * Lets the user style a custom watch dial over a chosen wallpaper and save it. initData reads the
 * wallpaper path and the dial from the intent, resets the dial's style fields and hands the dial
 * to WallpaperDialViewModel. initView then wires the time-position radios, the top and bottom
 * on/off switches, the two metric radio groups and the colour row, each of which updates both the
 * preview views and the view model. The two metric groups filter each other so the top and bottom
 * slots avoid showing the same metric while both are on. Save renders the preview view to a
 * bitmap, passes it to saveDial with the wallpaper file and, on success, returns the saved dial as
 * the activity result.
 */
package com.valrevo.device.dial.custom.my.style

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helper.BitmapUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityMyDialCustomStyleBinding
import com.valrevo.device.dial.custom.my.WallpaperDialViewModel
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import dagger.hilt.android.AndroidEntryPoint
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import java.io.File
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.loadImageUrl
import android.os.Parcelable

@Route(path = "/device/watch/dial/custom/my/style/activity")
@AndroidEntryPoint
class WallpaperDialStyleActivity : Hilt_WallpaperDialStyleActivity<WallpaperDialViewModel, ActivityMyDialCustomStyleBinding>() {
    /**
     * Colour row adapter; it gets its binder and items in initView.
     */
    private val adapter = MultiTypeAdapter()

    //预览图绝对路径
    private lateinit var customDialBgPath: String
    private lateinit var dial: GetLctDialWallpaperData

    /**
     * Colour hex strings for the colour row, replaced by the dial's colorList_2 in initData and
     * used to map a clicked hex back to its position.
     */
    private var colorList: List<String> = mutableListOf()
    /**
     * -1 is the Android colour int for opaque white (0xFFFFFFFF), so until a colour is clicked the
     * previews are tinted white, matching the "#FFFFFF" put on the dial in initData.
     */
    private var selectedColor: Int = -1

    override fun initData(savedInstanceState: Bundle?) {
        // Both extras are required; `!!` throws NullPointerException when the caller leaves either
        // out.
        customDialBgPath = intent.getStringExtra("dial_custom_bg_path")!!
        dial = intent.getParcelableExtra<GetLctDialWallpaperData>(
            "dial_custom"
        )!!

        // Resets the style whatever the dial arrived with: time at top (0), white, both extra
        // slots off, so the view model starts from a known style before any control changes it.
        dial.timePlace = 0
        dial.color = "#FFFFFF"

        dial.topOn = 0
        dial.bottomOn = 0

        viewModel?.setDialData(dial)

        colorList = dial.colorList_2

        viewBinding.ivWallpaper.loadImageUrl(customDialBgPath)
    }

    override fun inflateBinding(): ActivityMyDialCustomStyleBinding {
        return ActivityMyDialCustomStyleBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarRightTitle(R.string.save)

        viewBinding.toolbar.getTvToolbarRight()?.let { tv ->
            // 调整右侧按钮的右边距
            val lp = tv.layoutParams
            // Only FrameLayout params get the margin; reassigning layoutParams makes the view lay
            // out again with it.
            if (lp is FrameLayout.LayoutParams) {
                lp.rightMargin = resources.getDimensionPixelOffset(R.dimen.dp_24)
            }
            tv.layoutParams = lp
        }

        viewBinding.rgTimeStyle.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Bottom option: drops the top constraint and pins ivTime's bottom to the
                // wallpaper's bottom; reassigning layoutParams below applies it. Place 1 means
                // bottom and 0 means top, the same 0 that initData sets.
                R.id.rb_dial_time_sytle_bottom -> {
                    val layoutParams = viewBinding.ivTime.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.apply {
                            topToTop = ConstraintLayout.LayoutParams.UNSET
                            bottomToBottom = R.id.iv_wallpaper
                        }
                    }
                    viewBinding.ivTime.layoutParams = layoutParams

                    viewModel?.setTimePlace2(1)
                }

                R.id.rb_dial_time_sytle_top -> {
                    val layoutParams = viewBinding.ivTime.layoutParams
                    if (layoutParams is ConstraintLayout.LayoutParams) {
                        layoutParams.apply {
                            topToTop = R.id.iv_wallpaper
                            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                        }
                    }
                    viewBinding.ivTime.layoutParams = layoutParams

                    viewModel?.setTimePlace2(0)
                }
            }
        }

        viewBinding.switchTimeTop.setOnCheckedChangeListener { _, isChecked ->
            // 更新 top content 可见性与业务状态
            viewBinding.ivTimeTopContent.setVisibleOrGone(isChecked)
            viewModel?.setTopOn2(isChecked)

            // 切换 top 的 radio group 启用状态
            setRadioGroupEnabled(viewBinding.rgDialTimeTopContent, isChecked)

            // 打开 top 时按已保存的内容选中对应项（默认步数）；并在 top 中禁用 bottom 已选的指标
            if (isChecked) {
                // Saved top content 1, 2 or 3 selects date, sleep or heart rate; anything else,
                // null included, selects step. check() fires the top group listener, which sets
                // the image, tint and view model content and re-filters the bottom group if that
                // side is on.
                val answerId = when (viewModel?.getDialData()?.topContent) {
                    1 -> R.id.rb_dial_time_top_date
                    2 -> R.id.rb_dial_time_top_sleep
                    3 -> R.id.rb_dial_time_top_heartrate
                    else -> R.id.rb_dial_time_top_step
                }
                viewBinding.rgDialTimeTopContent.check(answerId)

                //防止顶部和底部使用相同的指标
                val tag = findViewById<RadioButton>(
                    viewBinding.rgDialTimeBottomContent.checkedRadioButtonId
                )?.tag

                // Example: the bottom group has heart rate checked and the saved top content is 3,
                // so top heart rate is checked above; if its tag equals the bottom one's, it is
                // disabled here and the top selection moves to the first enabled button.
                updateRadioEnabled(
                    tag,
                    viewBinding.rgDialTimeTopContent
                )

            } else {
                // clearCheck fires the group listener with -1, which removes the image and sets
                // the content to null.
                viewBinding.rgDialTimeTopContent.clearCheck()
            }
        }

        viewBinding.switchTimeBottom.setOnCheckedChangeListener { _, isChecked ->
            viewBinding.ivTimeBottomContent.setVisibleOrGone(isChecked)
            viewModel?.setBottomOn2(isChecked)

            setRadioGroupEnabled(viewBinding.rgDialTimeBottomContent, isChecked)

            if (isChecked) {
                // 将已选 top radio 的 tag 同步到 bottom（禁用），并确保有选中项
                val answerId = when (viewModel?.getDialData()?.bottomContent) {
                    1 -> R.id.rb_dial_time_bottom_date
                    2 -> R.id.rb_dial_time_bottom_sleep
                    3 ->  R.id.rb_dial_time_bottom_heartrate
                    4 -> R.id.rb_dial_time_bottom_step
                    else -> R.id.rb_dial_time_bottom_heartrate
                }
                viewBinding.rgDialTimeBottomContent.check(answerId)

                //防止顶部和底部使用相同的指标
                val tag = findViewById<RadioButton>(
                    viewBinding.rgDialTimeTopContent.checkedRadioButtonId
                )?.tag

                updateRadioEnabled(
                    tag,
                    viewBinding.rgDialTimeBottomContent
                )
            } else {
                viewBinding.rgDialTimeBottomContent.clearCheck()
            }
        }

        viewBinding.rgDialTimeTopContent.setOnCheckedChangeListener { _, checkedId ->
            val src: Int
            val type: Int?
            when (checkedId) {
                R.id.rb_dial_time_top_heartrate -> {
                    src = R.mipmap.dial_content_heartrate_template
                    type = 3
                }

                R.id.rb_dial_time_top_sleep -> {
                    src = R.mipmap.dial_content_sleep_template
                    type = 2
                }

                R.id.rb_dial_time_top_date -> {
                    src = R.mipmap.dial_content_date_template
                    type = 1
                }

                R.id.rb_dial_time_top_step -> {
                    src = R.mipmap.dial_content_step_template
                    type = 4
                }

                else -> {
                    // Reached with -1 after clearCheck: setImageResource(0) leaves the view with
                    // no image, so tinting skips it.
                    src = 0
                    type = null
                }
            }
            viewBinding.ivTimeTopContent.setImageResource(src)
            // Tint again after each change because setImageResource loads the untinted template.
            tintPreviewImages()
            viewModel?.setTopContent2(type)

            //防止顶部和底部使用相同的指标
            if (viewBinding.switchTimeBottom.isChecked) {
                // For checkedId -1 findViewById returns null, so the null tag re-enables every
                // bottom button whose tag is non-null.
                val tag = findViewById<RadioButton>(checkedId)?.tag
                updateRadioEnabled(
                    tag,
                    viewBinding.rgDialTimeBottomContent
                )
            }else{
                // With the other side off, no metric is excluded, so all buttons in this group are
                // enabled again while this side is on.
                setRadioGroupEnabled(viewBinding.rgDialTimeTopContent, viewBinding.switchTimeTop.isChecked)
            }
        }

        // Mirrors the top listener with the groups swapped and the same content codes.
        viewBinding.rgDialTimeBottomContent.setOnCheckedChangeListener { _, checkedId ->
            val src: Int
            val type: Int?
            when (checkedId) {
                R.id.rb_dial_time_bottom_heartrate -> {
                    src = R.mipmap.dial_content_heartrate_template
                    type = 3
                }

                R.id.rb_dial_time_bottom_sleep -> {
                    src = R.mipmap.dial_content_sleep_template
                    type = 2
                }

                R.id.rb_dial_time_bottom_date -> {
                    src = R.mipmap.dial_content_date_template
                    type = 1
                }

                R.id.rb_dial_time_bottom_step -> {
                    src = R.mipmap.dial_content_step_template
                    type = 4
                }

                else -> {
                    src = 0
                    type = null
                }
            }
            viewBinding.ivTimeBottomContent.setImageResource(src)
            tintPreviewImages()
            viewModel?.setBottomContent2(type)

            //防止顶部和底部使用相同的指标
            if (viewBinding.switchTimeTop.isChecked) {
                val tag =
                    findViewById<RadioButton>(checkedId)?.tag
                updateRadioEnabled(
                    tag,
                    viewBinding.rgDialTimeTopContent
                )
            }else{
                // With the top side off, every bottom button is re-enabled while the bottom side
                // is on.
                setRadioGroupEnabled(viewBinding.rgDialTimeBottomContent, viewBinding.switchTimeBottom.isChecked)
            }
        }

        viewBinding.rvColors.layoutManager = LinearLayoutManager(
            this@WallpaperDialStyleActivity,
            RecyclerView.HORIZONTAL,
            false
        )
        viewBinding.rvColors.adapter = adapter


        val offset = resources.getDimensionPixelOffset(R.dimen.dp_20)
        val valueL = resources.getDimensionPixelOffset(R.dimen.dp_25)
        // First item gets dp_25 on its left; every item gets dp_20 on its right and top.
        viewBinding.rvColors.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val position = parent.getChildLayoutPosition(view)
                if (position == 0) {
                    outRect.left = valueL
                }
                outRect.right = offset
                outRect.top = offset
            }
        })

        val binder =
            WallpaperDialTextColorItemViewBinder()
        binder.setOnItemClickListener(object : ItemClickListener<String> {
            override fun onItemClick(colorHex: String) {
                //记录下选中的位置
                binder.selectedPosition = colorList.indexOf(colorHex)
                adapter.notifyDataSetChanged()

                // Color.parseColor throws IllegalArgumentException for a string it can't parse;
                // selectedColor must be set before the tint below uses it.
                selectedColor = Color.parseColor(colorHex)

                // Writes the hex straight onto the view model's dial object, which saveDial later
                // works from.
                viewModel?.getDialData()?.color = colorHex
                tintPreviewImages()
            }
        })

        adapter.register(String::class.java, binder)
        // The adapter takes the list colorList holds at this moment.
        adapter.items = colorList
        adapter.notifyDataSetChanged()

        viewBinding.toolbar.getTvToolbarRight()?.let { tv ->
            tv.setDebouncedClickListener {

                // Renders the preview view into its drawing cache; that bitmap is the preview
                // image passed to saveDial.
                viewBinding.previewView.buildDrawingCache(true)
                viewBinding.previewView.buildDrawingCache()
                val bitmap = viewBinding.previewView.drawingCache
                viewBinding.previewView.isDrawingCacheEnabled = false

                // this screen's view model: the one its dial and the changes above were set on
                val viewModel = this@WallpaperDialStyleActivity.viewModel ?: return@setDebouncedClickListener
                // On success the saved dial goes back under the same "dial_custom" key the screen
                // was opened with; on error the screen stays open.
                viewModel.saveDial(File(customDialBgPath), bitmap,
                    onSuccess = { data ->
                        val intent = Intent()
                        intent.putExtra("dial_custom", data as Parcelable)
                        setResult(RESULT_OK, intent)
                        finish()
                    },
                    onError = {
                        //失败不用处理
                    })
            }
        }

        //默认禁用顶部和底部的指标设置
        setRadioGroupEnabled(viewBinding.rgDialTimeTopContent, false)
        // Both metric groups start disabled; only their switches enable them.
        setRadioGroupEnabled(viewBinding.rgDialTimeBottomContent, false)
    }

    /**
     * 为 RadioGroup 的所有直接子 RadioButton 设置启用/禁用状态。
     */
    private fun setRadioGroupEnabled(group: RadioGroup, enabled: Boolean) {
        // Only direct children are touched; buttons nested deeper keep their state.
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RadioButton) {
                child.isEnabled = enabled
            }
        }
    }

    /**
     * Tints whatever bitmap each view shows now with selectedColor; a view with no image or a
     * non-bitmap drawable is left as it is.
     */
    private fun tintPreviewImages() {
        // 对预览中的静态图做 tint（TIME / top / bottom）
        (viewBinding.ivTime.drawable as? BitmapDrawable)?.let {
            val tinted = BitmapUtils.tintBitmap(it.bitmap, selectedColor)
            viewBinding.ivTime.setImageBitmap(tinted)
        }
        (viewBinding.ivTimeTopContent.drawable as? BitmapDrawable)?.let {
            val tinted = BitmapUtils.tintBitmap(it.bitmap, selectedColor)
            viewBinding.ivTimeTopContent.setImageBitmap(tinted)
        }
        (viewBinding.ivTimeBottomContent.drawable as? BitmapDrawable)?.let {
            val tinted = BitmapUtils.tintBitmap(it.bitmap, selectedColor)
            viewBinding.ivTimeBottomContent.setImageBitmap(tinted)
        }
    }

    /**
     * Enables each button whose tag differs from tag and disables those equal to it. If the
     * checked button ends up disabled, the first enabled, unchecked button in child order is
     * checked, which fires the group's listener; with no such button the selection stays on the
     * disabled one.
     */
    private fun updateRadioEnabled(
        tag: Any?,
        group: RadioGroup
    ) {
        var needCheck = false
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is RadioButton) {
                child.isEnabled = child.tag != tag
                if (child.isChecked && !child.isEnabled && child.tag == tag) {
                    needCheck = true
                }
            }
        }
        if (needCheck) {
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child is RadioButton) {
                    if (child.isEnabled && !child.isChecked) {
                        child.isChecked = true
                        break
                    }
                }
            }
        }
    }
}
