package com.valrevo.user

/*
 * The consent and session checks of UserModel read as properties, the way the view models call
 * them (userModel.isVisitor, userModel.currentDeviceId).
 */

val UserModel.isVisitor: Boolean get() = isVisitor()

val UserModel.isHealthDataAllowed: Boolean get() = isHealthDataAllowed()

val UserModel.isExerciseDataAllowed: Boolean get() = isExerciseDataAllowed()

val UserModel.isSettingInfoAllowed: Boolean get() = isSettingInfoAllowed()

val UserModel.currentDeviceId: Long get() = getCurrentDeviceId()

/** The "me" tab's refresh signal, read as a property. */
val UserViewModel.userData: androidx.lifecycle.MutableLiveData<Any> get() = getUserData()
