/*
 * Model for the Google Fit screen that only hands DataRepository to BaseModel.
 */
package com.valrevo.googlefit

import com.valrevo.mvvm.base.BaseModel
import repository.DataRepository
import javax.inject.Inject

class ConnectGoogleFitModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {


}
