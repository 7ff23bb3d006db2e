/*
 * Mutable holder for a single boolean flag.
 */
package model;

public class BoolHolder {
    public boolean enabled;

    public BoolHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
