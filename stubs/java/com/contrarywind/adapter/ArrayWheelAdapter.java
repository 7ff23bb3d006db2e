// Stand-in for the wheel view library (com.contrarywind:wheelview), not served by the registry;
// written from the app's callers (only the members they use).
package com.contrarywind.adapter;

import java.util.List;

/** Shows the items of a list; an index outside the list gives "". */
public class ArrayWheelAdapter<T> implements WheelAdapter {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) return items.get(index);
        return "";
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        return items.indexOf(o);
    }
}
