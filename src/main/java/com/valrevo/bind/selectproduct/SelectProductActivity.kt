/*
 * Shows the products of one device type in a list and lets the user pick one. The router injects
 * the type id before creation. initData asks the view model for products and observes two things:
 * a status value that toggles a reload panel, and the product list that refills the adapter and
 * shows an empty-state layout. Each row is drawn and handles clicks through
 * SelectProductViewDelegate.
 */
package com.valrevo.bind.selectproduct

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityBindSelectProductBinding
import com.valrevo.frame.divider.RecycleViewDivider
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone

@AndroidEntryPoint
@Route(path = "/bind/selectproduct/activity")
class SelectProductActivity : Hilt_SelectProductActivity<SelectProductViewModel, ActivityBindSelectProductBinding>() {

    /**
     * Filled from the "type_id" route extra. It stays 0 if the caller passed none, and 0 is then
     * sent as the typeId query value.
     */
    @Autowired(name = "type_id")
    @JvmField
    var typeId = 0

    private val items: ArrayList<Any> by lazy { ArrayList() }
    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter(items) }

    override fun onPreCreate() {
        super.onPreCreate()
        // Injection runs here, before initData reads typeId for the first request.
        RouterHelper.getInstance().inject(this)
    }

    override fun inflateBinding(): ActivityBindSelectProductBinding {
        return ActivityBindSelectProductBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction(::onBackClick)
        viewBinding.toolbar.setToolbarTitle(R.string.bind_select_product)
        viewBinding.tvTips.setVisibleOrGone(false)

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                1,
                R.drawable.default_divider
            )
        )
        viewBinding.recyclerView.adapter = adapter
        // Only Product items are registered. Any other type placed in items would have no delegate
        // to render it.
        adapter.register(Product::class.java, SelectProductViewDelegate())
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The reload button repeats the same request with the same typeId, e.g. after a network
        // failure.
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener {
            viewModel?.requestProducts(typeId)
        }
        // Status 1 hides the reload panel; every other status value, including loading or error
        // codes, shows it.
        observeStatus {
            when (it) {
                1 -> {
                    viewBinding.reloadLayout.root.setVisibleOrGone(false)
                }
                else -> {
                    viewBinding.reloadLayout.root.setVisibleOrGone(true)
                }
            }
        }
        // The whole list is replaced on each emission and the adapter fully redrawn. An empty list
        // shows the no-data layout over the cleared list.
        viewModel?.productList?.observe(this) { products ->
            items.clear()
            items.addAll(products)
            adapter.notifyDataSetChanged()
            viewBinding.noDataLayout.root.setVisibleOrGone(products.isEmpty())
        }
        // The first load is started after the observers are attached, so its result is not missed.
        viewModel?.requestProducts(typeId)
    }

    private fun onBackClick(view: View) {
        finish()
    }
}
