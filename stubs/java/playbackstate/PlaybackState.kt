// Stands in for Toro's PlaybackInfo and VolumeInfo (position and volume of one video) under readable renamed names.
package playbackstate

data class VolumeInfo(var muted: Boolean = false, var volume: Float = 1f)

data class PlaybackInfo(
    var windowIndex: Int = -1,
    var positionMs: Long = -1L,
    var volume: VolumeInfo = VolumeInfo(),
)
