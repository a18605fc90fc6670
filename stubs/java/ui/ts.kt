// Stand-ins for ExoPlayer's TsExtractor (a0_2) and DefaultTsPayloadReaderFactory (g_2) under their renamed names.
package ui

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.exoplayer2.extractor.ts.TsExtractor

typealias g_2 = DefaultTsPayloadReaderFactory

class a0_2(mode: Int, adjuster: xj.t_2, factory: g_2) : Extractor by TsExtractor(mode, adjuster, factory)
