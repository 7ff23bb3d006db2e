/*
 * Binds one card holding a horizontal list of records and a history button. The binder keeps the
 * two tap callbacks and one record adapter, and its inner ViewHolder reads them, so callbacks set
 * on the binder reach every card it creates. A tap on a record passes from the nested row binder
 * to recordClickListener. A tap on the history text calls historyClickListener directly.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.databinding.FragmentStateItemDortanixBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.DortaNixItem
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

class DortaNixItemViewBinder :
    BaseItemViewBinder<DortaNixItem, DortaNixItemViewBinder.ViewHolder>() {

    /**
     * Read only when a tap happens, so it may be set before or after binding; while it is null,
     * taps do nothing.
     */
    private var recordClickListener: ((DBDortaNixBean) -> Unit)? = null
    private var historyClickListener: (() -> Unit)? = null
    /**
     * One adapter per binder instance, shared by every ViewHolder this binder creates.
     */
    private var recordAdapter = MultiTypeAdapter()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemDortanixBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, this.mItemClickListener)
    }

    fun setOnRecordClickListener(listener: (DBDortaNixBean) -> Unit) {
        this.recordClickListener = listener
    }

    fun setOnHistoryClickListener(listener: () -> Unit) {
        this.historyClickListener = listener
    }

    // The home screen's names for the two listeners: a tapped record, and the history button.
    fun setOnItemClickListener(listener: (DBDortaNixBean) -> Unit) = setOnRecordClickListener(listener)

    fun setOnButtonClickListener(listener: () -> Unit) = setOnHistoryClickListener(listener)

    /**
     * Declared inner so its click handlers can read the binder's listener fields and shared
     * adapter.
     */
    inner class ViewHolder(
        val viewBinding: FragmentStateItemDortanixBinding,
        clickListener: ItemClickListener<DortaNixItem>?
    ) : BaseViewHolder<DortaNixItem>(viewBinding.root, clickListener) {
        init {
            // Set once per holder rather than on every bind, because the callback is looked up at
            // tap time.
            viewBinding.tvHistoryDortaNix.setDebouncedClickListener {
                historyClickListener?.invoke()
            }
        }

        override fun bindData(item: DortaNixItem) {
            val recordList = item.recordList
            // A null or empty list shows the no-data layout and leaves the list's current adapter
            // untouched.
            if (null == recordList || recordList.isEmpty()) {
                setNoDataState(true)
            } else {
                setNoDataState(false)
                // A new row binder is made and registered for DBDortaNixBean on every bind that
                // has records; its taps are passed on to recordClickListener.
                val detailViewBinder = SportRecorditemDetailViewBinder()
                detailViewBinder.setOnItemClickListener(object : ItemClickListener<DBDortaNixBean> {
                    override fun onItemClick(model: DBDortaNixBean) {
                        recordClickListener?.invoke(model)
                    }
                })
                recordAdapter.register(
                    DBDortaNixBean::class.java,
                    detailViewBinder
                )
                viewBinding.recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                // Items are assigned before the adapter is attached, so the list draws with the
                // new records at once.
                recordAdapter.items = recordList
                viewBinding.recyclerView.adapter = recordAdapter
            }
        }

        // Shows either the record list or the no-data layout, never both.
        fun setNoDataState(isNoData: Boolean) {
            viewBinding.recyclerView.setVisibleOrGone(!isNoData)
            viewBinding.rlNodata.setVisibleOrGone(isNoData)
        }

    }
}
