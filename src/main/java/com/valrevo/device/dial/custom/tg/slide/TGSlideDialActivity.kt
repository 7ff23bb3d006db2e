/*
 * Screen for customizing a slide-style watch dial, where the user picks a time style, a text color
 * and background images, then downloads the base dial resource and syncs the result to the watch.
 * initView builds three horizontal lists and the buttons, then asks for storage permission; init,
 * which reads the launch extra and seeds the view model, runs only after that permission is
 * granted. From then on the view model's LiveData drives every UI change through the observers set
 * in initData. Adding an image chains a picker result into a UCrop result, and the two steps share
 * the cropFile field. While the view model reports a sync in progress, selection changes, deletes
 * and back navigation are refused with a toast.
 */
package com.valrevo.device.dial.custom.tg.slide

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceWatchDialSlideBinding
import com.valrevo.device.dial.custom.StoragePermissionsLauncher
import com.valrevo.device.dial.custom.tg.DialImageViewBinder
import com.valrevo.device.dial.custom.tg.bean.DialImage
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.TGDialCustomStyleV2Item
import com.valrevo.device.dial.custom.tg.v2.TGDialTextColorItemV2ViewBinder
import com.valrevo.device.dial.custom.tg.v2.TGDialTimeStyleItemV2ViewBinder
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import com.valrevo.mvvm.base.BaseActivity
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.loadImageUrl
import app.helper.BitmapUtils

@Route(path = "/device/watch/dial/custom/slide/activity")
@AndroidEntryPoint
class TGSlideDialActivity : Hilt_TGSlideDialActivity<TGSlideDialViewModel, ActivityDeviceWatchDialSlideBinding>(),
    StoragePermissionsLauncher {
    /**
     * Both result launchers are registered in this early hook because registerForActivityResult
     * must be called before the activity reaches STARTED. They cannot be created lazily when an
     * image is first needed.
     */
    override fun onPreCreate() {
        super.onPreCreate()
        pickContactLauncher = registerPickLauncher()
        cropImageLauncher = registerCropLauncher()
    }

    private lateinit var pickContactLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropImageLauncher: ActivityResultLauncher<Intent>
    /**
     * Target file for the current crop. cropImage sets it, handleCropResult reads it, and the
     * addImage callback deletes the file and clears the field. A second crop started before the
     * first one finishes would replace this reference.
     */
    private var cropFile: File? = null
    private val timeStyleList = mutableListOf<TGDialCustomStyleV2Item>()
    /**
     * The adapter holds this same list instance, so onTimeStylesLoaded refills it in place and
     * notifies. Assigning a new list would leave the adapter showing stale data.
     */
    private val timeStyleAdapter = MultiTypeAdapter(timeStyleList)
    private val timeColorList = mutableListOf<String>()
    private val timeColorAdapter = MultiTypeAdapter(timeColorList)

    private lateinit var timeColorBinder: TGDialTextColorItemV2ViewBinder
    private val dialImageList = mutableListOf<DialImage>()
    private lateinit var dailImageAdapter: MultiTypeAdapter

    /**
     * Registered in a property initializer for the same reason as the launchers in onPreCreate:
     * registration must happen before the activity starts.
     */
    private val storagePermissionsLauncher = registerPermissionLauncher(this)

    override fun getPermissionLauncher() = storagePermissionsLauncher

    /**
     * The callback handed to the permission flow. If permission is never granted, init never runs,
     * and the view model is not seeded and the title is not set.
     */
    private val permissionsGranted: () -> Unit = { init() }

    override fun onPermissionsGranted() = permissionsGranted

    override fun inflateBinding(): ActivityDeviceWatchDialSlideBinding =
        ActivityDeviceWatchDialSlideBinding.inflate(layoutInflater)

    /** 初始化页面 */
    override fun initView() {
        viewBinding.toolbar.setBackAction { onBackClick(it) }
        setupTimeStyleView()
        setupTimeColorView()
        setupDialImageList()

        viewBinding.tvDownload.setDebouncedClickListener { startDownload() }
        viewBinding.tvApply.setDebouncedClickListener { syncDial() }
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener { startDownload() }

        // Starts the permission flow that ends in permissionsGranted, and through it in init.
        requestStoragePermissions(this)
    }

    /** 初始化数据 */
    private fun init() {
        // The activity must be launched with a parcelable "dial_custom" extra; without it the
        // non-null assertion throws and the screen crashes.
        val dialCustom: GetTGDialWallpaperData =
            intent.getParcelableExtra("dial_custom")!!
        viewModel?.initItems(dialCustom)
        viewBinding.toolbar.setToolbarTitle(dialCustom.watchName)
        // Sets the first button state. If hasDialZip is true, the download button and progress bar
        // are hidden and apply is shown; otherwise download is offered.
        updateActionButtons(viewModel!!.hasDialZip())
    }

    /** 页面观察变更 */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.coverPath?.observe(this) { onWallpaperUrlChanged(it) }
        viewModel?.messageEvent?.observe(this) { onLoadStateChanged(it) }
        viewModel?.styleItems?.observe(this) { onTimeStylesLoaded(it) }
        viewModel?.imagePathsLiveData?.observe(this) { onDialImagesLoaded(it) }
        viewModel?.colorList?.observe(this) { onTimeColorsLoaded(it) }
        viewModel?.downloadProgress?.observe(this) { onDownloadProgress(it) }
        viewModel?.baseDialReady?.observe(this) { onDownloadStateChanged(it) }
        viewModel?.syncProgress?.observe(this) { onSyncProgress(it) }
        viewModel?.syncResult?.observe(this) { onSyncCompleted(it) }
    }

    private fun setupTimeColorView() {
        viewBinding.rvTimeColor.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTimeColor.adapter = timeColorAdapter
        // Spacing for the color list: the first item gets dp_25 on the left, and every item gets
        // dp_20 on the right and the top.
        val leftOffsetPx = resources.getDimensionPixelOffset(R.dimen.dp_20)
        val firstLeftOffsetPx = resources.getDimensionPixelOffset(R.dimen.dp_25)
        viewBinding.rvTimeColor.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildLayoutPosition(view)
                if (pos == 0) {
                    outRect.left = firstLeftOffsetPx
                }
                outRect.right = leftOffsetPx
                outRect.top = leftOffsetPx
            }
        })

        timeColorBinder = TGDialTextColorItemV2ViewBinder()
        timeColorBinder.setOnItemClickListener {
            if (viewModel!!.isSyncing()) {
                showToastRes(R.string.device_is_busy_toast); return@setOnItemClickListener
            }
            // The old index is captured before the new one is set so that both rows are rebound.
            // For example, if index 2 is checked and the color at 4 is tapped, the checked index
            // becomes 4 and rows 2 and 4 are notified. Because indexOf is used, a duplicated color
            // always resolves to its first position.
            val index = timeColorBinder.getCheckedIndex()
            timeColorBinder.setCheckedIndex(timeColorList.indexOf(it))
            timeColorAdapter.notifyItemChanged(index)
            timeColorAdapter.notifyItemChanged(timeColorBinder.getCheckedIndex())
            viewModel?.setColorHex(it)
        }
        timeColorAdapter.register(String::class.java, timeColorBinder)
    }

    private fun setupTimeStyleView() {
        viewBinding.rvTimeStyle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvTimeStyle.adapter = timeStyleAdapter
        val leftOffsetPx = resources.getDimensionPixelOffset(R.dimen.dp_20)
        viewBinding.rvTimeStyle.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val pos = parent.getChildLayoutPosition(view)
                if (pos == 0) {
                    outRect.left = leftOffsetPx
                }
                outRect.right = leftOffsetPx
            }
        })
        // Keeps a single selection by unchecking the previous item before checking the tapped one.
        // Tapping the item that is already checked unchecks and rechecks it, so that same row is
        // notified twice.
        timeStyleAdapter.register(TGDialCustomStyleV2Item::class.java, TGDialTimeStyleItemV2ViewBinder {
            if (viewModel!!.isSyncing()) {
                showToastRes(R.string.device_is_busy_toast); return@TGDialTimeStyleItemV2ViewBinder
            }
            val oldCheckedItem = timeStyleList.firstOrNull { it.checked }
            if (oldCheckedItem != null) {
                oldCheckedItem.checked = false
                timeStyleAdapter.notifyItemChanged(timeStyleList.indexOf(oldCheckedItem))
            }
            it.checked = true
            timeStyleAdapter.notifyItemChanged(timeStyleList.indexOf(it))
            viewModel?.setTimePosition2(it.timePosition)
        })
    }

    private fun startDownload() {
        viewModel?.downloadDialResource()
    }

    private fun syncDial() {
        // checkEnergy reports its outcome through the callback, and the sync starts only when the
        // callback receives true. A false result does nothing here.
        viewModel?.checkEnergy {
            if (it) {
                viewModel?.syncDial()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupDialImageList() {
        dailImageAdapter = MultiTypeAdapter(dialImageList)
        val binder = DialImageViewBinder()
        binder.setOnItemClickListener {
            // The add tile opens the image picker; any other tile selects its image by url.
            if (it.isAddItem()) {
                launchImagePicker()
            } else {
                viewModel?.selectImage(it.url)
            }
        }
        binder.setOnItemDeleteListener {
            if (viewModel!!.isSyncing()) {
                showToastRes(R.string.device_is_busy_toast)
                return@setOnItemDeleteListener
            }
            viewModel?.removeImage(it.url)
        }

        dailImageAdapter.register(DialImage::class.java, binder)
        viewBinding.rvDialImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.rvDialImage.adapter = dailImageAdapter
    }

    private fun launchImagePicker() {
        if (viewModel!!.isSyncing()) {
            showToastRes(R.string.device_is_busy_toast); return
        }
        // Picks any image MIME type. The result comes back through onImagePicked.
        pickContactLauncher.launch(Intent().apply {
            action = Intent.ACTION_PICK
            type = "image/*"
        })
    }

    private fun cropImage(uri: Uri) {
        // The target file is created before launching the crop so that handleCropResult knows
        // where the cropped output was written.
        cropFile = viewModel!!.createBackgroundFile()
        val options = UCrop.Options().apply {
            setToolbarTitle("")
            setHideBottomControls(true)
            setToolbarColor(Color.BLACK)
            setStatusBarColor(Color.BLACK)
            setToolbarWidgetColor(Color.WHITE)
            // Circular dials hide the crop frame and grid and use a circular dimmed layer; other
            // shapes keep the default rectangular frame.
            if (viewModel!!.isCircularShape()) {
                setShowCropFrame(false)
                setShowCropGrid(false)
            }
            setCircleDimmedLayer(viewModel!!.isCircularShape())
        }
        val width = viewModel!!.getScreenWidth()
        val height = viewModel!!.getScreenHeight()
        // The crop is fixed to the screen's width-to-height ratio and capped at screen size. For
        // example, a 240 by 280 screen gives a 240:280 ratio and an output of at most 240 by 280
        // pixels.
        val intent = UCrop.of(uri, Uri.fromFile(cropFile)).withOptions(options).withAspectRatio(width.toFloat(), height.toFloat())
            .withMaxResultSize(width, height)
            .getIntent(this)
        cropImageLauncher.launch(intent)
    }


    private fun refreshTimePreview() {
        // First sets the selected style's raw image, then tints whatever drawable the view now
        // holds. Only a BitmapDrawable is tinted and stored as previewBitmap; a null or non-bitmap
        // drawable leaves the preview untinted. If no style is selected, the current, possibly
        // already tinted, bitmap is tinted again.
        viewModel?.getSelectedStyle()?.let { viewBinding.ivTimeIcon.setImageResource(it.timeImageRes) }
        val timeColor = viewModel!!.getTimeColor()
        val icon = viewBinding.ivTimeIcon.drawable
        icon.let {
            if (it is BitmapDrawable) {
                val result = BitmapUtils.tintBitmap(it.bitmap, timeColor)
                viewBinding.ivTimeIcon.setImageBitmap(result)
                viewModel?.previewBitmap = result
            }
        }
    }

    private fun loadWallpaper(url: String?) {
        // The placeholder matches the dial shape, and a null url is passed on as an empty string.
        val placeholder = if (viewModel?.isCircularShape() == true) R.drawable.default_dial_custom_bg_circle
        else R.drawable.default_dial_custom_bg
        viewBinding.ivWallpaper.loadImageUrl(url.orEmpty(), placeholder)
    }

    /**
     * There are three button states: an error shows an enabled retry label, a missing base shows
     * an enabled download label, and a ready base disables the download button. The download
     * button and progress bar are visible unless the base is ready and there is no error, and
     * apply is visible only in that case. For example, onSyncCompleted(false) calls this with true
     * and true, so retry and the progress bar are shown and apply is hidden.
     */
    private fun updateActionButtons(baseReady: Boolean, hasError: Boolean = false) {
        if (hasError) {
            viewBinding.tvDownload.text = getString(R.string.retry)
            viewBinding.tvDownload.isEnabled = true
        } else if (!baseReady) {
            viewBinding.tvDownload.text = getString(R.string.device_dial_download_apply)
            viewBinding.tvDownload.isEnabled = true
        } else {
            viewBinding.tvDownload.isEnabled = false
        }
        val shouldShowBadge = baseReady && !hasError
        viewBinding.tvDownload.visibility = if (shouldShowBadge) View.GONE else View.VISIBLE
        viewBinding.barProgress.visibility = if (shouldShowBadge) View.GONE else View.VISIBLE
        viewBinding.tvApply.visibility = if (shouldShowBadge) View.VISIBLE else View.GONE
    }

    private fun handleCropResult(data: Intent) {
        // Stops if UCrop returned no output uri or no target file exists. The uri itself is not
        // used, because the crop was written to cropFile.
        UCrop.getOutput(data) ?: return
        if (cropFile == null) return

        // When the view model invokes this callback, the temporary crop file is deleted and the
        // reference is cleared for the next crop.
        viewModel?.addImage(cropFile!!) {
            cropFile?.delete()
            cropFile = null
        }
    }

    /**
     * Switches to the progress layout during a sync. Each check writes a visibility only when it
     * actually differs.
     */
    private fun showSyncingState() {
        if (viewBinding.tvDownload.visibility != View.VISIBLE) {
            viewBinding.tvDownload.visibility = View.VISIBLE
        }
        if (viewBinding.barProgress.visibility != View.VISIBLE) {
            viewBinding.barProgress.visibility = View.VISIBLE
        }
        if (viewBinding.tvApply.visibility == View.VISIBLE) {
            viewBinding.tvApply.visibility = View.GONE
        }
    }

    /**
     * Back navigation is refused while a sync is running; the toolbar back action also goes
     * through this path.
     */
    override fun onBackPressed() {
        if (viewModel?.isSyncing() == true) {
            showToastRes(R.string.device_dial_syncing)
        } else {
            super.onBackPressed()
        }
    }

    private fun onWallpaperUrlChanged(path: String?) {
        loadWallpaper(path)
    }

    private fun onLoadStateChanged(event: Message?) {
        // Code 35 hides the reload layout and refreshes the time preview, and code 36 shows it. A
        // null event or any other code is ignored.
        when (event?.what) {
            35 -> {
                viewBinding.reloadLayout.root.setVisibleOrGone(false)
                refreshTimePreview()
            }

            36 -> viewBinding.reloadLayout.root.setVisibleOrGone(true)
        }
    }

    private fun onTimeStylesLoaded(list: ArrayList<TGDialCustomStyleV2Item>) {
        timeStyleList.clear()
        timeStyleList.addAll(list)
        timeStyleAdapter.notifyDataSetChanged()
    }

    private fun onDownloadStateChanged(baseReady: Boolean) {
        updateActionButtons(baseReady)
    }

    private fun onDownloadProgress(progress: Int) {
        // The download button's label also serves as the progress text while the bar shows the
        // same value.
        viewBinding.tvDownload.text = String.format(getString(R.string.downloading_format), progress)
        viewBinding.barProgress.progress = progress
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onDialImagesLoaded(paths: List<String>) {
        dialImageList.clear()
        dialImageList.addAll(paths.map { DialImage(it) })
        // The add tile is appended only when fewer than 5 images exist. For example, 4 paths give
        // 5 tiles including the add tile, while 5 paths give no add tile.
        if (dialImageList.size < 5) {
            dialImageList.add(DialImage.ADD_ITEM)
        }
        dailImageAdapter.notifyDataSetChanged()
    }

    private fun onSyncCompleted(success: Boolean) {
        if (success) {
            // A successful sync closes the screen. A failure keeps the retry layout shown, with
            // apply hidden.
            updateActionButtons(true)
            finish()
        } else {
            updateActionButtons(true, true)
        }
    }

    private fun onSyncProgress(progress: Int) {
        showSyncingState()
        viewBinding.tvDownload.text = String.format(getString(R.string.syncing_format), progress)
        viewBinding.barProgress.progress = progress
    }

    private fun onTimeColorsLoaded(list: List<String>) {
        timeColorList.clear()
        timeColorList.addAll(list)
        // Restores the checked color from the view model's stored hex and falls back to index 0
        // when that hex is not in the list. With an empty list the index stays 0 but no row
        // exists.
        timeColorBinder.setCheckedIndex(timeColorList.indexOf(viewModel?.getColorHex()))
        if (timeColorBinder.getCheckedIndex() == -1) {
            timeColorBinder.setCheckedIndex(0)
        }
        timeColorAdapter.notifyDataSetChanged()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onImagePicked(result: ActivityResult) {
        // Without a returned uri, for example when the picker is cancelled, a toast is shown
        // instead of starting the crop.
        result.data?.data?.let(::cropImage) ?: showToast("未选择文件")
    }

    private fun registerPickLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onImagePicked
    )

    /**
     * Only a crop that finished with RESULT_OK and returned data is handled; any other result is
     * ignored.
     */
    private fun onCropResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.let(::handleCropResult)
        }
    }

    private fun registerCropLauncher() = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onCropResult
    )
}
