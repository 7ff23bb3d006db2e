/*
 * Marker bean that implements BaseBean and adds no fields.
 */
package com.valrevo.device.bean

import com.valrevo.mvvm.base.bean.BaseBean

class AddDevice : BaseBean
