// Stand-in for the camera library's renamed preview frame.
package ms

class a_2(val a: hs.f_2, val b: ByteArray, val c: Int)
