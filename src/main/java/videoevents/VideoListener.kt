package videoevents

import android.view.Surface
import player.TrackFormat

/** Hears what the video renderer does; its [Dispatcher] delivers the calls. */
interface VideoListener {
    fun onFirstFrameRendered(surface: Surface)
    fun onInputFormatChanged(format: TrackFormat)

    class Dispatcher(val listener: VideoListener)
}
