package video

import android.graphics.SurfaceTexture
import android.view.Surface
import player.ExoPlayerImpl

/** A view that owns the texture and surface a player draws video into. */
interface VideoSurfaceHolder {
    var surfaceTexture: SurfaceTexture?
    var surface: Surface?
    val videoComponent: ExoPlayerImpl?
}
