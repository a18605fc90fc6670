package app.util3;

import android.util.Log;
import app.progress2.SdkCore;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

/**
 * One crash report of a given type, saved as a JSON file in the app's cache directory.
 */
public final class CrashReporter {

    public enum ReportType { FensaTix }

    private final Throwable throwable;
    private final ReportType type;
    private final long timestamp = System.currentTimeMillis() / 1000;

    public CrashReporter(final Throwable throwable, final ReportType type) {
        this.throwable = throwable;
        this.type = type;
    }

    /**
     * A report that cannot be written is dropped.
     */
    public void save() {
        try {
            final File dir = new File(SdkCore.getApplicationContext().getCacheDir(), "crash_reports");
            if (!dir.isDirectory() && !dir.mkdirs()) return;
            final JSONObject json = new JSONObject()
                    .put("type", type.name())
                    .put("timestamp", timestamp)
                    .put("stack_trace", Log.getStackTraceString(throwable));
            try (FileOutputStream out = new FileOutputStream(new File(dir, type.name() + "_" + timestamp + ".json"))) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
            // Reporting must never raise a second crash.
        }
    }

}
