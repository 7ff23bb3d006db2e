/*
 * Process-wide holder for four shared, public lists of PageItem. getInstance creates the single
 * instance on its first call and returns the same one afterwards; clearAll empties all four lists
 * in place, so lists callers already hold are seen empty.
 */
package com.melrenia.zhbraceletsdk.service;

import com.melrenia.zhbraceletsdk.bean.PageItem;

import java.util.ArrayList;

public class PageManager {
    public static PageManager instance;
    public ArrayList<PageItem> pagesFirst = new ArrayList<>();
    public ArrayList<PageItem> pagesSecond = new ArrayList<>();
    public ArrayList<PageItem> pagesThird = new ArrayList<>();
    public ArrayList<PageItem> pagesFourth = new ArrayList<>();

    private PageManager() {
        // allocated but not kept
        new ArrayList<>();
    }

    public static PageManager getInstance() {
        if (instance == null) {
            instance = new PageManager();
        }
        return instance;
    }

    public void clearAll() {
        getInstance().pagesFirst.clear();
        getInstance().pagesSecond.clear();
        getInstance().pagesThird.clear();
        getInstance().pagesFourth.clear();
    }
}
