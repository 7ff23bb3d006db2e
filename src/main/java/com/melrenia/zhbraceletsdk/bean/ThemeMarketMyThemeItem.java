// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (model.ThemeMarketList), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 我的表盘
 */
public class ThemeMarketMyThemeItem {

    /**
     * 表盘编号
     */
    private String ThemeId;

    /**
     * 表盘名称
     */
    private String ThemeName;

    /**
     * 表盘预览地址
     */
    private String ThemeUrl;

    public ThemeMarketMyThemeItem(String themeId, String themeName, String themeUrl) {
        setThemeId(themeId);
        setThemeName(themeName);
        setThemeUrl(themeUrl);
    }

    public ThemeMarketMyThemeItem() {
        super();
    }

    public String getThemeId() {
        return ThemeId;
    }

    public void setThemeId(String themeId) {
        ThemeId = themeId;
    }

    public String getThemeName() {
        return ThemeName;
    }

    public void setThemeName(String themeName) {
        ThemeName = themeName;
    }

    public String getThemeUrl() {
        return ThemeUrl;
    }

    public void setThemeUrl(String themeUrl) {
        ThemeUrl = themeUrl;
    }

    @Override
    public String toString() {
        return "ThemeMarketMyThemeItem{" +
                "ThemeId='" + ThemeId + '\'' +
                ", ThemeName='" + ThemeName + '\'' +
                ", ThemeUrl='" + ThemeUrl + '\'' +
                '}';
    }
}
