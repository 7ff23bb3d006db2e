/*
 * Shows the product types as a vertical list with dividers; tapping a row opens product selection.
 * initData subscribes to the view model's type list and then asks it to load, and each emitted
 * list replaces the rows. initView wires the toolbar back action and title, the layout manager,
 * the divider and the adapter, and assigns ProductType rows to SelectTypeViewDelegate.
 */
package com.valrevo.bind.selectproduct

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityBindSelectTypeBinding
import com.valrevo.frame.divider.RecycleViewDivider
import app.product.ProductType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/bind/selecttype/activity")
class SelectTypeActivity : Hilt_SelectTypeActivity<SelectTypeViewModel, ActivityBindSelectTypeBinding>() {

    private val items: ArrayList<Any> by lazy { ArrayList<Any>() }
    private val adapter: MultiTypeAdapter by lazy { MultiTypeAdapter(items) }
    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.productTypeList?.observe(this, {
            // Clearing before adding makes each emission replace the rows rather than append to
            // them, and an empty list leaves the screen blank.
            items.clear()
            items.addAll(it)
            // The whole data set is marked changed, so every visible row is rebound.
            adapter.notifyDataSetChanged()
        })
        viewModel?.loadProductTypes()
    }

    override fun inflateBinding(): ActivityBindSelectTypeBinding {
        return ActivityBindSelectTypeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            finish()
        }
        viewBinding.toolbar.setToolbarTitle(R.string.bind_select_product)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewBinding.recyclerView.addItemDecoration(
            RecycleViewDivider(
                this, RecyclerView.VERTICAL, R.drawable.default_divider
            )
        )
        viewBinding.recyclerView.adapter = adapter
        // Without this registration the adapter has no delegate for the ProductType objects placed
        // in items.
        adapter.register(ProductType::class.java, SelectTypeViewDelegate())
    }
}
