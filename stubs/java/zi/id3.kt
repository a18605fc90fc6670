// Stands in for ExoPlayer's Id3Decoder (g_2) and its FramePredicate (a_2, member a) under their renamed names.
package zi

import com.google.android.exoplayer2.metadata.id3.Id3Decoder

class g_2 {
    fun interface a_2 : Id3Decoder.FramePredicate {
        fun a(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean

        override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = a(majorVersion, id0, id1, id2, id3)
    }
}
