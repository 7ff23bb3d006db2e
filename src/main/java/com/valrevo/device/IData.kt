package com.valrevo.device

interface IData {
    /**
     * Reordering these constants changes each ordinal value.
     */
    enum class Cmd {
        Contacts, // 联系人
        EventReminder, // 事件提醒
        Spo2, // 血氧
        Stress, // 压力
        MotionMode, // 运动模式
        QuickCard, // 快捷菜单
        AppCenter, // 常用应用
        Target,
        AppCenterStyle,
        BtMac;
    }
}
