/*
 * Generic callback receiving a clicked item and its position.
 */
package listener;

public interface ItemClickListener<T> {
    void onItemClick(T item, int position);
}
