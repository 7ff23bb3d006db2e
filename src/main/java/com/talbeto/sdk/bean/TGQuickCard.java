/*
 * Pairs a card id with a visibility flag; a new card defaults to id 0 and hidden.
 */
package com.talbeto.sdk.bean;

/**
 * A card in the watch quick-card list.
 */
public class TGQuickCard {
    private int id;
    private boolean visible;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
