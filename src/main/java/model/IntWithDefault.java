/*
 * Mutable int holder; the 0 initializer is always replaced by the constructor argument.
 */
package model;

public class IntWithDefault {
    public int value = 0;

    public IntWithDefault(int value) {
        this.value = value;
    }
}
