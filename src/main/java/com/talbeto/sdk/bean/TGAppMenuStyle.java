package com.talbeto.sdk.bean;

import java.util.List;

/**
 * Layout style of the watch app menu and the styles the watch supports.
 */
public class TGAppMenuStyle {
    private int style;
    private List<Integer> supportList;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public List<Integer> getSupportList() {
        return supportList;
    }

    public void setSupportList(List<Integer> supportList) {
        this.supportList = supportList;
    }
}
