/*
 * Mutable holder for a single int.
 */
package model;

public class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
