/*
 * Holds int feature codes written as 32-bit hex constants, with no state or methods; the
 * deprecated MESSAGE_CONFIG_QUICK_REPLY and FUNC_QUICK_REPLY carry the same value 0x02020908, so
 * code that receives that value cannot tell which name was used.
 */
package com.talbeto.sdk.bean;

/**
 * Only static final ints are declared, so nothing here needs an instance; because switch labels
 * must be distinct, one switch cannot list both names that share 0x02020908 as separate cases.
 */
public class TGFunctions {

    /**
     * 配置快捷回复短信
     * @deprecated 兼容传统方式, 勿用
     */
    @Deprecated
    public static final int MESSAGE_CONFIG_QUICK_REPLY = 0x02020908;
    /**
     * 事件提醒
     */
    public static final int FUNC_EVENT_REMINDER = 0x02090901;
    /**
     * 卡片
     */
    public static final int FUNC_QUICK_CARD = 0x02090804;
    /**
     * APP运动模式
     */
    public static final int FUNC_SPORT_MODE = 0x02090808;
    /**
     * APP定制菜单，动态定制
     */
    public static final int FUNC_APP_MENU = 0x02090810;
    /**
     * 站立次数
     */
    public static final int FUNC_STAND_COUNT = 0x02090840;
    /**
     * 压力配置
     */
    public static final int FUNC_STRESS_CONFIG = 0x02090940;
    /**
     * 血氧
     */
    public static final int FUNC_SPO2_CONFIG = 0x02090980;
    /**
     * 配置快速回复消息
     */
    public static final int FUNC_QUICK_REPLY = 0x02020908;
    /**
     * 压力
     */
    public static final int FUNC_STRESS = 0x02070510;
    /**
     * 从设备获取配置
     */
    public static final int FUNC_GET_CONFIG_FROM_DEVICE = 0x02070F01;
    /**
     * 配置生理周期
     */
    public static final int FUNC_PHYSIOLOGICAL_CYCLE = 0x02070501;
    /**
     * GPS
     */
    public static final int FUNC_GPS = 0x02070301;
    /**
     * 配置使用app的GPS功能
     */
    public static final int FUNC_USE_APP_GPS = 0x02070780;
    /**
     * 配置睡眠时间不包含清醒
     */
    public static final int FUNC_SLEEP_DURATION_EXCLUDE_AWAKE = 0x02070F04;
    /**
     * 通话
     */
    public static final int FUNC_TALK = 0x02070F40;
    /**
     * 配置IOT功能
     */
    public static final int FUNC_IOT = 0x02090908;
    /**
     * 配置NFC指令
     */
    public static final int FUNC_NFC = 0x02090910;
    /**
     * 配置寻找设备
     */
    public static final int FUNC_FIND_DEVICE = 0x02090904;
    /**
     * 配置蓝牙
     */
    public static final int FUNC_BT = 0x02090920;
}
