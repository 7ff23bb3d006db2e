/*
 * Supplies the message screen's model, passing an injected data repository to BaseModel and adding
 * nothing else.
 */
package com.valrevo.message

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject

class MessageModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

}
