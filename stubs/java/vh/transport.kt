// Stands in for the data-transport library's TransportContext (s_2) and its builder (j_2.b_2) under their renamed names: a backend name, a priority and extras;
// also its EventInternal (n_2, built as i_2) and EncodedPayload (m_2).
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
        /**
         * A missing or null backend name stays null here, while datatransport's builder rejects it
         * by throwing.
         */
        fun a(): s_2 = j_2(backendName, b, priority)
    }
}

class m_2(@JvmField val a: sh.b_2, @JvmField val b: ByteArray)

abstract class n_2 {
    /** transport name, event time, uptime, payload, code, metadata */
    abstract fun h(): String
    abstract fun f(): Long
    abstract fun i(): Long
    abstract fun e(): m_2
    abstract fun d(): Int?
    abstract fun c(): Map<String, String>

    abstract class a_2 {
        abstract fun f(name: String): a_2
        abstract fun e(millis: Long): a_2
        abstract fun g(millis: Long): a_2
        abstract fun d(payload: m_2): a_2
        abstract fun b(): n_2
    }

    companion object {
        @JvmStatic fun a(): a_2 = i_2.b_2()
    }
}

class i_2(
    private val name: String, private val millis: Long, private val uptime: Long, private val payload: m_2,
    private val code: Int?, private val metadata: Map<String, String>,
) : n_2() {
    override fun h() = name
    override fun f() = millis
    override fun i() = uptime
    override fun e() = payload
    override fun d() = code
    override fun c() = metadata

    class b_2 : n_2.a_2() {
        private var name: String? = null
        private var millis: Long? = null
        private var uptime: Long? = null
        private var payload: m_2? = null
        @JvmField var b: Int? = null
        @JvmField val metadata = HashMap<String, String>()
        override fun f(name: String) = apply { this.name = name }
        override fun e(millis: Long) = apply { this.millis = millis }
        override fun g(millis: Long) = apply { uptime = millis }
        override fun d(payload: m_2) = apply { this.payload = payload }
        /**
         * An unset name, time, uptime or payload fails here with NullPointerException, where
         * datatransport's builder throws IllegalStateException.
         */
        override fun b(): n_2 = i_2(name!!, millis!!, uptime!!, payload!!, b, metadata)
    }
}
