// Stand-ins for datatransport's client metrics values under their renamed names: ClientMetrics (a_2) and its
// builder, GlobalMetrics (b_2), LogEventDropped (c_2), LogSourceMetrics (d_2), StorageMetrics (e_2), TimeWindow (f_2).
package zh

class f_2(@JvmField val a: Long, @JvmField val b: Long)

class e_2(@JvmField val a: Long, @JvmField val b: Long)

class b_2(@JvmField val a: e_2?)

class c_2(@JvmField val a: Long, @JvmField val b: a_2) {
    enum class a_2 { REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR }
}

class d_2(@JvmField val a: String, @JvmField val b: List<c_2>)

class a_2(@JvmField val a: f_2?, @JvmField val b: List<d_2>, @JvmField val c: b_2?, @JvmField val d: String?) {
    class a_3 {
        @JvmField var a: f_2? = null
        @JvmField val b: MutableList<d_2> = ArrayList()
        @JvmField var c: b_2? = null
        @JvmField var d: String? = null
    }
}
