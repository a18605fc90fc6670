// Stand-ins for ExoPlayer's Extractor (g_2) and ExtractorsFactory (i_2) under their renamed names; both are the
// served ExoPlayer types, with the factory's renamed member.
package mi

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory

interface g_2 : Extractor

interface i_2 : ExtractorsFactory {
    fun c(): Array<g_2>
    override fun createExtractors(): Array<Extractor> = c().map { it as Extractor }.toTypedArray()
}
