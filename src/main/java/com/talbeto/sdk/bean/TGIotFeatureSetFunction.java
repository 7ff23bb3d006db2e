/*
 * Extends TGIotFunction with a list of named features and the index of the selected one. Each
 * IotFeature pairs a name string with a value string.
 */
package com.talbeto.sdk.bean;

import java.util.List;

/**
 * IoT function choosing one of several features.
 */
public class TGIotFeatureSetFunction extends TGIotFunction {
    /**
     * Not checked against the size of features. The default 0 points at the first entry only when
     * the list is non-empty.
     */
    private int currentIndex;
    /**
     * Held by reference and null until set, so currentIndex cannot be resolved before setFeatures
     * is called.
     */
    private List<IotFeature> features;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public List<IotFeature> getFeatures() {
        return features;
    }

    public void setFeatures(List<IotFeature> features) {
        this.features = features;
    }

    public static class IotFeature {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
