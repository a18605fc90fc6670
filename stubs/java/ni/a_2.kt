// Stands in for ExoPlayer's FLV extractor under its renamed name.
package ni

import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.flv.FlvExtractor

class a_2 : Extractor by FlvExtractor()
