// Stands in for the data-transport library's TransportContext (s_2) and its builder (j_2.b_2) under their renamed names: a backend name, a priority and extras.
package vh

abstract class s_2 {
    abstract fun b(): String?
    abstract fun c(): ByteArray?
    abstract fun d(): fi.Priority

    companion object {
        @JvmStatic
        fun a(): j_2.b_2 = j_2.b_2()
    }
}

class j_2(private val backendName: String?, private val extras: ByteArray?, private val priority: fi.Priority) : s_2() {
    override fun b() = backendName
    override fun c() = extras
    override fun d() = priority

    class b_2 {
        private var backendName: String? = null
        private var priority = fi.Priority.DEFAULT
        var b: ByteArray? = null

        fun b(name: String?) = apply { backendName = name }
        fun c(priority: fi.Priority) = apply { this.priority = priority }
        fun a(): s_2 = j_2(backendName, b, priority)
    }
}
