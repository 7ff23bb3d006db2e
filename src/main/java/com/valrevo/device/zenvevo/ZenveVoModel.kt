package com.valrevo.device.zenvevo

import com.valrevo.mvvm.base.BaseModel

import javax.inject.Inject

import data.DataRepository

/**
 *
 * Top Contacts
 */
class ZenveVoModel @Inject constructor(dataRepository: DataRepository)
    : BaseModel(dataRepository)
