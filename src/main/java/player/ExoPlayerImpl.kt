package player

import android.os.Looper
import android.view.Surface
import com.google.android.exoplayer2.ExoPlayer

/** The app's handle on an [ExoPlayer] that remembers which surface it renders to. */
class ExoPlayerImpl(private val player: ExoPlayer) {
    var videoSurface: Surface? = null
        private set

    fun checkState() = check(Looper.myLooper() == player.applicationLooper) { "Player accessed on the wrong thread" }

    fun setVideoSurface(surface: Surface?) {
        videoSurface = surface
        player.setVideoSurface(surface)
    }
}
