package com.valrevo.persondata.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A PickView that is driven by index: setLists() gives the entries, setSelectIndex() centres one
 * and getSelectIndex() tells which entry of the given list is centred now. PickView rotates its
 * own copy of the list under a fixed centre, so the index is found back in the original list
 * (the entries are expected to be distinct).
 */
public class PickerView extends PickView {

    public List<String> lists = new ArrayList<>();

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLists(List<String> lists) {
        this.lists = new ArrayList<>(lists);
        setData(new ArrayList<>(lists));
    }

    public void setSelectIndex(int index) {
        int size = lists.size();
        if (size == 0 || index < 0 || index >= size) {
            return;
        }
        // The copy is rotated so that lists[index] stands at the centre PickView draws as chosen.
        List<String> rotated = new ArrayList<>(size);
        for (int k = 0; k < size; k++) {
            rotated.add(lists.get(Math.floorMod(index - selectedIndex + k, size)));
        }
        items = rotated;
        offset = 0;
        invalidate();
    }

    public int getSelectIndex() {
        if (items.isEmpty() || selectedIndex >= items.size()) {
            return 0;
        }
        int index = lists.indexOf(items.get(selectedIndex));
        return Math.max(index, 0);
    }
}
