// Stand-in for the wheel view library (com.contrarywind:wheelview), not served by the registry;
// written from the app's callers (only the members they use).
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
