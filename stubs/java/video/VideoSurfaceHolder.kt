// Stands in for ExoPlayer's video surface holder under a readable renamed name: the texture and surface shown
// and the player they are handed to.
package video

import android.graphics.SurfaceTexture
import android.view.Surface

class VideoSurfaceHolder(var output: Any? = null) {
    var surfaceTexture: SurfaceTexture? = null
    var surface: Surface? = null
}
