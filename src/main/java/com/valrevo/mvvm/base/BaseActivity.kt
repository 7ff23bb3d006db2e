package com.valrevo.mvvm.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.mvvm.base.LoadingView
import com.valrevo.mvvm.base.livedata.StatusEvent

/**
 * Base of the screens: [VM] is the screen's view model (created through this activity's
 * ViewModelProvider, so Hilt's factory builds it), [VB] its view binding. onCreate runs
 * [onPreCreate], sets the binding from [inflateBinding] as the content, creates the view model,
 * then calls [initData] and [initView].
 */
abstract class BaseActivity<VM : BaseViewModel<*>, VB : ViewBinding> : AppCompatActivity() {

    lateinit var viewBinding: VB

    /** Null when the screen names no concrete view model class. */
    var viewModel: VM? = null

    /** This screen as a Context, for calls that need the activity's own context. */
    val activityContext: Context
        get() = this

    protected abstract fun inflateBinding(): VB

    open fun initView() {}

    open fun initData(savedInstanceState: Bundle?) {}

    /** Runs in onCreate before the content view is set. */
    open fun onPreCreate() {}

    /** true: the content is drawn under a transparent status bar. */
    override fun isImmersive(): Boolean = false

    /** true: dark status bar icons. */
    open fun isStatusBarDarkFont(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
        viewBinding = inflateBinding()
        setContentView(viewBinding.root)
        applyStatusBar()
        viewModel = createViewModel()
        viewModel?.let { vm ->
            lifecycle.addObserver(vm)
            vm.loadingEvent.observe(this) { if (it == true) showLoading() else hideLoading() }
        }
        initData(savedInstanceState)
        initView()
    }

    private fun createViewModel(): VM? {
        val cls = findTypeArgument(javaClass, BaseViewModel::class.java) ?: return null
        @Suppress("UNCHECKED_CAST")
        return ViewModelProvider(this)[cls] as VM
    }

    private fun applyStatusBar() {
        if (isImmersive()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isStatusBarDarkFont()
    }

    fun setStatusBarColor(@ColorRes colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
    }

    /**
     * A view model shared across screens: kept in the application's store when the app is a
     * [BaseApp], else in this activity's.
     */
    fun <T : ViewModel> provideViewModel(modelClass: Class<T>): T {
        val app = application
        return if (app is BaseApp) app.provideViewModel(modelClass, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        else ViewModelProvider(this)[modelClass]
    }

    fun showLoading(cancelable: Boolean = true) {
        LoadingView.show(this, cancelable)
    }

    fun hideLoading() {
        LoadingView.hide(this)
    }

    /** Observes the status codes of [viewModel]. */
    fun observeStatus(listener: StatusEvent.StatusListener) {
        viewModel?.statusLiveData?.observe(this) { status -> status?.let { listener.onStatusChanged(it) } }
    }

    override fun onDestroy() {
        LoadingView.hide(this)
        super.onDestroy()
    }
}
