// Stands in for ExoPlayer's playback state value under a readable renamed name, with its observer.
package videostate

class VideoState(val playWhenReady: Boolean, val playbackState: Int) {
    fun interface Observer {
        fun onStateChanged(state: VideoState)
    }
}
