/*
 * One contact entry; equality compares both the name and the number.
 */
package com.valrevo.device.zenvevo.bean

data class ContactsInfo(
    var name: String,
    var phoneNum: String
)
