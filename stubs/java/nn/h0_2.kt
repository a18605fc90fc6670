// Stands in for Crashlytics' renamed core pieces: h0_2 the controller (d = start time, g = its
// worker), w_2 the worker with its queue f_4 (b runs a task), l_2 the task that writes a breadcrumb
// (kept in the worker's log), x0_2 the report sender (b.c records a sent session id), k0_2 a report (b = id).
package nn

class q_2 {
    fun b(task: Runnable) = task.run()
}

class w_2 {
    @JvmField val f_4 = q_2()
    val breadcrumbs = mutableListOf<Pair<Long, String>>()
}

class l_2(private val worker: w_2, private val timestamp: Long, private val message: String) : Runnable {
    override fun run() {
        worker.breadcrumbs.add(timestamp to message)
    }
}

class h0_2(@JvmField val d: Long, @JvmField val g: w_2 = w_2())

class y0_2 {
    val sent = mutableListOf<String>()
    fun c(sessionId: String) {
        sent.add(sessionId)
    }
}

class x0_2(@JvmField val b: y0_2 = y0_2())

class k0_2(private val sessionId: String) {
    fun b(): String = sessionId
}
