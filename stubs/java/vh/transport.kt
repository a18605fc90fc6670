// Stand-ins for datatransport's TransportContext (s_2, built as j_2), EventInternal (n_2, built as i_2) and
// EncodedPayload (m_2) under their renamed names: plain values with builders.
package vh

import com.google.android.datatransport.Priority

class m_2(@JvmField val a: sh.b_2, @JvmField val b: ByteArray)

abstract class s_2 {
    /** backend name, extras, priority */
    abstract fun b(): String
    abstract fun c(): ByteArray?
    abstract fun d(): Priority

    abstract class a_2 {
        abstract fun b(name: String): a_2
        abstract fun c(priority: Priority): a_2
        abstract fun a(): s_2
    }

    companion object {
        @JvmStatic fun a(): a_2 = j_2.b_2().c(Priority.DEFAULT)
    }
}

class j_2(private val name: String, private val extras: ByteArray?, private val priority: Priority) : s_2() {
    override fun b() = name
    override fun c() = extras
    override fun d() = priority
    override fun equals(other: Any?) = other is j_2 && name == other.name && priority == other.priority && extras.contentEquals(other.extras)
    override fun hashCode() = (name.hashCode() * 31 + priority.hashCode()) * 31 + extras.contentHashCode()

    class b_2 : s_2.a_2() {
        private var name: String? = null
        private var priority: Priority? = null
        @JvmField var b: ByteArray? = null
        override fun b(name: String) = apply { this.name = name }
        override fun c(priority: Priority) = apply { this.priority = priority }
        override fun a(): s_2 = j_2(name ?: throw IllegalStateException("Missing backendName"), b, priority ?: throw IllegalStateException("Missing priority"))
    }
}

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
        override fun b(): n_2 = i_2(name!!, millis!!, uptime!!, payload!!, b, metadata)
    }
}
