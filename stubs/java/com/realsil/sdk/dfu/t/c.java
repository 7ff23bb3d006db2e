// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu), not served by the registry; written from the
// app's callers (app/dfu, app/dfu2, dfu/proxy), only the members they use. Method names are the
// short names the app calls them by.
package com.realsil.sdk.dfu.t;

/**
 * What the image checks before an update need: where the image file is (location 0 is a file
 * path), its suffix, which checks run, and the lowest battery level the update may start at.
 */
public class c {
    private int fileLocation;
    private String filePath;
    private String suffix = "BIN";
    private boolean versionCheckEnabled;
    private boolean icCheckEnabled;
    private boolean sectionSizeCheckEnabled = true;
    private boolean batteryCheckEnabled;
    private int lowBatteryThreshold;

    /** File location (0 = file path). */
    public int OooOoOO() {
        return fileLocation;
    }

    /** Sets the file location. */
    public void OooOooO(int fileLocation) {
        this.fileLocation = fileLocation;
    }

    /** Image file path. */
    public String OooOoo0() {
        return filePath;
    }

    /** Sets the image file path. */
    public void OooOo(String filePath) {
        this.filePath = filePath;
    }

    /** File suffix. */
    public String OooOoo() {
        return suffix;
    }

    /** Whether the image version is compared with the device's. */
    public boolean OooOO0O() {
        return versionCheckEnabled;
    }

    /** Sets whether the image version is compared with the device's. */
    public void OooOOOo(boolean versionCheckEnabled) {
        this.versionCheckEnabled = versionCheckEnabled;
    }

    /** Whether the image's IC type is checked. */
    public boolean OooO0o() {
        return icCheckEnabled;
    }

    /** Whether section sizes are checked. */
    public boolean OooO0oo() {
        return sectionSizeCheckEnabled;
    }

    /** Whether the battery level is checked before the update. */
    public boolean OooO0OO() {
        return batteryCheckEnabled;
    }

    /** Lowest battery level (percent) the update may start at. */
    public int Oooo0() {
        return lowBatteryThreshold;
    }

    /** Sets the lowest battery level; above 0 it also turns the battery check on. */
    public void Oooo0OO(int lowBatteryThreshold) {
        this.lowBatteryThreshold = lowBatteryThreshold;
        this.batteryCheckEnabled = lowBatteryThreshold > 0;
    }

    @Override
    public String toString() {
        return "filePath=" + filePath + ", fileLocation=" + fileLocation + ", suffix=" + suffix
                + ", versionCheck=" + versionCheckEnabled + ", icCheck=" + icCheckEnabled
                + ", sectionSizeCheck=" + sectionSizeCheckEnabled + ", lowBattery=" + lowBatteryThreshold;
    }
}
