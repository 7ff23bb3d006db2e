package com.talbeto.sdk.bean;

/**
 * app菜单具体信息
 */
public class TGAppMenu {
    /**
     * 活动
     */
    public static final int ACTIVITY = 1;
    /**
     * 打电话
     */
    public static final int PHONE = 2;
    /**
     * 运动锻炼
     */
    public static final int WORKOUT = 3;
    /**
     * 心率
     */
    public static final int HEART_RATE = 4;
    /**
     * 血氧
     */
    public static final int SPO2 = 5;
    /**
     * 压力
     */
    public static final int STRESS = 6;
    /**
     * 睡眠
     */
    public static final int SLEEP = 7;
    /**
     * 运动记录
     */
    public static final int WORKOUT_RECORDS = 8;
    /**
     * 呼吸训练
     */
    public static final int BREATH = 9;
    /**
     * 卡片
     */
    public static final int CARD = 10;
    /**
     * 支付宝
     */
    public static final int ALIPAY = 11;
    /**
     * 闹钟
     */
    public static final int ALARM = 12;
    /**
     * 天气
     */
    public static final int WEATHER = 13;
    /**
     * 事件提醒
     */
    public static final int EVENT_REMINDER = 14;
    /**
     * 用户应用
     */
    public static final int CUSTOMER_APP = 15;
    /**
     * 经期
     */
    public static final int MENSTRUAL = 16;
    /**
     * 工具
     */
    public static final int TOOLS = 17;
    /**
     * 设置
     */
    public static final int SETTINGS = 18;
    /**
     * 相机
     */
    public static final int CAMERA = 19;
    /**
     * 寻找手机
     */
    public static final int FIND_PHONE = 20;
    /**
     * 手电筒
     */
    public static final int FLASH_LIGHT = 21;
    /**
     * 音乐播放
     */
    public static final int MUSIC = 22;
    /**
     * 语音助手
     */
    public static final int VOICE_ASSISTANT = 23;
    /**
     * 通讯录
     */
    public static final int CONTACTS= 24;
    /**
     * 通话记录
     */
    public static final int CALL_RECORDS = 25;
    /**
     * 拨号盘
     */
    public static final int DIAL = 26;
    /**
     * 健康
     */
    public static final int HEALTH = 27;
    /**
     * 时钟
     */
    public static final int CLOCK = 28;

    /**
     * 菜单ID
     * @see  TGAppMenu#ACTIVITY
     * @see  TGAppMenu#PHONE
     * @see  TGAppMenu#WORKOUT
     * @see  TGAppMenu#HEART_RATE
     * @see  TGAppMenu#SPO2
     * @see  TGAppMenu#STRESS
     * @see  TGAppMenu#SLEEP
     * @see  TGAppMenu#WORKOUT_RECORDS
     * @see  TGAppMenu#BREATH
     * @see  TGAppMenu#CARD
     * @see  TGAppMenu#ALIPAY
     * @see  TGAppMenu#ALARM
     * @see  TGAppMenu#WEATHER
     * @see  TGAppMenu#EVENT_REMINDER
     * @see  TGAppMenu#CUSTOMER_APP
     * @see  TGAppMenu#MENSTRUAL
     * @see  TGAppMenu#TOOLS
     * @see  TGAppMenu#SETTINGS
     * @see  TGAppMenu#CAMERA
     * @see  TGAppMenu#FIND_PHONE
     * @see  TGAppMenu#FLASH_LIGHT
     * @see  TGAppMenu#MUSIC
     * @see  TGAppMenu#VOICE_ASSISTANT
     * @see  TGAppMenu#CONTACTS
     * @see  TGAppMenu#CALL_RECORDS
     * @see  TGAppMenu#DIAL
     * @see  TGAppMenu#HEALTH
     * @see  TGAppMenu#CLOCK
     */
    private int id;
    /**
     * 是否显示
     */
    private boolean visible = false;

    /**
     * Stores the value as given, with no range check. The constants above run 1 to 28 with no
     * gaps, and any other int passes through unchanged.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Visibility starts false, so an entry whose setter is never called reports isVisible() as
     * false.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Returns 0 until setId is called, because int fields default to zero. No menu constant uses
     * 0.
     */
    public int getId() {
        return id;
    }

    public boolean isVisible() {
        return visible;
    }
}
