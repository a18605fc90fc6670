// Stands in for ExoPlayer's ExtractorsFactory (i_2, c = createExtractors; ModuleProvider) and Extractor (g_2; ConverterModule) under renamed names.
package mi

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory

typealias g_2 = Extractor
typealias ConverterModule = Extractor

interface i_2 : ExtractorsFactory {
    fun c(): Array<Extractor>
    override fun createExtractors(): Array<Extractor> = c()
}

interface ModuleProvider : ExtractorsFactory {
    fun createModules(): Array<Extractor>
    override fun createExtractors(): Array<Extractor> = createModules()
}
