/*
 * Mutable pair of an int value and a boolean flag.
 */
package model;

public class IntBoolPair {
    public boolean enabled;
    public int value;

    public IntBoolPair(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
