package com.valrevo.mvvm.base.widget.calendarview.ui

import android.view.View

/** Holds the view of one day cell; subclasses keep its child views. */
open class ViewContainer(val view: View)
