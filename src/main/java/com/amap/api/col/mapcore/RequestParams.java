/*
 * Holds a mode, 1 by default, and an optional Bundle of extras.
 */
package com.amap.api.col.mapcore;

import android.os.Bundle;

public final class RequestParams {
    public int mode = 1;
    public Bundle extras;
}
