package com.valrevo.mvvm.base

import androidx.viewbinding.ViewBinding

/**
 * The name the generated Hilt fragment bases extend; the lazy behaviour is [BaseFragment]'s.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>, VB : ViewBinding> : BaseFragment<VM, VB>()
