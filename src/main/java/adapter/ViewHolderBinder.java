/*
 * Contract for creating a view holder for a view type and binding one item to it.
 */
package adapter;

import android.view.ViewGroup;

public interface ViewHolderBinder<T, VH> {
    VH createViewHolder(ViewGroup parent, int viewType);
    void bindViewHolder(VH holder, T item, int position, int viewType);
}
