// Stand-ins for ExoPlayer's internal player classes under readable renamed names: the listener fan-out of the
// player base (PlayerBase, PlayerImpl), internal message delivery (PlayerInternal, PlayerMessage), track formats
// (TrackFormat) and the surface handling of the player (ExoPlayerImpl).
package player

import android.view.Surface
import com.google.android.exoplayer2.Player
import java.util.concurrent.CopyOnWriteArrayList

open class PlayerBase {
    /** A call made on each registered listener. */
    fun interface ListenerInvocation {
        fun invokeListener(listener: Player.Listener)
    }
}

object PlayerImpl {
    @JvmStatic fun notifyListeners(listeners: CopyOnWriteArrayList<*>, invocation: PlayerBase.ListenerInvocation) {
        for (listener in listeners) if (listener is Player.Listener) invocation.invokeListener(listener)
    }
}

/** A message for a target, delivered on the player's thread. */
class PlayerMessage(val target: (Any?) -> Unit, val payload: Any?) {
    var delivered = false
}

class PlayerInternal {
    @Throws(com.google.android.exoplayer2.ExoPlaybackException::class)
    fun deliverMessage(message: PlayerMessage) {
        message.target(message.payload)
        message.delivered = true
    }
}

/** A track's format: its MIME type and codec. */
class TrackFormat(val sampleMimeType: String?, val codecs: String?)

open class ExoPlayerImpl {
    private var surface: Surface? = null
    val videoSurface: Surface? get() = surface
    var released = false

    fun checkState() = check(!released) { "Player is released" }

    fun setVideoSurface(surface: Surface?) {
        checkState()
        this.surface = surface
    }
}
