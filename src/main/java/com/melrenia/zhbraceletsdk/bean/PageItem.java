// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (PageManager), with the fields they set and read.
package com.melrenia.zhbraceletsdk.bean;

/**
 * 手表页面
 */
public class PageItem {

    /**
     * 页面编号
     */
    private int PageId;

    /**
     * 是否显示
     */
    private boolean PageShow;

    public PageItem(int pageId, boolean pageShow) {
        setPageId(pageId);
        setPageShow(pageShow);
    }

    public PageItem() {
        super();
    }

    public int getPageId() {
        return PageId;
    }

    public void setPageId(int pageId) {
        PageId = pageId;
    }

    public boolean isPageShow() {
        return PageShow;
    }

    public void setPageShow(boolean pageShow) {
        PageShow = pageShow;
    }

    @Override
    public String toString() {
        return "PageItem{" +
                "PageId=" + PageId +
                ", PageShow=" + PageShow +
                '}';
    }
}
