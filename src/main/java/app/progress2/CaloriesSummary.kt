package app.progress2

/** One upload request; its [callback] hears how it went. */
class CaloriesSummary(val callback: Callback? = null) {
    interface Callback

    /** A callback that also hears how many of the request's bytes were sent. */
    interface ProgressCallback : Callback {
        fun onProgress(current: Long, max: Long)
    }
}
