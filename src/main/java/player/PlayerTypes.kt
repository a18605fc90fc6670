package player

import com.google.android.exoplayer2.ExoPlaybackException
import java.util.concurrent.CopyOnWriteArrayList

/** The format of a media track. */
typealias TrackFormat = com.google.android.exoplayer2.Format

/** A message sent to a player's renderer or to the player itself. */
typealias PlayerMessage = com.google.android.exoplayer2.PlayerMessage

/** A player whose listeners are told of changes through [ListenerInvocation]s. */
interface PlayerBase {
    fun interface ListenerInvocation {
        fun invokeListener(listener: Any?)
    }
}

object PlayerImpl {
    fun notifyListeners(listeners: CopyOnWriteArrayList<*>, invocation: PlayerBase.ListenerInvocation) =
        listeners.forEach { invocation.invokeListener(it) }
}

/** The player's playback thread side, which delivers messages. */
interface PlayerInternal {
    @Throws(ExoPlaybackException::class)
    fun deliverMessage(message: PlayerMessage)
}
