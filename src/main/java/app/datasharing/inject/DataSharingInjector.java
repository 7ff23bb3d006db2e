/*
 * Declares one entry point that injects dependencies into a DataSharingActivity.
 */
package app.datasharing.inject;

import com.valrevo.datasharing.DataSharingActivity;

public interface DataSharingInjector {
    void injectDataSharingActivity(DataSharingActivity activity);
}
