// Stands in for the Facebook SDK's on-device model manager (renamed s4.d_2, f = run a task's
// model): no model is ever downloaded here, so it gives no result.
package s4

object d_2 {
    enum class a_2 { MTML_INTEGRITY_DETECT }

    @JvmStatic
    fun f(task: a_2, denses: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
