package videostate

/** A state of video playback, as its [Observer]s are told of it. */
interface VideoState {
    fun interface Observer {
        fun onStateChanged(state: VideoState)
    }
}
