/*
 * Shows one video row in a Toro Container, playing the URL from videoModel. The first start builds
 * a PlaybackController and later starts reuse it. start copies the container's PlaybackInfo
 * (window, position and volume) into the playable, registers the buffering, state and view
 * listeners, and prepares the player if it has not started yet. play and pause only switch
 * playWhenReady. release undoes those registrations, hands the player back to PlayerRegistry and
 * clears playback, so the next start builds a new controller. isPlayable lets the container play
 * this row only when at least 85% of it is visible.
 */
package minovex.detail

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.contentfulVideo.ContentfulVideoModel
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import exoplayback.ListenerAwarePlayer
import exoplayback.PlaybackConfig
import exoplayback.PlaybackController
import exoplayback.PlaybackDefaults
import exoplayback.PlayerEventAdapter
import exoplayback.PlayerRegistry
import exoplayback.TrackSelectorHolder
import im.ene.toro.widget.Container
import mediacache.CacheDataSourceFactory
import mediaplayer.LoadControlHolder
import playback.PlaybackUtils
import playback.VideoPlaybackHolder
import playbackstate.PlaybackInfo
import playbackstate.VolumeInfo
import trackselection.TrackSelector

/**
 * Inflates minovex_detail_row_video without attaching it to parent and acts as its own
 * PlaybackCallbacks. The three view fields are looked up once in init and reused for every bind.
 */
class MinovexVideoViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.minovex_detail_row_video,
            parent,
            false
        )
    ), VideoPlaybackHolder, VideoPlaybackHolder.PlaybackCallbacks {

    lateinit var rootLayout: ConstraintLayout
    lateinit var videoView: PlayerView
    lateinit var thumbnailView: ImageView

    /**
     * Must be set before start, because start returns without doing anything when this or its
     * videoUrl is null.
     */
    var videoModel: ContentfulVideoModel? = null
    /**
     * Null until the first start with a URL and again after release. While it is null, every
     * playback method does nothing or returns a default.
     */
    var playback: PlaybackController? = null
    /**
     * The same instance is added to listenerSet in start and removed in release, so removal finds
     * it by identity.
     */
    val eventListener = PlayerEventListener()

    companion object {
        const val viewType = 0
    }

    init {
        rootLayout = itemView.findViewById(R.id.rootLayout)
        videoView = itemView.findViewById(R.id.videoView)
        thumbnailView = itemView.findViewById(R.id.thumbnailImageView)

        videoView.visibility = View.VISIBLE
        videoView.setShutterBackgroundColor(Color.TRANSPARENT)
        // ZOOM fills the whole view and crops the video instead of letterboxing it.
        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
    }

    /**
     * The state-change callback has an empty body, so registering this listener has no visible
     * effect.
     */
    class PlayerEventListener : PlayerEventAdapter() {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        }
    }

//region VideoPlaybackHolder methods

    override fun release() {
        // Detaches listeners before the player goes back to the registry, then resets the
        // playable, so a player that is reused later gets no calls from this row.
        playback?.let { playback ->
            playback.listenerSet.remove(eventListener)
            playback.holderSet?.remove(this)

            playback.apply {
                handler.removeCallbacksAndMessages(null)
                container = null
                playable.setPlayerView(null)

                // Creates the listener when it is null so the non-null assertion in the removal
                // below cannot throw.
                if (stateListener == null) {
                    stateListener = VideoPlaybackHolder.StateListener()
                }
                playable.stateListeners.remove(stateListener!!)

                if (bufferingListener == null) {
                    bufferingListener = VideoPlaybackHolder.BufferingListener()
                }
                playable.bufferingListeners.remove(bufferingListener!!)

                playable.listeners.remove(listenerSet)
            }

            // Clears the view listener that start added and nulls it, so a later start registers a
            // fresh one.
            playback.playable.let { playable ->
                if (playable.viewListener != null) {
                    playable.listeners.remove(playable.viewListener!!)
                    playable.viewListener = null
                }
                playable.setPlayerView(null)

                playable.player?.let { player ->
                    PlayerRegistry.setVolume(player, VolumeInfo(false, 1f))
                    player.playbackPaused = true

                    // Player listeners are detached only while attached is set, and the flag is
                    // then cleared, so a second release does not detach them again.
                    if (playable.attached) {
                        player.removeListener(playable.listeners)
                        player.videoListeners.remove(playable.listeners)
                        player.audioListeners.remove(playable.listeners)
                        player.textListeners.remove(playable.listeners)
                        (player as? ListenerAwarePlayer)?.stateListeners?.remove(playable.stateListeners)
                        playable.attached = false
                    }

                    val context = playable.playbackView.context
                    PlaybackUtils.requireNonNullWithMessage(context, "ExoCreator has no Context")
                    // Gives the player back to the registry entry for this playback view instead
                    // of dropping it.
                    PlayerRegistry.getInstance(context).forView(playable.playbackView).release(player)
                }

                // Clears the player, media and readiness state so the playable holds nothing from
                // this session.
                playable.player = null

                playable.mediaItem = null
                playable.ready = false
                playable.pendingSource = null

                playable.pending = false
            }

            // With playback null, isPlaying returns false and the next start builds a new
            // controller.
            this.playback = null
        }
    }

    override fun onAttached() {

    }

    override fun onDetached() {

    }

    override fun onBuffering() {
    }

    override fun hideThumbnail() {
        thumbnailView.visibility = View.GONE
    }

    override fun getPlayerView(): View {
        return videoView
    }

    override fun isPlayable(): Boolean {
        // For example, a row that is 60% visible returns false and is not played.
        return PlaybackUtils.visibleFraction(this, itemView.parent) >= 0.85
    }

    override fun isPlaying(): Boolean {
        // False when there is no controller, no playable or no player.
        return playback?.playable?.player?.isPlaying ?: false
    }

    override fun resetThumbnail() {
        thumbnailView.visibility = View.VISIBLE
    }

    override fun play() {
        playback?.let { playback ->
            playback.playable.apply {
                // Prepares first so the player exists before it is bound to the view and before
                // the null check below.
                prepare()
                playerView?.let { playerView ->
                    if (playerView.player != player) {
                        playerView.player = player
                    }
                }
                PlaybackUtils.requireNonNullWithMessage(player, "Playable#play(): Player is null!")
                player?.playWhenReady = true
            }
        }
    }

    override fun getPlaybackInfo(): PlaybackInfo {
        // Calls refreshInfo first so the position is current, then copies the values into a new
        // PlaybackInfo. Without a controller it returns a default PlaybackInfo.
        return playback?.playable?.let { playable ->
            playable.refreshInfo()
            playable.playbackInfo.let { info ->
                PlaybackInfo(info.windowIndex, info.positionMs, info.volume)
            }
        } ?: PlaybackInfo()
    }

    override fun start(container: Container, playbackInfo: PlaybackInfo) {
        // With no model or no URL, start returns before creating a controller.
        val videoUri = Uri.parse(videoModel?.videoUrl ?: return)

        if (playback == null) {
            val loadControlHolder = LoadControlHolder()
            // Reads the language and role preferences from a Builder created with null and passes
            // false as the last argument.
            val trackSelectorBuilder = TrackSelector.Builder(null)
            val trackSelectorHolder = TrackSelectorHolder(
                TrackSelector(
                    trackSelectorBuilder.preferredAudioLanguage,
                    trackSelectorBuilder.preferredTextLanguage,
                    trackSelectorBuilder.preferredTextRoleFlags,
                    trackSelectorBuilder.selectUndeterminedTextLanguage,
                    false
                )
            )

            val config = PlaybackConfig(
                null,
                0,
                trackSelectorHolder,
                loadControlHolder,
                CacheDataSourceFactory(itemView.context),
                PlaybackDefaults.DEFAULT,
                null,
                null
            )

            playback = PlaybackController(this, videoUri, null, config)
                .also { controller ->
                    controller.listenerSet.add(eventListener)
                    // Adds this holder to the controller's holder set, which release removes it
                    // from again.
                    controller.obtainHolderSet().add(this)
                }
        }

        playback?.apply {
            this.container = container

            playable.apply {
                // Takes the window and position from the container's saved state so playback
                // resumes where it stopped.
                this.playbackInfo.apply {
                    windowIndex = playbackInfo.windowIndex
                    positionMs = playbackInfo.positionMs
                }

                // Copies the volume only when it differs and applies it right away if a player
                // already exists.
                playbackInfo.volume.let { rhs ->
                    this.playbackInfo.volume.let { lhs ->
                        if (lhs != rhs) {
                            lhs.muted = rhs.muted
                            lhs.volume = rhs.volume
                            player?.let { player -> PlayerRegistry.setVolume(player, lhs) }
                        }
                    }
                }
                player?.let { player ->
                    PlayerRegistry.setVolume(player, this.playbackInfo.volume)
                    this.playbackInfo.apply {
                        // -1 marks an unset window index
                        if (windowIndex != -1) {
                            // For example, windowIndex 2 and positionMs 15000 seek to 15 s into
                            // window 2.
                            player.seekTo(windowIndex, positionMs)
                        }
                    }
                }
                listenerSet?.let { listeners.add(it) }

                if (bufferingListener == null) {
                    bufferingListener = VideoPlaybackHolder.BufferingListener()
                }
                bufferingListeners.add(bufferingListener!!)

                if (stateListener == null) {
                    stateListener = VideoPlaybackHolder.StateListener()
                }
                stateListeners.add(stateListener!!)

                // Only a playable that has not started yet is prepared and bound to the view here.
                // One that has already started is left as it is.
                val autoPlay = !started
                if (viewListener == null) {
                    viewListener = ViewListener().also {
                        listeners.add(it)
                    }
                }
                if (autoPlay) {
                    prepare()
                    playerView?.let { playerView ->
                        if (playerView.player != player) {
                            playerView.player = player
                        }
                    }
                }

                // Clears any pending source because start has just applied the current state.
                pendingSource = null
                pending = false
            }

            // Casts the holder's player view to PlayerView before attaching it to the playable.
            this.playable.setPlayerView(holder.playerView as PlayerView?)
        }
    }

    override fun getPlayerOrder(): Int {
        // Uses the adapter position as the play order. RecyclerView reports NO_POSITION (-1) when
        // the holder is not bound.
        return adapterPosition
    }

    override fun pause() {
        // Only clears playWhenReady, so the player stays prepared and keeps its position.
        playback?.playable?.player?.playWhenReady = false
    }

//endregion
}
