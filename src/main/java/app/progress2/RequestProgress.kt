package app.progress2

import android.os.Handler
import app.common.Checks
import app.fensatix.FensaTix

/**
 * Used by the progress output stream to direct the dispatching of
 * Request progress callbacks. Allows progress output stream to
 * determine whether progress callbacks should be delivered and also
 * allows it to direct the raising of the calls to the correct handler.
 */
class RequestProgress         (
    private val handler: Handler?,
    val request: CaloriesSummary
) {
    val stepSize: Long = run {
        // Must run before SdkCore is read for the threshold.
        Checks.ensureInitialized()
        SdkCore.progressThreshold.get()
    }
    var lastNotifiedBytes = 0L
    var bytesDone = 0L
    var totalBytes: Long = 0
    fun notifyProgress() {
        // Nothing is sent unless bytes were added since the last notice.
        if (bytesDone <= lastNotifiedBytes) {
            return
        }
        val callback = request.callback
        // No callback is made when totalBytes is 0 or the callback is not a ProgressCallback.
        // lastNotifiedBytes then stays unchanged, so a later call still reports.
        if (totalBytes > 0 && callback is CaloriesSummary.ProgressCallback) {
            // The values are copied so the posted runnable reports the counts at posting time, not
            // bytes added later.
            val bytesDoneFinal = bytesDone
            val totalBytesFinal = totalBytes
            if (handler == null) {
                callback.onProgress(bytesDoneFinal, totalBytesFinal)
            } else {
                handler.post(object : Runnable {
                    override fun run() {
                        if (FensaTix.isIgnored(this)) {
                            return
                        }
                        try {
                            (callback as CaloriesSummary.ProgressCallback).onProgress(
                                bytesDoneFinal,
                                totalBytesFinal
                            )
                        } catch (e: Throwable) {
                            FensaTix.report(e, this)
                        }
                    }
                })
            }
            // Recorded when the callback is posted, not when it is delivered.
            lastNotifiedBytes = bytesDone
        }
    }

}
