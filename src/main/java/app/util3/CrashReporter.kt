package app.util3

/** A crash report of one kind; save keeps it in memory, since reports are not sent from here. */
class CrashReporter(val throwable: Throwable?, val type: ReportType) {
    enum class ReportType { FensaTix }

    fun save() {
        synchronized(saved) { saved.add(this) }
    }

    companion object {
        val saved = mutableListOf<CrashReporter>()
    }
}
