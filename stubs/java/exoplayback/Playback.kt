// Stands in for Toro's ExoPlayer glue (Toro is not served): a player per row from a registry, a playable that prepares the row's video, and the controller a row holds; hands the work on to ExoPlayer.
package exoplayback

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import im.ene.toro.widget.Container
import mediaplayer.LoadControlHolder
import playback.VideoPlaybackHolder
import playbackstate.PlaybackInfo
import playbackstate.VolumeInfo
import trackselection.TrackSelector
import java.util.concurrent.CopyOnWriteArraySet

/** Player events handed on to every listener in the set. */
class EventListeners : CopyOnWriteArraySet<Player.Listener>(), Player.Listener {
    /**
     * Only these four callbacks are passed on. Toro's EventListeners forwards every player
     * callback, so here any other player event reaches no listener in the set.
     */
    override fun onPlaybackStateChanged(playbackState: Int) = forEach { it.onPlaybackStateChanged(playbackState) }
    override fun onIsPlayingChanged(isPlaying: Boolean) = forEach { it.onIsPlayingChanged(isPlaying) }
    override fun onRenderedFirstFrame() = forEach { it.onRenderedFirstFrame() }
    @Suppress("DEPRECATION")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) =
        forEach { it.onPlayerStateChanged(playWhenReady, playbackState) }
}

open class PlayerEventAdapter : Player.Listener

/** An ExoPlayer with the listener sets Toro's player kept; pausing through [playbackPaused]. */
open class ExoPlayerWrapper(val exo: ExoPlayer) : ForwardingPlayer(exo) {
    val videoListeners: MutableSet<Player.Listener> = CopyOnWriteArraySet()
    val audioListeners: MutableSet<Player.Listener> = CopyOnWriteArraySet()
    val textListeners: MutableSet<Player.Listener> = CopyOnWriteArraySet()
    var playbackPaused: Boolean = false
        set(value) { field = value; if (value) pause() }
}

class ListenerAwarePlayer(exo: ExoPlayer) : ExoPlayerWrapper(exo) {
    val stateListeners: MutableSet<Any> = CopyOnWriteArraySet()
}

class TrackSelectorHolder(val selector: TrackSelector)

/** Builds the media source of a row's video. */
fun interface PlaybackDefaults {
    fun build(context: Context, uri: Uri, extension: String?, factory: DataSource.Factory): MediaSource

    companion object {
        @JvmField val DEFAULT = PlaybackDefaults { _, uri, _, factory ->
            DefaultMediaSourceFactory(factory).createMediaSource(MediaItem.fromUri(uri))
        }
    }
}

class PlaybackConfig(
    val context: Context?,
    val extensionMode: Int,
    val trackSelector: TrackSelectorHolder,
    val loadControl: LoadControlHolder,
    val dataSourceFactory: DataSource.Factory,
    val mediaSourceBuilder: PlaybackDefaults,
    val drmSessionManager: Any?,
    val cache: Any?,
)

/** Makes and frees the players of the rows of one context. */
class PlayerRegistry private constructor(private val context: Context) {
    inner class Creator {
        /**
         * Each call builds a new ExoPlayer, and release frees it at once. Toro instead keeps
         * released players in a pool per creator and hands them out again.
         */
        fun acquire(config: PlaybackConfig): ListenerAwarePlayer {
            val selector = DefaultTrackSelector(context)
            val s = config.trackSelector.selector
            selector.setParameters(
                selector.buildUponParameters()
                    .setPreferredAudioLanguage(s.preferredAudioLanguage)
                    .setPreferredTextLanguage(s.preferredTextLanguage)
                    .setPreferredTextRoleFlags(s.preferredTextRoleFlags)
                    .setSelectUndeterminedTextLanguage(s.selectUndeterminedTextLanguage)
                    .setIgnoredTextSelectionFlags(s.textFlags())
            )
            return ListenerAwarePlayer(
                ExoPlayer.Builder(context).setTrackSelector(selector).setLoadControl(config.loadControl.loadControl).build()
            )
        }

        fun release(player: ExoPlayerWrapper) = player.release()
    }

    fun forView(@Suppress("UNUSED_PARAMETER") view: View) = Creator()

    companion object {
        private val registries = HashMap<Context, PlayerRegistry>()

        fun getInstance(context: Context): PlayerRegistry =
            registries.getOrPut(context.applicationContext ?: context) { PlayerRegistry(context.applicationContext ?: context) }

        fun setVolume(player: Player, volume: VolumeInfo) {
            player.volume = if (volume.muted) 0f else volume.volume
        }
    }
}

/** One row's video: its player, source, listeners and saved position. */
class Playable(val playbackView: View, val uri: Uri, val extension: String?, val config: PlaybackConfig) {
    val playbackInfo = PlaybackInfo()
    val listeners = EventListeners()
    val stateListeners: MutableSet<VideoPlaybackHolder.StateListener> = CopyOnWriteArraySet()
    val bufferingListeners: MutableSet<VideoPlaybackHolder.BufferingListener> = CopyOnWriteArraySet()
    var viewListener: Player.Listener? = null
    var player: ExoPlayerWrapper? = null
    var attached = false
    var mediaItem: MediaSource? = null
    var ready = false
    var pendingSource: MediaSource? = null
    var pending = false
    val started: Boolean get() = ready
    private var view: PlayerView? = null
    val playerView: PlayerView? get() = view

    init {
        listeners.add(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                stateListeners.forEach { it.onPlaybackStateChanged(playbackState) }
                if (playbackState == Player.STATE_BUFFERING) bufferingListeners.forEach { it.onPlaybackStateChanged(playbackState) }
            }
        })
    }

    fun setPlayerView(playerView: PlayerView?) {
        if (view === playerView) return
        view?.player = null
        view = playerView
        playerView?.player = player
    }

    /** Takes a player, attaches the listeners and loads the video at the saved position. */
    fun prepare() {
        val p = player ?: PlayerRegistry.getInstance(playbackView.context).forView(playbackView).acquire(config).also { player = it }
        if (!attached) {
            p.addListener(listeners)
            p.videoListeners.add(listeners)
            p.audioListeners.add(listeners)
            p.textListeners.add(listeners)
            (p as? ListenerAwarePlayer)?.stateListeners?.add(stateListeners)
            attached = true
        }
        if (!ready) {
            val source = mediaItem ?: config.mediaSourceBuilder
                .build(playbackView.context, uri, extension, config.dataSourceFactory).also { mediaItem = it }
            if (playbackInfo.windowIndex != -1) p.exo.setMediaSource(source, playbackInfo.positionMs) else p.exo.setMediaSource(source)
            p.prepare()
            ready = true
        }
        PlayerRegistry.setVolume(p, playbackInfo.volume)
    }

    /** Copies the player's current position into [playbackInfo]. */
    fun refreshInfo() {
        val p = player ?: return
        if (p.playbackState == Player.STATE_IDLE) return
        playbackInfo.windowIndex = p.currentMediaItemIndex
        playbackInfo.positionMs = if (p.isCurrentMediaItemSeekable) maxOf(0L, p.currentPosition) else -1L
        playbackInfo.volume = VolumeInfo(p.volume == 0f, p.volume)
    }
}

/** The playback of one row: its playable and the row callbacks it reports player events to. */
class PlaybackController(val holder: VideoPlaybackHolder, uri: Uri, extension: String?, config: PlaybackConfig) {
    val handler = Handler(Looper.getMainLooper())
    var container: Container? = null
    val listenerSet = EventListeners()
    var holderSet: MutableSet<VideoPlaybackHolder.PlaybackCallbacks>? = null
    var stateListener: VideoPlaybackHolder.StateListener? = null
    var bufferingListener: VideoPlaybackHolder.BufferingListener? = null
    val playable = Playable(holder.playerView, uri, extension, config)

    fun obtainHolderSet(): MutableSet<VideoPlaybackHolder.PlaybackCallbacks> =
        holderSet ?: CopyOnWriteArraySet<VideoPlaybackHolder.PlaybackCallbacks>().also { holderSet = it }

    /** Hands player events on to the row: thumbnail off at the first frame, back on at the end. */
    inner class ViewListener : Player.Listener {
        override fun onRenderedFirstFrame() { holderSet?.forEach { it.hideThumbnail() } }
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> holderSet?.forEach { it.onBuffering() }
                Player.STATE_ENDED -> holderSet?.forEach { it.resetThumbnail() }
            }
        }
    }
}
