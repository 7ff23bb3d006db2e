// Stand-in for android.support.v4.app.ActivityCompat (com.android.support:support-compat, the pre-AndroidX
// support library, kept out of the build); written from its only caller, arouter-api 1.5.2, whose
// _ARouter.startActivity opens every routed activity through these two methods. A Gradle build's Jetifier
// points those calls at androidx.core; this class hands them on to androidx.core the same way.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
