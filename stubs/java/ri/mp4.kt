// Stands in for ExoPlayer's FragmentedMp4Extractor under its renamed name, with the older six-argument constructor (flags, timestamp adjuster, side-loaded track, DRM data, caption formats, emsg output).
package ri

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.util.TimestampAdjuster

class d_2(flags: Int, adjuster: TimestampAdjuster?, track: Track?, drmInitData: Any?, captionFormats: List<Format>, emsgOutput: TrackOutput?) :
    Extractor by FragmentedMp4Extractor(flags, adjuster, track, captionFormats, emsgOutput)
