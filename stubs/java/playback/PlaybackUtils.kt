// Stands in for Toro's ToroUtils (null checks, visible share of a row) under a readable renamed name.
package playback

import android.graphics.Rect
import android.view.View
import android.view.ViewParent

object PlaybackUtils {
    fun <T> requireNonNullWithMessage(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /** The share (0..1) of the holder's player view that lies inside [parent]'s visible rect. */
    fun visibleFraction(holder: VideoPlaybackHolder, parent: ViewParent?): Double {
        val view: View = holder.playerView
        if (parent !is View || view.height <= 0) return 0.0
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return 0.0
        val parentRect = Rect()
        if (!parent.getGlobalVisibleRect(parentRect) || !rect.intersect(parentRect)) return 0.0
        return rect.height().toDouble() * rect.width() / (view.height.toDouble() * view.width)
    }
}
