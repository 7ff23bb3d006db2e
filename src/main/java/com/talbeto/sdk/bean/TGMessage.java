/*
 * Defines the message-kind codes as int constants and a mutable holder for one notification:
 * contact name, phone number, text content and a type. The type field is meant to take one of the
 * constants, but setType stores any int unchecked. Every getter hands back exactly what was last
 * set, null for strings never set and 0 for an unset type, which matches none of the constants.
 */
package com.talbeto.sdk.bean;

/**
 * The code values are not one contiguous run: they climb from 0x01 to 0x19, jump to 0x20 through
 * 0x38, then 0x39 for missed calls and 0x80 for the custom common message, and 0x30 to 0x35 are
 * declared out of numeric order, so a lookup must key on the value, not on declaration position.
 */
public class TGMessage {
    /**
     * 短信
     */
    public static final int MMS = 0x01;
    /**
     * 邮箱
     */
    public static final int EMAIL = 0x02;
    /**
     * 微信
     */
    public static final int WECHAT = 0x03;
    /**
     * QQ
     */
    public static final int QQ = 0x04;
    /**
     * 微博
     */
    public static final int WEIBO = 0x05;
    /**
     * Facebook
     */
    public static final int FACEBOOK = 0x06;
    /**
     * Twitter
     */
    public static final int TWITTER = 0x07;
    /**
     * WhatsApp
     */
    public static final int WHATSAPP = 0x08;
    /**
     * Facebook Messenger
     */
    public static final int MESSENGER = 0x09;
    /**
     * Instagram
     */
    public static final int INSTAGRAM = 0x0A;
    /**
     * 来电
     */
    public static final int LINK = 0x0B;
    /**
     * 日历
     */
    public static final int CALENDAR = 0x0C;
    /**
     * Skype
     */
    public static final int SKYPE = 0x0D;
    /**
     * 闹钟
     */
    public static final int ALARM = 0x0E;
    /**
     * Pokeman Go
     */
    public static final int POKEMAN = 0x0F;
    /**
     * VKontakte
     */
    public static final int VKONTAKTE = 0x10;
    /**
     * Line
     */
    public static final int LINE = 0x11;
    /**
     * Viber
     */
    public static final int VIBER = 0x12;
    /**
     * KakaoTalk
     */
    public static final int KAKAO_TALK = 0x13;
    /**
     * Gmail
     */
    public static final int GMAIL = 0x14;
    /**
     * 微软电子邮件客户端
     */
    public static final int OUTLOOK = 0x15;
    /**
     * Snapchat
     */
    public static final int SNAPCHAT = 0x16;
    /**
     * Telegram（电报）
     */
    public static final int TELEGRAM = 0x17;
    /**
     * 钉钉
     */
    public static final int DINGDING = 0x18;
    /**
     * TIM（腾讯商务QQ）
     */
    public static final int TIM = 0x19;
    /**
     * Chatwork
     */
    public static final int CHATWORK = 0x20;
    /**
     * Slack
     */
    public static final int SLACK = 0x21;
    /**
     * Yahoo Mail
     */
    public static final int YAHOO_MAIL = 0x22;
    /**
     * Tumblr
     */
    public static final int TUMBLR = 0x23;
    /**
     * YouTube
     */
    public static final int YOUTUBE = 0x24;
    /**
     * Pinterest
     */
    public static final int PINTEREST = 0x25;
    /**
     * 欢聊或海内外 chat 软件
     */
    public static final int HUANLIAO = 0x26;
    /**
     * Google Maps
     */
    public static final int GOOGLE_MAPS = 0x27;
    /**
     * Likee
     */
    public static final int LIKEE = 0x28;
    /**
     * Mono
     */
    public static final int MONO = 0x29;
    /**
     * Odnoklassniki
     */
    public static final int ODNOKLASSNIKI = 0x2A;
    /**
     * Private 24
     */
    public static final int PRIVATE24 = 0x2B;
    /**
     * Zoom
     */
    public static final int ZOOM = 0x2C;
    /**
     * TikTok
     */
    public static final int TIKTOK = 0x2D;
    /**
     * Apple Music
     */
    public static final int APPLE_MUSIC = 0x2E;
    /**
     * YouTube Music
     */
    public static final int YOUTUBE_MUSIC = 0x2F;
    /**
     * Microsoft teams
     */
    public static final int MICROSOFT_TEAMS = 0x35;
    /**
     * IMO
     */
    public static final int IMO = 0x34;
    /**
     * 美团
     */
    public static final int MEITUAN = 0x36;
    /**
     * 蚂蚁集团数字支付服务——支付宝
     */
    public static final int ALIPAY = 0x37;
    /**
     * Zalo
     */
    public static final int ZALO = 0x33;
    /**
     *Watchapp Messenger
     */
    public static final int WATCHAPP_MESSENGER = 0x32;
    /**
     * PayTM
     */
    public static final int PAYTM = 0x31;
    /**
     * Truecaller
     */
    public static final int TRUECALLER = 0x30;
    /**
     * 企业微信
     */
    public static final int WECOM = 0x38;

    /**
     * 未接电话
     *
     * @see TGMessage#setType(int)
     */
    public static final int MISSED_CALL = 0x39;
    /**
     * 普通消息（用于自定义部分）
     *
     * @see TGMessage#setType(int)
     */
    public static final int COMMON_MSG = 0x80;
    /**
     * 联系人名字
     */
    private String name;
    /**
     * 电话号码
     */
    private String phoneNumber;
    /**
     * 消息内容
     */
    private String content;
    /**
     * 消息类型
     *
     * @see TGMessage#MISSED_CALL
     */
    private int type;

    /**
     * Stored as given with no format or length check, so a null passed here comes back from
     * getPhoneNumber.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * No range check: a value like 0x1A, which no constant uses, is kept as is, so validation
     * falls to whoever reads getType.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Name, phone number and content are set independently; nothing ties a missed-call type to a
     * filled phone number.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns null if setContent was never called or was given null, unlike
     * TGQuickReply.getContent, which turns null or empty into an empty string.
     */
    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * A fresh instance reports 0 here until setType is called, and 0 is not one of the declared
     * codes.
     */
    public int getType() {
        return type;
    }

}
