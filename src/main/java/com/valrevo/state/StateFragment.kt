/*
 * Drives the home status screen: a two-column card list of daily health data, a toolbar with the
 * bound watch name, the last sync time and a spinning refresh icon, and a banner for firmware and
 * notification-access tips. Card objects live in allItems and visibleItems; visibleItems backs the
 * MultiTypeAdapter, and each change to it is followed by an adapter notification. LiveData
 * observers set up in initData swap new records into visibleItems by class, while EventBus Message
 * events, registered in onViewCreated and unregistered in onDestroyView, drive sync progress,
 * completion, failure and the banner. Device features, gender and bind state decide which cards
 * appear, and the view model's buildCardItems settles the final list. A delayed Handler message
 * stops the spinner if no sync result arrives within a minute, and onResume starts a sync once the
 * stored next-day timestamp has passed.
 */
package com.valrevo.state

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.databinding.FragmentStateBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.NotificationMonitorService
import com.valrevo.device.bean.OtaInfo
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.device.jallario.v2.WomenHealthViewModel_v2
import com.valrevo.frame.App
import com.valrevo.main.MainActivity
import com.valrevo.main.MainViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.state.bean.ActiveCardGroup
import com.valrevo.state.bean.BannerItem
import com.valrevo.state.bean.BannerItemCard
import com.valrevo.state.bean.CalorieBean
import com.valrevo.state.bean.DortaNixItem
import com.valrevo.state.bean.StateEditItem
import com.valrevo.state.bean.WomenHealthState
import com.valrevo.state.viewdelegate.ActiveCardItemViewBinder
import com.valrevo.state.viewdelegate.BannerItemViewBinder
import com.valrevo.state.viewdelegate.CalorieItemViewBinder
import com.valrevo.state.viewdelegate.EditItemViewBinder
import com.valrevo.state.viewdelegate.HeartrateItemViewBinder
import com.valrevo.state.viewdelegate.SleepItemViewBinder
import com.valrevo.state.viewdelegate.SpoItemViewBinder
import com.valrevo.state.viewdelegate.DortaNixItemViewBinder
import com.valrevo.state.viewdelegate.StepsItemViewBinder
import com.valrevo.state.viewdelegate.StressItemViewBinder
import com.valrevo.state.viewdelegate.WomenHealthStateViewBinder
import com.valrevo.user.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouterHelper as Router
import com.alibaba.android.arouter.core.LogisticsCenter
import dortanix.DortaNixCache
import java.time.LocalDate
import java.util.Date
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import logging.Logger
import app.prompt.formatMessageTime
import app.prompt.gson
import app.user.session.UserSession
import date.DateUtils
import app.result.ResultBundle
import org.greenrobot.eventbus.EventBus

/**
 * 首页-状态
 */
@AndroidEntryPoint
class StateFragment : Hilt_StateFragment<StateViewModel, FragmentStateBinding>() {

    /**
     * 是否已绑定设备
     */
    private var editMode = false

    /**
     * 设备连接状态
     */
    private var loggedIn = false

    /**
     * Banner数据
     */
    private var bannerItem: BannerItem? = null

    /**
     * Injected by Hilt; observeViewModels reads its device state to set the toolbar name and to
     * start the connecting spinner.
     */
    @JvmField
    @Inject
    var deviceStateModel: DeviceStateModel? = null

    /**
     * 跨天时间戳
     */
    private var nextDay: Long = 0L

    /**
     * Activity Result 启动器
     */
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>

    /**
     * 各种数据模型
     */
    private val stepsBean = DBStepsBean()
    /**
     * These default instances seed the lists. Observers later replace list entries with other
     * objects, so after the first update visibleItems no longer holds these exact instances, while
     * allItems still does.
     */
    private val dortaNixItem = DortaNixItem()
    private val sleepBean = DBSleepBean()
    private val heartBean = DBHeartBean()
    private val spoBean = DBSpoBean()
    private val calorieBean = CalorieBean()
    private val stressBean = DBStressBean()
    private val activeCardGroup = ActiveCardGroup()
    private val womenHealthState = WomenHealthState()
    /**
     * Both lists end with this edit card; updateWomenHealthCard and refreshItems insert new cards
     * before the last index so the edit card stays at the bottom.
     */
    private val editItem = StateEditItem()

    /**
     * 显隐控制数据集，全量的
     */
    private var allItems = arrayListOf<Any>(
        stepsBean, dortaNixItem,activeCardGroup, heartBean, calorieBean, sleepBean,
        spoBean, stressBean, editItem
    )

    /**
     * 显隐控制后放入此数据集
     */
    private var visibleItems = arrayListOf<Any>(
        stepsBean, dortaNixItem, activeCardGroup, heartBean, calorieBean, sleepBean,
        spoBean, editItem
    )

    /**
     * The adapter is built over visibleItems. Elsewhere, positions found in adapter.items are used
     * directly as indices into visibleItems, so the two must stay in the same order.
     */
    private val adapter = MultiTypeAdapter(visibleItems)

    /**
     * 刷新超时消息
     */
    private val refreshMessageId = 100

    /**
     * Sixty seconds, in milliseconds, before refreshHandler hides a spinner that no sync event has
     * stopped.
     */
    private val refreshTimeout = 60000L

    /**
     * 刷新超时后停止刷新动画
     */
    private var refreshHandler = Handler(Looper.getMainLooper()) { msg ->
        if (msg.what == refreshMessageId) {
            // Runs on the main looper, so it may touch toolbar views; onDestroyView removes
            // pending messages with this id so the timeout cannot reach a destroyed view.
            viewBinding.toolbarRefresh.setVisibleOrGone(false)
            isRefreshing = false
            viewBinding.toolbarRefresh.clearAnimation()
        }
        // Returning false lets the Handler still pass the message on to handleMessage, which has
        // no extra work here.
        false
    }

    /**
     * 注册事件
     *
     * @param savedInstanceState 意外销毁后的信息
     */
    override fun initData(savedInstanceState: Bundle?) {
        // A restored boundary keeps onResume comparing against the day the fragment last saw, so a
        // day change while the fragment was recreated still triggers a sync; without saved state,
        // 0 makes onResume compute it fresh.
        nextDay = savedInstanceState?.getLong("nextDay") ?: 0L
        observeViewModels()
        // registerForActivityResult has to be called before the fragment reaches STARTED, so the
        // launcher is created here rather than in a click listener.
        activityLauncher = registerActivityLauncher()
    }

    override fun inflateBinding(): FragmentStateBinding {
        return FragmentStateBinding.inflate(layoutInflater)
    }

    /**
     * 根据性别增删女性健康卡片
     */
    private fun updateWomenHealthCard(): ArrayList<Any> {
        // Holds the index of the last women-health card, or -1 when there is none.
        var i = -1
        allItems.forEachIndexed { index, any ->
            if (any is WomenHealthState) {
                i = index
            }
        }
        when {
            // Men lose the card; any other case, including a missing login result, keeps or gains
            // it.
            UserSession.getLoginResult()?.isMan == true -> {
                if (i != -1) {
                    allItems.removeAt(i)
                }
            }
            else -> {
                if (i == -1) {
                    // Inserted before the final entry so the edit card stays last: with the nine
                    // default entries it goes to index 8 and the edit card moves to 9.
                    allItems.add(allItems.size - 1, womenHealthState)
                }
            }
        }
        // Returns allItems itself, mutated in place, not a copy.
        return allItems
    }

    /**
     * 初始化视图
     */
    override fun initView() {
        // 头像点击事件
        viewBinding.ivAvatar.setDebouncedClickListener {
            Router.getInstance().build("/user/activity").navigation(requireContext())
        }
        // 搜索设备
        viewBinding.toolbarRightBtn.setDebouncedClickListener {
            Router.getInstance().build("/bind/searchDevice/activity").withInt("type_id", 0)
                .navigation(requireContext())
        }
        // 关闭加载更多
        viewBinding.refreshLayout.setEnableLoadMore(false)
        // 加载刷新动画
        refreshAnimation = AnimationUtils.loadAnimation(
            context, R.anim.refresh_rotate_anim
        )
        // 匀速旋转
        refreshAnimation?.interpolator = LinearInterpolator()
        // 下拉刷新
        viewBinding.refreshLayout.setOnRefreshListener {
            // syncData chooses from loggedIn and editMode whether to sync or just close the pull
            // indicator.
            syncData()
            if (UserSession.getDeviceId() > 0L) {
                // 首次下拉后不再提示
                if (App.flag()) {
                    SPUtils.getInstance().put("pull_sync_tip", false)
                    App.setFlag(false)
                    refreshStepsItem()
                }
            }
        }
        // 初始化列表和布局管理器
        viewBinding.rvRemainingBody.adapter = adapter
        // Two spans per row: heart rate and calorie cards take one span each, all others the full
        // row. With the default order, steps, the activity record and the active card each fill a
        // row, heart rate and calories share one row, then sleep takes the next.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.items[position]) {
                    is DBHeartBean, is CalorieBean -> 1
                    else -> 2
                }
            }
        }
        viewBinding.rvRemainingBody.layoutManager = layoutManager
        // Reads the stored preference, defaulting to true, so the pull tip state survives restarts
        // until the first pull with a device clears it.
        App.setFlag(SPUtils.getInstance().getBoolean("pull_sync_tip", true))
        // 注册各数据项绑定者
        adapter.register(StepsItemViewBinder().apply {
            setOnItemClickListener(object : OnItemClickListener<DBStepsBean> {
                override fun onItemClick(model: DBStepsBean) {
                    // Detail screens open only when a positive device id is stored; otherwise a
                    // no-device toast is shown. The sleep, heart rate, blood oxygen, calorie,
                    // stress and women-health cards repeat the same check.
                    if (UserSession.getDeviceId() > 0L) {
                        Router.getInstance().build("/step/activity").navigation(context)
                    } else {
                        requireContext().showToastRes(R.string.not_device)
                    }
                }
            })
        })
        adapter.register(DortaNixItemViewBinder().apply {
            setOnItemClickListener {
                // A positive s_id switches the item to a detail query keyed by s_id before it is
                // cached and parceled.
                if (it.s_id > 0L) {
                    it.isQueryDetail = true
                    it.id = it.s_id
                }
                // The full item goes to DortaNixCache; only id, type and the detail flag travel in
                // the parcel to the detail screen.
                DortaNixCache.save(it)
                // Any exception while building the parcel or routing is logged and shown as a
                // generic toast instead of crashing the screen.
                try {
                    val bean = DBDortaNixBean(it.id)
                    bean.type = it.type
                    bean.isQueryDetail = it.isQueryDetail
                    Router.getInstance().build("/sport_record_detail/activity")
                        .withInt("sport_type", it.type).withParcelable("sport_record", bean)
                        .navigation(context)
                } catch (e: Exception) {
                    Logger.error(e)
                    requireContext().showToast("unknown error")
                }
            }
            setOnButtonClickListener {
                Router.getInstance().build("/dortanix/list/activity").navigation(context)
            }
        })
        adapter.register(SleepItemViewBinder().apply {
            setOnItemClickListener(object : OnItemClickListener<DBSleepBean> {
                override fun onItemClick(model: DBSleepBean) {
                    if (UserSession.getDeviceId() > 0L) {
                        Router.getInstance().build("/sleep/activity").navigation(context)
                    } else {
                        requireContext().showToastRes(R.string.not_device)
                    }
                }
            })
        })
        adapter.register(HeartrateItemViewBinder().apply {
            setOnItemClickListener(object : OnItemClickListener<DBHeartBean> {
                @SuppressLint("UseRequireInsteadOfGet")
                override fun onItemClick(model: DBHeartBean) {
                    if (UserSession.getDeviceId() > 0L) {
                        Router.getInstance().build("/heartrate/activity").navigation(context)
                    } else requireContext().showToastRes(R.string.not_device)
                }
            })
        })
        adapter.register(SpoItemViewBinder().apply {
            setOnItemClickListener(object : OnItemClickListener<DBSpoBean> {
                override fun onItemClick(model: DBSpoBean) {
                    if (UserSession.getDeviceId() > 0L) {
                        Router.getInstance().build("/spo/activity").navigation(context)
                    } else requireContext().showToastRes(R.string.not_device)
                }
            })
        })
        adapter.register(CalorieItemViewBinder().apply {
            setOnItemClickListener(object : OnItemClickListener<CalorieBean> {
                override fun onItemClick(model: CalorieBean) {
                    if (UserSession.getDeviceId() > 0L) {
                        Router.getInstance().build("/calorie/activity").navigation(context)
                    } else requireContext().showToastRes(R.string.not_device)
                }
            })
        })
        adapter.register(StressItemViewBinder().apply {
            setOnItemClickListener(object : OnItemClickListener<DBStressBean> {
                override fun onItemClick(model: DBStressBean) {
                    if (UserSession.getDeviceId() > 0L) {
                        Router.getInstance().build("/stress/activity").navigation(context)
                    } else {
                        requireContext().showToastRes(R.string.not_device)
                    }
                }
            })
        })
        adapter.register(EditItemViewBinder().apply {
            setOnItemClickListener(object : OnItemClickListener<StateEditItem> {
                override fun onItemClick(model: StateEditItem) {
                    val route = Router.getInstance().build(
                        "/editcard/activity"
                    )
                    // completion resolves the route's destination class and extras, so an explicit
                    // Intent can be started through activityLauncher and its result code handled
                    // in registerActivityLauncher.
                    LogisticsCenter.completion(route)
                    val intent = Intent(getActivity(), route.destination).apply {
                        putExtras(route.extras)
                    }
                    activityLauncher.launch(intent)
                }
            })
        })
        adapter.register(BannerItemViewBinder(this).apply {
            setOnItemClickListener { cardItem ->
                when (cardItem?.type) {
                    // 固件更新
                    BannerItemCard.Type.FirmwareUpdateTip -> {
                        // Firmware update needs a live connection; otherwise the user is told the
                        // watch is not connected.
                        if (DeviceManager.getInstance(requireContext()).isConnected()) {
                            // 直接去固件更新界面
                            Router.getInstance().build("/device/ota/dial/activity")
                                .withString("from", "main")
                                .navigation(context)
                        } else {
                            requireContext().showToastRes(R.string.user_toast_not_connected)
                        }
                    }
                    // 通知通道授权提示
                    BannerItemCard.Type.NotificationEnableTip -> {
                        // Request code 100 ties the return from settings to onActivityResult,
                        // which drops the tip once access is granted.
                        openNotificationListener()
                    }
                    else -> {}
                }
            }
        })
        // 女性状态
        adapter.register(WomenHealthStateViewBinder().apply {
            setOnItemClickListener(object : OnItemClickListener<WomenHealthState> {
                override fun onItemClick(model: WomenHealthState) {
                    if (UserSession.getDeviceId() > 0L) {
                        val route = Router.getInstance().build(
                            "/woman_health/activity/v2"
                        )
                        // Started through activityLauncher like the edit card, so the result code
                        // this screen returns is handled in registerActivityLauncher.
                        LogisticsCenter.completion(route)
                        val intent = Intent(getActivity(), route.destination).apply {
                            putExtras(route.extras)
                        }
                        // 去女性健康界面
                        activityLauncher.launch(intent)
                    } else {
                        requireContext().showToastRes(R.string.not_device)
                    }
                }
            })
        })
        // 活跃卡
        adapter.register(ActiveCardItemViewBinder())
        // 未开启通知权限时显示授权提示
        if (!NotificationMonitorService.isNotificationListenerEnabled(requireContext())) {
            // The banner is created lazily and shared with the firmware-tip branches of
            // onMessageEvent.
            if (bannerItem == null) {
                bannerItem = BannerItem()
            }
            if (bannerItem?.items.isNullOrEmpty()) {
                bannerItem?.items = arrayListOf()
            }
            // bannerItem and visibleItems outlive the view, so a recreated view must not add the
            // tip or the banner a second time.
            if (bannerItem?.items?.none { it.type == BannerItemCard.Type.NotificationEnableTip } == true) {
                bannerItem?.items?.add(BannerItemCard(BannerItemCard.Type.NotificationEnableTip))
            }
            if (visibleItems.none { it is BannerItem }) {
                // Index 1 puts the banner directly under the first card.
                visibleItems.add(1, bannerItem!!)
            }
        }
        // 重新构建卡片数据
        viewModel?.buildCardItems(visibleItems)?.let { items ->
            visibleItems.clear()
            // A null from buildCardItems leaves visibleItems as built above; otherwise the whole
            // list is replaced, hence notifyDataSetChanged.
            visibleItems.addAll(items)
            adapter.notifyDataSetChanged()
        }
        // 未登录时加载本地数据
        if (activity is MainActivity) {
            val mainActivity = (activity as MainActivity)
            // Logged-out users get today's locally stored data at once, with the last stored sync
            // time in the subtitle.
            if (!mainActivity.isLogin) {
                loadData(false)
            }
        }
        // 显示固件升级提示
        showOtaTipIfNeeded()
        // Results arrive through the women-health LiveData observed in observeViewModels.
        provideViewModel(WomenHealthViewModel_v2::class.java).loadData()
        // 刷新性别图标
        updateGenderIcon()
    }

    /**
     * 有当天的固件升级信息时显示升级提示
     */
    private fun showOtaTipIfNeeded() {
        // Both preference keys are suffixed with the current device id, so each device keeps its
        // own tip state.
        val otaTime = SPUtils.getInstance().getLong("main_ota_" + UserSession.getDeviceId())
        val otaInfoJson = SPUtils.getInstance().getString("fw_ota_info_" + UserSession.getDeviceId())
        // The tip shows only when the stored time falls on today and the stored OtaInfo JSON is
        // not empty.
        if (otaTime > 0L && DateUtils.isToday(Date(otaTime))) {
            if (otaInfoJson.isNotEmpty()) {
                val message = Message.obtain()
                // 32 equals 0x20, so this message runs the firmware-tip branch of onMessageEvent
                // directly, without going through EventBus.
                message.what = 32
                message.obj = gson.fromJson(otaInfoJson, OtaInfo::class.java)
                onMessageEvent(message)
            }
        }
    }

    /**
     * 打开通知使用权设置
     */
    private fun openNotificationListener() {
        // Uses the platform notification-listener settings action; request code 100 is what
        // onActivityResult checks.
        startActivityForResult(Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), 100)
    }

    /**
     * 加载当天数据并更新同步时间
     */
    private fun loadData(isSyncBleData: Boolean) {
        // Records arrive through the LiveData observers rather than a return value. isSyncBleData
        // true stamps the current time as the last sync; false shows the stored one.
        viewModel?.getCurDayData()
        updateSyncTimeText(isSyncBleData)
    }

    /**
     * 用新数据替换列表中同类型的卡片，数据为空时使用默认实例
     */
    private inline fun <reified T : Any> replaceVisibleItem(item: T?) {
        // `is T?` also matches null entries, and the last match is the one replaced. A class not
        // in the list, such as a stress card that refreshItems removed, is ignored and the new
        // value is not shown.
        val index = visibleItems.indexOfLast { it is T? }
        if (index != -1) {
            // A null value becomes a default instance through the no-argument constructor, made
            // accessible in case it is not public; a class without one makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val newItem: Any = item ?: T::class.java.getDeclaredConstructor().let { constructor ->
                constructor.isAccessible = true
                constructor.newInstance()
            }
            visibleItems.removeAt(index)
            visibleItems.add(index, newItem)
            // Only one position changed, so a single-item notification is enough.
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * 统一监听ViewModel
     */
    private fun observeViewModels() {
        // 步数数据
        viewModel?.getCurDaySteps()?.observe(
            this
        ) {
            // Each record type replaces its own card by class through replaceVisibleItem.
            replaceVisibleItem<DBStepsBean>(it)
        }
        // 运动记录数据
        viewModel?.getDortaNix()?.observe(
            this
        ) {
            replaceVisibleItem<DortaNixItem>(it)
        }
        // 睡眠数据
        viewModel?.getSleepRecord()?.observe(
            this
        ) {
            replaceVisibleItem<DBSleepBean>(it)
        }
        // 心率数据
        viewModel?.getHeartRecord()?.observe(
            this
        ) {
            replaceVisibleItem<DBHeartBean>(it)
        }
        // 卡路里数据
        viewModel?.getCalorieData()?.observe(
            this
        ) {
            replaceVisibleItem<CalorieBean>(it)
        }
        // 血氧数据
        viewModel?.getSpoRecord()?.observe(
            this
        ) {
            replaceVisibleItem<DBSpoBean>(it)
        }
        // 压力数据
        viewModel?.getStressRecord()?.observe(
            this
        ) {
            replaceVisibleItem<DBStressBean>(it)
        }
        // 设备连接状态
        provideViewModel(UserViewModel::class.java).connectedState.observe(
            this
        ) {
            // Read by syncData, where true starts a full device sync.
            this.loggedIn = it
        }
        // 登录信息变化
        provideViewModel(UserViewModel::class.java).loginResult.observe(
            this
        ) {
            // After a login change the steps, calorie and activity-record cards are redrawn in
            // place with their current data, and the avatar follows the new gender.
            refreshStepsItem()
            val calorieIndex = adapter.items.indexOfFirst { item -> item is CalorieBean }
            if (calorieIndex > -1) {
                adapter.notifyItemChanged(calorieIndex)
            }
            val sportIndex = adapter.items.indexOfFirst { item -> item is DortaNixItem }
            if (sportIndex > -1) {
                adapter.notifyItemChanged(sportIndex)
            }
            // 用户信息变化，如图标
            updateGenderIcon()
        }
        // 设备绑定状态
        viewModel?.getDeviceOnline()?.observe(this) {
            // Read by syncData as the fallback sync case. True shows the device name and last sync
            // time; false resets the toolbar to the add-device prompt.
            this.editMode = it
            viewBinding.toolbarRightBtn.setVisibleOrGone(!it)
            viewBinding.toolbarRightTxt.setVisibleOrGone(it)
            viewBinding.toolbarSubTitle.setVisibleOrGone(it)
            if (it) {
                updateSyncTimeText(false)
            } else {
                viewBinding.toolbarRefresh.setVisibleOrGone(false)
                isRefreshing = false
                viewBinding.toolbarRefresh.clearAnimation()
                viewBinding.toolbarSubTitle.text = getString(R.string.state_please_add_device)
                // With no bound device the list resets to the full allItems set, adjusted for
                // gender and including the stress card, and local data is loaded.
                visibleItems.clear()
                visibleItems.addAll(updateWomenHealthCard())
                adapter.notifyDataSetChanged()
                loadData(false)
            }
        }
        // 大于0时刷新数据
        provideViewModelFrom(requireActivity(), ManageViewModel::class.java).getReadyStatus()
            .observe(viewLifecycleOwner) { time ->
                if ((time ?: 0L) > 0L) {
                    // The cards follow the ready watch's features (a main screen kept over a bind).
                    refreshItems()
                    loadData(false)
                }
            }
        // 设备名称和连接状态
        deviceStateModel?.getDeviceState()?.observe(
            this
        ) {
            // Text before the first underscore is shown, so a name "Band_01" shows "Band"; a null
            // name falls back to the app name.
            val name = it.deviceName?.substringBefore("_")
            viewBinding.toolbarRightTxt.text = name ?: getString(R.string.app_name)
            // Connect state 1 sets the connecting subtitle and starts the spinner; other states
            // leave the toolbar as it is.
            if (it.connectState == 1) {
                viewBinding.toolbarSubTitle.text = getString(R.string.connecting)
                startRefreshAnimation()
            }
        }
        // 停止刷新动画
        provideViewModel(MainViewModel::class.java).syncProgressEvent.observe(
            viewLifecycleOwner
        ) {
            // Any sync progress event from MainViewModel stops the spinner, whatever its value.
            isRefreshing = false
            viewBinding.toolbarRefresh.clearAnimation()
            viewBinding.toolbarRefresh.setVisibleOrGone(false)
        }
        // 女性健康数据处理
        provideViewModel(WomenHealthViewModel_v2::class.java).healthDataLiveData
            .observe(this) { data ->
                if (data == null) {
                    // No data resets the last women-health card to a default state; if no such
                    // card is shown, nothing changes.
                    val state = WomenHealthState()
                    val index = visibleItems.indexOfLast { it is WomenHealthState }
                    if (index != -1) {
                        visibleItems.removeAt(index)
                        visibleItems.add(index, state)
                        adapter.notifyItemChanged(index)
                    }
                } else {
                    // The view model processes the data; the visible card changes only through
                    // todayStateLiveData below.
                    provideViewModel(WomenHealthViewModel_v2::class.java).handleWomenHealData(data)
                }
            }
        // 重新加载数据后刷新
        provideViewModel(WomenHealthViewModel_v2::class.java).dateTypesLiveData
            .observe(this) {
                // Each date-type update asks again for today's state through loadWomenHealthData.
                loadWomenHealthData()
            }
        // 女性健康状态更新
        provideViewModel(WomenHealthViewModel_v2::class.java).todayStateLiveData
            .observe(this) { state ->
                updateWomenHealthState(state)
            }
    }

    /**
     * 更新女性状态卡片信息
     */
    private fun updateWomenHealthState(womenHealthState: WomenHealthState) {
        // A new object copying type and state is inserted so the adapter sees a changed item. With
        // a single women-health card, the first and last lookups hit the same index and one
        // notification is sent.
        val firstIndex = visibleItems.indexOfFirst { it is WomenHealthState }
        val newState = WomenHealthState(womenHealthState.type, womenHealthState.state)
        if (firstIndex > -1) {
            visibleItems.removeAt(firstIndex)
            visibleItems.add(firstIndex, newState)
        }
        val index = visibleItems.indexOfLast { it is WomenHealthState }
        if (index != -1) {
            visibleItems.removeAt(index)
            visibleItems.add(index, newState)
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * 加载当天的女性健康状态
     */
    private fun loadWomenHealthData() {
        // Uses the device's current date at call time.
        provideViewModel(WomenHealthViewModel_v2::class.java)
            .loadWomenHealthState(requireContext(), LocalDate.now())
    }

    /**
     * 更新性别图标
     *
     */
    private fun updateGenderIcon() {
        // Men get the male avatar; anyone else, including a missing login result, gets the female
        // one.
        if (UserSession.getLoginResult()?.isMan == true) {
            viewBinding.ivAvatar.setImageResource(R.drawable.svg_man_select)
        } else {
            viewBinding.ivAvatar.setImageResource(R.drawable.svg_woman_select)
        }
    }

    /**
     * 更新刷新时间
     *
     * @param isSuccess 是否成功
     */
    private fun updateSyncTimeText(isSuccess: Boolean) {
        // On success the current time is saved under sync_ble_completed_time and shown; otherwise
        // the saved time is shown, or --:-- when none was saved or reading it throws.
        val time = if (isSuccess) {
            viewBinding.toolbarRefresh.clearAnimation()
            val curTime = Date()
            val curTimeText = formatMessageTime(requireContext(), curTime.time)
            SPUtils.getInstance().put("sync_ble_completed_time", curTime.time)
            curTimeText
        } else {
            val lastTime = try {
                SPUtils.getInstance().getLong("sync_ble_completed_time", 0L)
            } catch (e: Exception) {
                0L
            }
            if (lastTime > 0L) formatMessageTime(requireContext(), lastTime) else "--:--"
        }
        // The subtitle is the recent-sync label, a space, then the time.
        viewBinding.toolbarSubTitle.text = ("${getString(R.string.state_toolbar_recent)} $time")
    }

    /**
     * 同步时的旋转动画
     */
    private var refreshAnimation: Animation? = null

    /**
     * 是否正在刷新中（主页标题的刷新按钮）
     */
    private var isRefreshing = false

    /**
     * 开始转动刷新图标
     */
    private fun startRefreshAnimation() {
        // Copied to a local so the null check holds for the block. The isRefreshing guard keeps
        // repeated progress events from restarting the rotation on every message.
        val animation = refreshAnimation
        if (animation != null && !isRefreshing) {
            viewBinding.toolbarRefresh.setVisibleOrGone(true)
            viewBinding.toolbarRefresh.clearAnimation()
            viewBinding.toolbarRefresh.startAnimation(animation)
            isRefreshing = true
        }
    }

    /**
     * 同步数据
     */
    private fun syncData() {
        // A live connection wins over a mere bind; with neither, the pull indicator closes at once
        // and a no-device toast appears.
        when {
            loggedIn -> { // 已连接设备，拉起刷新动画并同步
                startSyncAnimation()
                provideViewModelFrom(
                    requireActivity(), MainViewModel::class.java
                ).startDeviceSync()
            }
            editMode -> { // 已绑定但未连接，拉起刷新动画并同步
                startSyncAnimation()
                provideViewModelFrom(
                    requireActivity(), MainViewModel::class.java
                ).startSync(false)
            }
            else -> { // 未绑定设备
                Logger.d("未绑定设备")
                viewBinding.refreshLayout.finishRefresh()
                context?.showToastRes(R.string.not_device)
            }
        }
    }

    /**
     * 开始同步动画，超时后自动停止
     */
    private fun startSyncAnimation() {
        // Each call replaces any timeout already pending, so only the latest sync's timeout can
        // stop the spinner.
        refreshHandler.removeMessages(refreshMessageId)
        // If no completion, failure or progress event stops the spinner within refreshTimeout, the
        // handler hides it. The pull indicator closes at once because progress is shown by the
        // toolbar icon.
        refreshHandler.sendEmptyMessageDelayed(refreshMessageId, refreshTimeout)
        viewBinding.refreshLayout.finishRefresh()
        viewBinding.toolbarRefresh.setVisibleOrGone(true)
        isRefreshing = true
        viewBinding.toolbarRefresh.startAnimation(refreshAnimation)
    }

    /**
     * Activity Result回调
     *
     */
    private fun registerActivityLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            when (result.resultCode) {
                // Result code 1 re-evaluates the card set and reloads today's data; 8 reloads only
                // women-health data; other codes are ignored.
                1 -> {
                    refreshItems()
                    viewModel?.getCurDayData()
                }
                8 -> provideViewModel(WomenHealthViewModel_v2::class.java).loadData()
            }
        }
    }

    /**
     * Activity Result
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // 成功授权了通知通道，删除banner
                if (NotificationMonitorService.isNotificationListenerEnabled(requireContext())) {
                    // The banner position is found in adapter.items and then removed from
                    // visibleItems at that same index.
                    val clone = adapter.items.toMutableList()
                    val i = clone.indexOfFirst { it is BannerItem }
                    if (i > -1) {
                        val tipIndex = bannerItem?.items?.indexOfFirst {
                            it.type == BannerItemCard.Type.NotificationEnableTip
                        } ?: -1
                        if (tipIndex > -1) {
                            bannerItem?.items?.removeAt(tipIndex)
                            // The banner stays while it still holds another card, such as the
                            // firmware tip; once empty it is removed and nulled so the next tip
                            // builds a new one.
                            if ((bannerItem?.items?.size ?: 0) > 0) {
                                adapter.notifyItemChanged(i)
                            } else {
                                visibleItems.removeAt(i)
                                adapter.notifyItemRemoved(i)
                                bannerItem = null
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新步数数据
     *
     */
    private fun refreshStepsItem() {
        // Redraws the steps card in place without changing its data.
        val i = adapter.items.indexOfFirst { it is DBStepsBean }
        if (i > -1) {
            adapter.notifyItemChanged(i)
        }
    }

    /**
     * 销毁刷新事件处理
     *
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Pending timeouts are removed so the Handler cannot touch viewBinding after the view is
        // gone; unregistering pairs with registration in onViewCreated, so a recreated view does
        // not register twice.
        refreshHandler.removeMessages(refreshMessageId)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 跨天时刷新数据
     */
    override fun onResume() {
        super.onResume()
        val now = DateUtils.getCurrentTime()
        // A zero boundary means none is set yet, so it is computed now. Once the current time
        // exceeds it, a sync runs and the boundary is recomputed, so one boundary triggers one
        // sync rather than one per resume.
        if (nextDay == 0L) {
            nextDay = DateUtils.getNextDayStart()
        }
        val next = nextDay
        Logger.d("当前时间：$now，跨天时间戳：$next，diff：${now - next}")
        if (now > nextDay) {
            Logger.d("跨天刷新数据")
            syncData()
            nextDay = DateUtils.getNextDayStart()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved so initData can restore the boundary after recreation.
        outState.putLong("nextDay", nextDay)
        super.onSaveInstanceState(outState)
    }

    /**
     * 注册事件
     *
     * @param view 根视图
     * @param savedInstanceState 意外销毁后的信息
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view, so the subscriber, which touches viewBinding, only receives events
        // while a view exists.
        EventBus.getDefault().register(this)
    }

    /**
     * 事件结果
     *
     * @param message 事件，what 为事件标识
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        // ThreadMode.MAIN delivers events on the main thread, so each branch may touch views.
        when (message.what) {
            // 开始刷新动画
            0x01 -> startRefreshAnimation()
            // 同步进度
            0x02 -> {
                startRefreshAnimation()
                // arg1 carries the progress; it fills the progress text and is reposted as a
                // ResultBundle with code 2 under extra_progress for other subscribers.
                val syncProgress = message.arg1
                viewBinding.toolbarSubTitle.text = String.format(
                    getString(R.string.state_sync_progress), syncProgress
                )
                val bundle = Bundle().apply {
                    putInt("extra_progress", syncProgress)
                }
                val busMessage = ResultBundle(2, bundle)
                EventBus.getDefault().post(busMessage)
            }
            // 同步完成
            0x03 -> {
                // Completion reloads today's data and stamps the current time as the last sync.
                loadData(true)
                isRefreshing = false
                viewBinding.toolbarRefresh.clearAnimation()
                viewBinding.toolbarRefresh.setVisibleOrGone(false)
            }
            // 同步失败
            0x04 -> {
                viewBinding.toolbarRefresh.setVisibleOrGone(false)
                isRefreshing = false
                viewBinding.toolbarRefresh.clearAnimation()
                viewBinding.toolbarSubTitle.text = getString(R.string.state_sync_failure)
                // 发送同步进度消息
                val bundle = Bundle().apply {
                    // Failure is reported to the same subscribers as a progress of -1.
                    putInt("extra_progress", -1)
                }
                val busMessage = ResultBundle(2, bundle)
                EventBus.getDefault().post(busMessage)
            }
            // 重新加载数据
            0x05 -> loadData(false)
            // 0x07 asks the view model to reload; 0x19 re-evaluates which cards are shown.
            0x07 -> viewModel?.reloadData()
            // 更新卡片数据源
            0x19 -> refreshItems()
            // 固件更新提示
            0x20 -> {
                // Objects of any other type make this branch do nothing.
                if (message.obj is OtaInfo) {
                    if (bannerItem == null) {
                        bannerItem = BannerItem()
                    }
                    // A missing or empty list gets a new one holding the firmware tip; a non-empty
                    // list gets the tip only if it lacks one, so repeated events do not stack
                    // tips.
                    if (bannerItem?.items.isNullOrEmpty()) {
                        bannerItem?.items = arrayListOf()
                        bannerItem?.items?.add(BannerItemCard(BannerItemCard.Type.FirmwareUpdateTip))
                    } else if (bannerItem?.items?.firstOrNull {
                            it.type == BannerItemCard.Type.FirmwareUpdateTip
                        } == null) {
                        bannerItem?.items?.add(BannerItemCard(BannerItemCard.Type.FirmwareUpdateTip))
                    }
                    // 移除旧的banner后加在第二个位置
                    val i = visibleItems.indexOfFirst { it is BannerItem }
                    // The banner is taken out and reinserted at index 1, so it ends up second even
                    // if cards were added or removed around it.
                    if (i > -1) {
                        visibleItems.removeAt(i)
                    }
                    visibleItems.add(1, bannerItem!!)
                    adapter.notifyDataSetChanged()
                }
            }
            // 移除固件更新提示
            0x21 -> {
                // Same removal steps as the notification-access tip in onActivityResult, keyed on
                // the firmware tip.
                val removeIndex = visibleItems.indexOfFirst { it is BannerItem }
                if (removeIndex > -1) {
                    val tipIndex = bannerItem?.items?.indexOfFirst {
                        it.type == BannerItemCard.Type.FirmwareUpdateTip
                    } ?: -1
                    if (tipIndex > -1) {
                        bannerItem?.items?.removeAt(tipIndex)
                        if ((bannerItem?.items?.size ?: 0) > 0) {
                            adapter.notifyItemChanged(removeIndex)
                        } else {
                            visibleItems.removeAt(removeIndex)
                            adapter.notifyItemRemoved(removeIndex)
                            bannerItem = null
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新数据源
     *
     */
    private fun refreshItems() {
        // DeviceManager feature checks 3 and 2 are kept as isStress and isDial and decide the
        // stress and women-health cards below.
        val isStress = DeviceManager.getInstance(requireContext())
            .supports(3)
        val isDial = DeviceManager.getInstance(requireContext())
            .supports(2)
        val stressIndex = visibleItems.indexOfFirst { it is DBStressBean }
        if (isStress) {
            // 不包含压力数据类型，新增
            if (stressIndex == -1) {
                // Inserted before the last entry so the edit card stays at the bottom: with eight
                // entries the new card goes to index 7 and the last moves to 8.
                visibleItems.add(visibleItems.lastIndex, DBStressBean())
            }
        } else {
            // 包含压力数据类型，移除
            if (stressIndex > -1) {
                visibleItems.removeAt(stressIndex)
            }
        }
        // 女性健康
        val womenHealthIndex = visibleItems.indexOfFirst { it is WomenHealthState }
        // A missing view model or state model counts as connected.
        val isConnected = viewModel?.deviceStateModel?.isConnected() ?: true
        // Example: disconnected with gender value 0 shows the card even when isDial is false; when
        // connected, only isDial decides.
        val shouldShowWHD = (!isConnected && UserSession.getGenderValue() == 0) || isDial
        if (shouldShowWHD) {
            if (womenHealthIndex == -1) {
                visibleItems.add(visibleItems.lastIndex, WomenHealthState())
            }
        } else if (womenHealthIndex > -1) {
            visibleItems.removeAt(womenHealthIndex)
        }
        // 重新构建卡片数据
        viewModel?.buildCardItems(visibleItems)?.let { items ->
            visibleItems.clear()
            visibleItems.addAll(items)
            adapter.notifyDataSetChanged()
        }
        // Women-health data is reloaded so a newly added card receives its state.
        provideViewModel(WomenHealthViewModel_v2::class.java).loadData()
    }
}
