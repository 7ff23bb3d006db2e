package com.valrevo.device.zenvevo

import com.valrevo.mvvm.base.BaseModel

import javax.inject.Inject

import repository.DataRepository

/**
 *
 * Top Contacts
 */
class ZenveVoModel @Inject constructor(dataRepository: DataRepository)
    : BaseModel(dataRepository)
