/*
 * Fieldless type constructed from a text and a list of theme items.
 */
package model;

import com.melrenia.zhbraceletsdk.bean.ThemeMarketMyThemeItem;

import java.util.ArrayList;

public class ThemeMarketList {

    public ThemeMarketList(String text, ArrayList<ThemeMarketMyThemeItem> items) {
    }
}
