/*
 * Marks each banner card with one of two tip kinds through a nested enum.
 */
package com.valrevo.state.bean

class BannerItemCard(val type: Type) {
    enum class Type {
        FirmwareUpdateTip, NotificationEnableTip
    }
}
