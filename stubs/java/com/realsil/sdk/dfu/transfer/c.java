// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu), not served by the registry; written from the
// app's callers (app/dfu, app/dfu2, dfu/proxy), only the members they use. Method names are the
// short names the app calls them by.
package com.realsil.sdk.dfu.transfer;

/**
 * A firmware-update request: the image checks (inherited), the device address, and the GATT
 * service and characteristics the image is sent through. The UUID defaults are the ones the
 * stand-in DfuService and the stand-in watch use.
 */
public class c extends com.realsil.sdk.dfu.t.c {
    public static final String DEFAULT_OTA_SERVICE_UUID = "0000d0ff-3c17-d293-8e48-14fe2e4da212";
    public static final String DEFAULT_DFU_SERVICE_UUID = "00006287-3c17-d293-8e48-14fe2e4da212";
    public static final String DEFAULT_DFU_DATA_UUID = "00006387-3c17-d293-8e48-14fe2e4da212";
    public static final String DEFAULT_DFU_CONTROL_POINT_UUID = "00006487-3c17-d293-8e48-14fe2e4da212";

    /** Result notifications are sent when this bit of notificationFlags is set. */
    public static final int NOTIFY_RESULT = 1;

    private String address;
    private String otaServiceUuid = DEFAULT_OTA_SERVICE_UUID;
    private String dfuServiceUuid = DEFAULT_DFU_SERVICE_UUID;
    private String dfuDataUuid = DEFAULT_DFU_DATA_UUID;
    private String dfuControlPointUuid = DEFAULT_DFU_CONTROL_POINT_UUID;
    private boolean mtuUpdateEnabled = true;
    private boolean waitActiveCmdAckEnabled;
    private int notificationFlags = NOTIFY_RESULT;

    /** Device address. */
    public String getAddress() {
        return address;
    }

    /** Sets the device address. */
    public void OooOOOO(String address) {
        this.address = address;
    }

    /** OTA service UUID. */
    public String Oooo0o0() {
        return otaServiceUuid;
    }

    /** DFU service UUID. */
    public String OooOoO0() {
        return dfuServiceUuid;
    }

    /** DFU data characteristic UUID. */
    public String OooOo0o() {
        return dfuDataUuid;
    }

    /** DFU control-point characteristic UUID. */
    public String OooOo0O() {
        return dfuControlPointUuid;
    }

    /** Whether the packet size follows a changed MTU. */
    public boolean OooO0oO() {
        return mtuUpdateEnabled;
    }

    /** Whether a failed answer to the final activate command fails the update. */
    public boolean OooOO0o() {
        return waitActiveCmdAckEnabled;
    }

    /** Whether all the given notification bits are set. */
    public boolean OooOo00(int flags) {
        return (notificationFlags & flags) == flags;
    }

    @Override
    public String toString() {
        return "address=" + address + ", " + super.toString();
    }
}
