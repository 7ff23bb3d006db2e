package com.valrevo.mvvm.base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Base of the application: owns the store of the view models shared by all screens.
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    /**
     * The application-wide instance of [modelClass], created by [factory] the first time. [extras]
     * are the creating screen's (Hilt's factory takes the saved state from them).
     */
    fun <T : ViewModel> provideViewModel(
        modelClass: Class<T>,
        factory: ViewModelProvider.Factory,
        extras: CreationExtras = CreationExtras.Empty,
    ): T = ViewModelProvider(appViewModelStore, factory, extras)[modelClass]
}
