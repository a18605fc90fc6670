/*
 * Runs the optional callback when the show animation ends; a null callback does nothing.
 */
package app.toolbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ShowAnimationEndListener(private val callback: (() -> Unit)?) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }
}
