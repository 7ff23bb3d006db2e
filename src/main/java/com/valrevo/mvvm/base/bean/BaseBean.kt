package com.valrevo.mvvm.base.bean

import java.io.Serializable

/**
 * Marker for the app's data beans (API bodies, responses, list items); they may be passed in
 * intents and bundles as Serializable.
 */
interface BaseBean : Serializable
