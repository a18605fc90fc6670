// Stand-in for the camera library's renamed photo rotation setting.
package cs

class b_2 private constructor(val degrees: Int) {
    companion object { @JvmField val a = b_2(0) }
}
