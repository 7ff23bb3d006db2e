/*
 * Paces work by spinning in stop until a fixed interval has passed since start. start must be
 * called before stop, and a disabled limiter does nothing.
 */
package app.speed;

import app.log.LogHelper;

public class SpeedLimiter {
    public static boolean logEnabled = true;
    public volatile long startNanos = -1;
    public int delayMicros = -1;
    public boolean enabled = false;

    public SpeedLimiter(int kbit, int speed, boolean enabled) {
        this.enabled = enabled;
        // The interval is kbit*1000/speed milliseconds, stored in microseconds; for example, kbit
        // 64 and speed 512 give 125000.
        delayMicros = (int) (((float) (kbit * 1000) / speed) * 1000);
    }

    public void stop() {
        if (!enabled) return;
        if (startNanos == -1 || delayMicros == -1) {
            LogHelper.warnIf(logEnabled, "stop speed control with error, must initial first");
            return;
        }
        // busy-wait until the interval since start() has elapsed
        while ((System.nanoTime() - startNanos) / 1000 < delayMicros) {

        }
        LogHelper.verboseIf(logEnabled, "stop speed control");
    }

    public void start() {
        if (!enabled) return;
        startNanos = System.nanoTime();
        LogHelper.debugIf(logEnabled, "start speed control");
    }
}
