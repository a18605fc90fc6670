// Stand-ins for the camera library's renamed parameter types (flash, focus, antibanding, fps range, resolution, scale type).
package hs

sealed class b_2 {
    class a_2 private constructor() : b_2() { companion object { @JvmField val a = a_2() } }
    class c_2 private constructor() : b_2() { companion object { @JvmField val a = c_2() } }
    class d_2 private constructor() : b_2() { companion object { @JvmField val a = d_2() } }
}

sealed class c_2 {
    class a_2 private constructor() : c_2() { companion object { @JvmField val a = a_2() } }
    class b_2 private constructor() : c_2() { companion object { @JvmField val a = b_2() } }
    class e_2 private constructor() : c_2() { companion object { @JvmField val a = e_2() } }
    class f_2 private constructor() : c_2() { companion object { @JvmField val a = f_2() } }
}

sealed class a_2 {
    class a_3 private constructor() : a_2() { companion object { @JvmField val a = a_3() } }
    class b_2 private constructor() : a_2() { companion object { @JvmField val a = b_2() } }
    class c_2 private constructor() : a_2() { companion object { @JvmField val a = c_2() } }
    class d_2 private constructor() : a_2() { companion object { @JvmField val a = d_2() } }
}

/** Preview fps range, in thousandths of a frame per second. */
data class d_2(val a: Int, val b: Int)

/** Resolution in pixels. */
data class f_2(val a: Int, val b: Int)

sealed class g_2 {
    object CenterCrop : g_2()
}
