// Stand-in for the camera library's renamed photo saver.
package os

import java.io.File

/** Writes the photo's bytes into [a]. */
class a_2(private val a: File, private val b: cs.b_2) : (ns.g_2) -> Unit {
    override fun invoke(photo: ns.g_2) { a.writeBytes(photo.a) }
}
