/*
 * Declares one method that takes a ScanQrcodeActivity to inject its dependencies.
 */
package bind.injector;

import com.valrevo.bind.ScanQrcodeActivity;

public interface ScanQrcodeActivityInjector {

    void injectScanQrcodeActivity(ScanQrcodeActivity activity);
}
