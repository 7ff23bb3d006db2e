package com.valrevo.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.mvvm.base.LoadingView

/**
 * Base of the fragments, loading lazily: [lazyLoad] runs the first time the fragment is resumed
 * (shown), [onVisible] / [onInvisible] each time it is resumed / paused. The view model [VM]
 * belongs to this fragment; the binding [VB] comes from [inflateBinding]. After the view is
 * created [initData] and [initView] run.
 */
abstract class BaseFragment<VM : BaseViewModel<*>, VB : ViewBinding> : Fragment() {

    lateinit var viewBinding: VB

    /** Null when the fragment names no concrete view model class. */
    var viewModel: VM? = null

    private var loaded = false

    protected abstract fun inflateBinding(): VB

    open fun initView() {}

    open fun initData(savedInstanceState: Bundle?) {}

    /** Runs in onCreate, before the view exists. */
    open fun onPreCreate() {}

    /** Runs once, the first time the fragment is shown. */
    open fun lazyLoad() {}

    open fun onVisible() {}

    open fun onInvisible() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        loaded = false
        viewBinding = inflateBinding()
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewModel == null) {
            viewModel = createViewModel()?.also { vm ->
                lifecycle.addObserver(vm)
            }
        }
        viewModel?.loadingEvent?.observe(viewLifecycleOwner) { if (it == true) showLoading() else hideLoading() }
        initData(savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            lazyLoad()
        }
        onVisible()
    }

    override fun onPause() {
        super.onPause()
        onInvisible()
    }

    private fun createViewModel(): VM? {
        val cls = findTypeArgument(javaClass, BaseViewModel::class.java) ?: return null
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(this)[cls] as VM
    }

    /**
     * A view model shared across screens (see [BaseActivity.provideViewModel]).
     */
    fun <T : ViewModel> provideViewModel(modelClass: Class<T>): T {
        val activity = requireActivity()
        val app = activity.application
        return if (app is BaseApp) app.provideViewModel(modelClass, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)
        else ViewModelProvider(activity)[modelClass]
    }

    /**
     * The instance of [modelClass] that belongs to [activity], shared with its other fragments.
     */
    fun <T : ViewModel> provideViewModelFrom(activity: FragmentActivity, modelClass: Class<T>): T =
        ViewModelProvider(activity)[modelClass]

    fun showLoading(cancelable: Boolean = true) {
        activity?.let { LoadingView.show(it, cancelable) }
    }

    fun hideLoading() {
        activity?.let { LoadingView.hide(it) }
    }
}
