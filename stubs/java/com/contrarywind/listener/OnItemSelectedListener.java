// Stand-in for the wheel view library (com.contrarywind:wheelview), not served by the registry;
// written from the app's callers (only the members they use).
package com.contrarywind.listener;

/** Called with the index the wheel settled on after the user moved it. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
