/*
 * Wraps a device contact list as the IData payload that DeviceManager sends and receives.
 */
package com.valrevo.device.zenvevo.bean

import com.valrevo.device.IData

class ContactsConfig(val contacts: MutableList<ContactsInfo>?) : IData
