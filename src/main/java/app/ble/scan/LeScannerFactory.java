/*
 * Chooses a scanner implementation by API level, once, in the constructor. It then forwards
 * listener registration and scanning requests to that instance.
 */
package app.ble.scan;

import app.ble.scan.impl.LegacyLeScanner;
import app.ble.scan.impl.LollipopLeScanner;

import android.content.Context;
import android.os.Build;

public class LeScannerFactory {

    public LeScanner scanner;

    public LeScannerFactory(Context context) {
        scanner = createScanner(context, Build.VERSION.SDK_INT);
    }

    /**
     * For example, API 21 or higher gives LollipopLeScanner, 18 to 20 gives LegacyLeScanner, and
     * anything below 18 gives null.
     */
    public LeScanner createScanner(Context context, int sdkIntVersion) {
        if (sdkIntVersion >= Build.VERSION_CODES.LOLLIPOP) {
            return new LollipopLeScanner(context);
        } else if (sdkIntVersion >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return new LegacyLeScanner(context);
        } else {
            return null;
        }
    }

    public synchronized void setListener(LeScanner.ScanListener listener) {
        if (scanner != null) {
            scanner.setListener(listener);
        }
    }

    /**
     * This method has no null check, unlike setListener, so it requires a scanner to exist, which
     * means API 18 or later.
     */
    public boolean setScanning(ScanSettings settings, boolean enable) {
        return scanner.setScanning(settings, enable);
    }

    public boolean setScanning(boolean enable) {
        // Null settings are passed on, so a successful startScan stores null as the scanner's
        // settings.
        return setScanning(null, enable);
    }
}
