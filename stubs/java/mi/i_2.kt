// Stands in for ExoPlayer's ExtractorsFactory under its renamed name (c = createExtractors).
package mi

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory

interface i_2 : ExtractorsFactory {
    fun c(): Array<g_2>
    override fun createExtractors(): Array<Extractor> = c()
}
