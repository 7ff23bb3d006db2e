/*
 * Maps a Java Locale to the watch's language code, and getCurrentLanguage just passes the JVM's
 * default locale to getLanguage. Only the language subtag picks the code, except for Chinese,
 * where the country or script picks the traditional or simplified variant. Anything unmatched,
 * including a null locale, falls back to ENGLISH.
 */
package com.talbeto.sdk;

import java.util.Locale;

/**
 * Language codes of the watch's unit setting.
 */
public final class TGLanguage {
    /**
     * The codes run from 0 to 16 with no gaps, and getLanguage returns only these values.
     */
    public static final int ENGLISH = 0;
    public static final int CHINESE_SIMPLIFIED = 1;
    public static final int CHINESE_TRADITIONAL = 2;
    public static final int JAPANESE = 3;
    public static final int KOREAN = 4;
    public static final int GERMAN = 5;
    public static final int FRENCH = 6;
    public static final int SPANISH = 7;
    public static final int ITALIAN = 8;
    public static final int PORTUGUESE = 9;
    public static final int RUSSIAN = 10;
    public static final int ARABIC = 11;
    public static final int THAI = 12;
    public static final int VIETNAMESE = 13;
    public static final int INDONESIAN = 14;
    public static final int TURKISH = 15;
    public static final int HINDI = 16;

    /**
     * The class has only static members, so it is never instantiated.
     */
    private TGLanguage() {
    }

    public static int getCurrentLanguage() {
        return getLanguage(Locale.getDefault());
    }

    /**
     * The code for the locale; languages the watch lacks fall back to English.
     */
    public static int getLanguage(Locale locale) {
        if (locale == null) {
            return ENGLISH;
        }
        switch (locale.getLanguage()) {
            case "zh":
                String country = locale.getCountry();
                // Country TW, HK or MO, or script Hant, means traditional: zh_TW or zh_Hant_CN
                // give 2, while zh_CN or plain zh give 1.
                boolean traditional = "TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                        || "Hant".equals(locale.getScript());
                return traditional ? CHINESE_TRADITIONAL : CHINESE_SIMPLIFIED;
            case "ja":
                return JAPANESE;
            case "ko":
                return KOREAN;
            case "de":
                return GERMAN;
            case "fr":
                return FRENCH;
            case "es":
                return SPANISH;
            case "it":
                return ITALIAN;
            case "pt":
                return PORTUGUESE;
            case "ru":
                return RUSSIAN;
            case "ar":
                return ARABIC;
            case "th":
                return THAI;
            case "vi":
                return VIETNAMESE;
            // Java's Locale may report Indonesian as the legacy code in, so both forms map to 14.
            case "in":
            case "id":
                return INDONESIAN;
            case "tr":
                return TURKISH;
            case "hi":
                return HINDI;
            // English itself and every language not listed above, such as nl, land here.
            default:
                return ENGLISH;
        }
    }
}
