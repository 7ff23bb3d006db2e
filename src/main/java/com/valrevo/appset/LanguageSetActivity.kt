/*
 * Shows the app or watch language list, chosen by the "type" extra, and passes a tap on a row to
 * the view model. initData watches the status and the language list, then starts the first load.
 * initView wires the toolbar, the reload button and the row binder. Loading and selecting both
 * branch on isDeviceLanguage, so the extra decides which requests the screen makes. The nested
 * binder draws each row and colours the selected one.
 */
package com.valrevo.appset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setTextColorRes
import app.ui.ext.setVisibleOrGone
import app.user.session.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityLanguageSetBinding
import com.valrevo.databinding.ActivityLanguageSetListItemBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 语言设置。"type" 为 "set_app" 时设置 App 语言，"set_device" 时设置手表语言。
 */
@AndroidEntryPoint
@Route(path = "/appset/LanguageSetActivity")
class LanguageSetActivity : Hilt_LanguageSetActivity<LanguageSetViewModel, ActivityLanguageSetBinding>() {

    /**
     * Read only for the watch list, where its deviceType chooses which languages the server
     * returns.
     */
    @Inject
    lateinit var deviceStateModel: DeviceStateModel

    /**
     * Holds no list until the first LiveData update, so the list starts empty.
     */
    private val adapter = MultiTypeAdapter()

    /**
     * Read from the intent on each use; a missing extra or any value other than "set_device" means
     * the app language.
     */
    private val isDeviceLanguage: Boolean get() = intent.getStringExtra("type") == "set_device"

    override fun inflateBinding(): ActivityLanguageSetBinding = ActivityLanguageSetBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        observeStatus(object : StatusEvent.StatusListener {
            override fun onStatusChanged(status: Int) {
                // Only status 1 hides the reload layout; any other value shows it.
                viewBinding.reloadLayout.root.setVisibleOrGone(status != 1)
            }
        })
        // Each update replaces the whole list, including a reselection that only flips the
        // selected flags, so every row is rebound.
        viewModel?.languages?.observe(this) { list ->
            adapter.items = list
            adapter.notifyDataSetChanged()
        }
        // The first load runs from initData; the reload button repeats the same load.
        loadLanguages()
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        // The title follows the same extra as the requests.
        viewBinding.toolbar.setToolbarTitle(if (isDeviceLanguage) R.string.device_set_language else R.string.lt_language)
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener { loadLanguages() }
        // The click listener goes on the binder before it is registered, because the binder passes
        // it to each ViewHolder it creates.
        adapter.register(LanguageSetViewModel.LanguageItem::class.java, LanguageItemBinder().apply {
            setOnItemClickListener(OnItemClickListener { item ->
                if (item.selected) return@OnItemClickListener
                if (isDeviceLanguage) {
                    // The watch id comes from the session at tap time, the same source the device
                    // load uses.
                    viewModel?.selectDeviceLanguage(UserSession.getDeviceId(), item)
                } else {
                    viewModel?.selectAppLanguage(item)
                }
            })
        })
        viewBinding.rvList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvList.adapter = adapter
    }

    private fun loadLanguages() {
        if (isDeviceLanguage) {
            // A null deviceType is sent as an empty string.
            viewModel?.loadDeviceLanguages(deviceStateModel.deviceType ?: "", UserSession.getDeviceId())
        } else {
            viewModel?.loadAppLanguages()
        }
    }

    /**
     * One language per row; the chosen one is drawn in the accent colour.
     */
    private class LanguageItemBinder :
        BaseItemViewBinder<LanguageSetViewModel.LanguageItem, LanguageItemBinder.ViewHolder>() {

        /**
         * Each holder gets the binder's listener as it stands at creation time.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
            ViewHolder(ActivityLanguageSetListItemBinding.inflate(inflater, parent, false), mItemClickListener)

        class ViewHolder(
            val viewBinding: ActivityLanguageSetListItemBinding,
            listener: OnItemClickListener<LanguageSetViewModel.LanguageItem>?
        ) : BaseViewHolder<LanguageSetViewModel.LanguageItem>(viewBinding.root, listener) {

            override fun bindData(model: LanguageSetViewModel.LanguageItem) {
                viewBinding.tvName.text = model.name
                // Only the selected flag picks the colour, so the list shows one highlighted row
                // per selected item.
                viewBinding.tvName.setTextColorRes(if (model.selected) R.color.blue_2C85F1 else R.color.black_641D1D1D)
            }
        }
    }
}
