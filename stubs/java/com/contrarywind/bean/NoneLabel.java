// Stand-in for the wheel view library (com.contrarywind:wheelview), not served by the registry;
// written from the app's callers (only the members they use).
package com.contrarywind.bean;

/** A wheel item that stands for "none"; the wheel shows its text. */
public class NoneLabel {
    private final String label;

    public NoneLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
