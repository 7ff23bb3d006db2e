/*
 * Process-wide holder of one SharedPreferences editor on the private "crp" file, created once
 * through double-checked init and used to write strings.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.DeviceLog;

public class PrefsStore {

    public SharedPreferences.Editor editor;

    public static volatile PrefsStore instance;

    public PrefsStore(Context context) {
        editor = context.getSharedPreferences("crp", Context.MODE_PRIVATE).edit();
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(context);
                }
            }
        }
    }

    public static PrefsStore getInstance() {
        if (instance == null) {
            // Falls back to DeviceLog.getContext() when init was never called first.
            init(DeviceLog.getContext());
        }
        return instance;
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously, so each put blocks until the value is stored.
        editor.commit();
    }
}
