/*
 * Animates a toolbar in or out when run. Kind 0 moves it back to translationY 0 at full opacity
 * with a decelerating curve. Any other kind slides it down by its own height while fading to
 * transparent with an accelerating curve. The optional callback fires from the matching end
 * listener once the animation finishes.
 */
package app.toolbar

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

class ToolbarAnimationRunnable(
        private val parent: BaseToolbarView,
        private val duration: Long,
        private val callback: (() -> Unit)?,
        private val kind: Int
) : Runnable {

        override fun run() {
                when (kind) {
                        // appear
                        0 -> {
                                parent.animate()
                                        .translationY(0f)
                                        .alpha(1f)
                                        .setInterpolator(DecelerateInterpolator())
                                        .setDuration(duration)
                                        .setListener(ShowAnimationEndListener(callback))
                                        .start()
                        }
                        // disappear
                        else -> {
                                // Height is read at run time, so a 120 px toolbar ends 120 px
                                // below its laid-out spot, while one not yet measured (height 0)
                                // only fades.
                                parent.animate()
                                        .translationY(parent.height.toFloat())
                                        .alpha(0f)
                                        .setInterpolator(AccelerateInterpolator())
                                        .setDuration(duration)
                                        .setListener(HideAnimationEndListener(callback))
                                        .start()
                        }
                }
        }
}
