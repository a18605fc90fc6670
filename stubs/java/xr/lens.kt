// Stand-in for the camera library's renamed lens position (back lens).
package xr

sealed class b_2 {
    class a_2 private constructor() : b_2() { companion object { @JvmField val a = a_2() } }
}
