/*
 * Schedules work to run later on the Android main thread through one shared static Handler.
 */
package app.util.handler;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler {
  public static Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void runDelayed(Runnable r, long delay) {
    // The delay is in milliseconds.
    mainHandler.postDelayed(r, delay);
  }
}
