// Stands in for ExoPlayer's Extractor (g_2) and ExtractorsFactory (i_2, member c) under their renamed names.
package mi

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory

typealias g_2 = Extractor

interface i_2 : ExtractorsFactory {
    fun c(): Array<g_2>

    override fun createExtractors(): Array<Extractor> = c()
}
