package app.util3;

import android.util.Log;

/**
 * Writes a caught crash to the log.
 */
public final class CrashLogger {

    private CrashLogger() {
    }

    public static void log(final Throwable throwable) {
        Log.e("CrashLogger", "Caught crash", throwable);
    }

}
