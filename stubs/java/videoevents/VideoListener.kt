// Stands in for ExoPlayer's video renderer event listener under a readable renamed name, with its dispatcher.
package videoevents

import android.view.Surface

interface VideoListener {
    fun onFirstFrameRendered(surface: Surface)
    fun onInputFormatChanged(format: player.TrackFormat)

    class Dispatcher(val listener: VideoListener)
}
