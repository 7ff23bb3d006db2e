/*
 * Holds one list of workout type codes, stored and returned by reference and null until set.
 */
package com.talbeto.sdk.bean;

import java.util.List;

/**
 * Workout types the watch supports.
 */
public class TGWorkoutSupportList {
    private List<Integer> items;

    public List<Integer> getItems() {
        return items;
    }

    public void setItems(List<Integer> items) {
        this.items = items;
    }
}
