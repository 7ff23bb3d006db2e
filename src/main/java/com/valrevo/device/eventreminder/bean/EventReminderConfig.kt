/*
 * Holds the list of event reminders as one data object that the device layer can exchange.
 */
package com.valrevo.device.eventreminder.bean

import com.valrevo.device.IData

class EventReminderConfig(val eventItems: List<EventReminderInfo>) : IData
