/*
 * Mutable holder for a single int.
 */
package model;

public class IntWrapper {
    public int value;

    public IntWrapper(int value) {
        this.value = value;
    }
}
