/*
 * Shows and manages a device's quick-reply list, with an enable switch that needs SMS permissions.
 * initView registers a view binder per row type and asks the view model for the list. The
 * replyListLiveData observer rebuilds the shared items list from each result. The switch state is
 * stored in SPUtils under "quick_reply_enable". Each change of the switch or a permission grant
 * sends the replies through syncQuickReply, and leaving the screen saves them when the view model
 * reports needSync.
 */
package com.valrevo.device.quickreply

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityQuickReplyBinding
import com.valrevo.device.quickreply.bean.QuickReply
import com.valrevo.device.quickreply.bean.QuickReplyAdd
import com.valrevo.device.quickreply.bean.QuickReplyCount
import com.valrevo.device.quickreply.viewbinder.QuickReplyAddViewBinder
import com.valrevo.device.quickreply.viewbinder.QuickReplyCountViewBinder
import com.valrevo.device.quickreply.viewbinder.QuickReplyViewBinder
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.livedata.StatusEvent
import dagger.hilt.android.AndroidEntryPoint
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.PermissionUtils
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.prompt.showAppLaunchPermissionPrompt
import app.prompt.openAppSettingsFromActivity
import app.ui.ext.hasPermissions

@Route(path = "/device/quick/reply/activity")
@AndroidEntryPoint
class QuickReplyActivity :
    Hilt_QuickReplyActivity<QuickReplyViewModel, ActivityQuickReplyBinding>() {

    /**
     * Registered in initData, because permission launchers must be created before the activity
     * starts; it is null until then and is used by the enable row's click handler.
     */
    var smsPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * One mixed list shared by the adapter and the observer, holding QuickReply, QuickReplyAdd and
     * QuickReplyCount rows; the adapter picks a binder by each row's class, as registered in
     * initView.
     */
    private val items by lazy { ArrayList<Any>() }
    private val adapter by lazy { MultiTypeAdapter(items) }

    override fun initData(savedInstanceState: Bundle?) {
        // 在Activity初始化时注册权限申请器（必须在onStart之前）
        smsPermissionLauncher = createSmsPermissionLauncher()

        // Retrying only reloads the list; the empty callback means no sync follows, unlike the
        // first load in initView.
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener {
            viewModel?.postReplyList {

            }
        }

        observeStatus(object : StatusEvent.StatusListener {
            override fun onStatusChanged(status: Int) {
                // Status 1 hides the reload layout; any other status shows it.
                if (1 == status) {
                    viewBinding.reloadLayout.root.setVisibleOrGone(false)
                } else {
                    viewBinding.reloadLayout.root.setVisibleOrGone(true)
                }
            }
        })

        // Rebuilds all rows from the new list. For example, 3 replies give 3 rows, one add row and
        // QuickReplyCount(3), so 5 rows; 5 replies give no add row and QuickReplyCount(5), so 6
        // rows.
        viewModel?.replyListLiveData?.observe(this) {
            items.clear()
            items.addAll(it)
            val size = items.size
            if (size < 5) { // 默认添加一条新的默认
                items.add(QuickReplyAdd())
            }
            items.add(QuickReplyCount(size))

            // The whole list was replaced, so a full refresh is used rather than ranged
            // notifications.
            adapter.notifyDataSetChanged()
        }

    }

    override fun inflateBinding(): ActivityQuickReplyBinding {
        return ActivityQuickReplyBinding.inflate(layoutInflater)
    }

    /**
     * 创建短信和通话权限申请器
     */
    private fun createSmsPermissionLauncher() =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            onPermissionResult(results)
        }

    // 处理权限结果
    private fun onPermissionResult(permissionsResult: Map<String, Boolean>) {
        // 筛选所有已授权的权限，并取出key转变成List
        val isGrantedPermissions = permissionsResult.filterValues { it }.keys.toList()
        // 判断所有的权限是否已被授权，依据授权总数和授权许可的总量是否相等
        val areAllGranted = isGrantedPermissions.size == permissionsResult.size
        // 获取用户拒绝的所有权限
        val deniedPermissions = permissionsResult - isGrantedPermissions
        // 筛选出未勾选不再询问
        val isDeniedPermissions = deniedPermissions.keys.toList().filter {
            // Denied permissions for which this returns false are treated as permanently denied in
            // the next step.
            ActivityCompat.shouldShowRequestPermissionRationale(this, it)
        }
        // 用户禁止了不再询问
        val deniedForeverPermission = deniedPermissions.keys.toList() - isDeniedPermissions

        // All granted comes first. Any permanently denied permission comes next and leads to the
        // settings prompt. Other denials only show a toast.
        if (areAllGranted) {
            // 申请的权限全部允许
            viewBinding.scEnable.isChecked = true
            // Turns the switch on and sends only the QuickReply rows currently in items.
            viewModel?.syncQuickReply(ArrayList(items.filterIsInstance<QuickReply>()))
        } else if (deniedForeverPermission.isNotEmpty()) {
            // 如果有标记"永不再询问"的权限，优先提示
            this.showAppLaunchPermissionPrompt(negativeClick = {
            }) {
                this.openAppSettingsFromActivity()
            }
        } else {
            // 至少一个权限被拒绝
            showToastRes(R.string.permisssion_denied)
        }
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.device_quick_reply)
        viewBinding.toolbar.setBackAction { onBackPressed() }

        // Keeps list visibility and the stored preference in step with every change of the switch.
        viewBinding.scEnable.setOnCheckedChangeListener { buttonView, isChecked ->
            viewBinding.rvList.setVisibleOrGone(isChecked)
            SPUtils.getInstance().put("quick_reply_enable", isChecked)
        }
        // Turning the feature on without SMS permissions only launches the request and returns
        // without toggling; onPermissionResult finishes enabling. Turning it off never asks for
        // permissions.
        viewBinding.flEnable.setDebouncedClickListener {
            val context = this@QuickReplyActivity
            if (!viewBinding.scEnable.isChecked) {
                if (!context.hasPermissions(PermissionUtils.SMS_PERMISSIONS)) {
                    smsPermissionLauncher?.launch(PermissionUtils.SMS_PERMISSIONS)
                    return@setDebouncedClickListener
                }
            }
            // After toggling, an enabled switch sends every QuickReply row and a disabled switch
            // sends an empty list.
            viewBinding.scEnable.setChecked(!viewBinding.scEnable.isChecked)

            val replies = ArrayList<QuickReply>()
            if (viewBinding.scEnable.isChecked) {
                replies.addAll(items.filterIsInstance<QuickReply>())
            }
            // 发送同步指令
            viewModel?.syncQuickReply(replies)
        }
        // The stored value defaults to true when nothing is saved. It is forced to false when
        // permissions are missing, so the switch does not show as enabled without them.
        val isEnable = SPUtils.getInstance().getBoolean("quick_reply_enable", true)
        viewBinding.scEnable.isChecked = isEnable
        if (!hasPermissions(PermissionUtils.SMS_PERMISSIONS)) {
            viewBinding.scEnable.isChecked = false
        }
        viewBinding.rvList.setVisibleOrGone(viewBinding.scEnable.isChecked)

        // Every row gets top spacing, and only the last row also gets bottom spacing.
        val spacing = resources.getDimension(R.dimen.dp_14).toInt()
        viewBinding.rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildLayoutPosition(view)
                // This is the last index, not a count. With 6 rows, only position 5 gets the
                // bottom spacing.
                val itemCount = state.itemCount - 1
                outRect.top = spacing
                when (position) {
                    itemCount -> {
                        outRect.bottom = spacing
                    }
                }
            }
        })
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter

        // This binder instance is also used by the scroll listener below, so swiped rows can be
        // closed when a drag starts.
        val binder = QuickReplyViewBinder()
        binder.setOnItemClickListener(object : ItemClickListener<QuickReply> {
            override fun onItemClick(model: QuickReply) {
                val dialog = QuickReplyEditDialog.newInstance()

                // The reply's index goes in through withMaxLength and is read back from
                // dialog.maxLength as the index given to updateReply.
                dialog.withMaxLength(model.index)
                    .withContent(model.msgContent)
                    .build(onPositiveClick = {
                        val index = dialog.maxLength
                        val content = dialog.content
                        viewModel?.updateReply(index, content)
                    }).setMargin(10).setShowBottom(true)
                    .show(supportFragmentManager)
            }
        })

        // The position from the binder is passed straight to deleteReply.
        binder.setOnDeleteListener { position ->
            viewModel?.deleteReply(position)
        }

        viewBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    binder.closeSwipedViews()
                }
            }
        })
        adapter.register<QuickReply>(binder)

        // The add row opens the same edit dialog and uses the add row's own index and content.
        val quickReplyAddViewBinder = QuickReplyAddViewBinder()
        quickReplyAddViewBinder.setOnItemClickListener(object : ItemClickListener<QuickReplyAdd> {
            override fun onItemClick(model: QuickReplyAdd) {
                val dialog = QuickReplyEditDialog.newInstance()

                dialog.withMaxLength(model.index)
                    .withContent(model.msgContent)
                    .build(onPositiveClick = {
                        val index = dialog.maxLength
                        val content = dialog.content
                        viewModel?.updateReply(index, content)
                    }).setMargin(10).setShowBottom(true)
                    .show(supportFragmentManager)
            }
        })
        adapter.register<QuickReplyAdd>(quickReplyAddViewBinder)
        adapter.register<QuickReplyCount>(QuickReplyCountViewBinder())

        // On the first load, the fetched replies are synced when enabled, and an empty list is
        // sent when disabled.
        viewModel?.postReplyList {
            if (viewBinding.scEnable.isChecked) {
                viewModel?.syncQuickReply(it)
            } else {
                viewModel?.syncQuickReply(ArrayList())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // On return with request code 4099, the switch is turned on only if the SMS permissions
        // are now granted; it is left unchanged otherwise.
        if (requestCode == 4099) {
            // 判断是否已经开启权限
            if (this.hasPermissions(PermissionUtils.SMS_PERMISSIONS)) {
                viewBinding.scEnable.isChecked = true
            }
        }
    }

    override fun onBackPressed() {
        // 保存
        if (viewModel?.needSync == true) {
            // Only QuickReply rows are saved; the add and count rows are filtered out.
            viewModel?.saveReplies(items.filterIsInstance<QuickReply>())
        }
        super.onBackPressed()
    }

}
