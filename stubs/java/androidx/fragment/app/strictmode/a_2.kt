// Stands in for AndroidX Fragment's FragmentStrictMode under its renamed name: nested c_2 is a
// Policy whose b is its violation listener (a = onViolation).
package androidx.fragment.app.strictmode

object a_2 {
    fun interface b_2 {
        fun a(violation: Violation)
    }

    class c_2(@JvmField val b: b_2)
}
