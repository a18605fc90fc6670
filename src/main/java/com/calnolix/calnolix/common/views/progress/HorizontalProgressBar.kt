/*
 * Adds animated setters for primary and secondary progress. Each one starts a ValueAnimator from
 * the bar's current value to the target and hands every frame to a ProgressAnimatorListener built
 * for this bar.
 */
package com.calnolix.calnolix.common.views.progress

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import app.ui.progress.ProgressAnimatorListener
import progressbar.AnimatedProgressBase

/**
 * A horizontal progress bar that includes animated progress.
 */
class HorizontalProgressBar(context: Context, attrs: AttributeSet) : AnimatedProgressBase(context, attrs) {

    /**
     * Milliseconds, shared by both setters.
     */
    private val animationDuration = 333

    fun setProgressAnimated(currentProgress: Float) {

        // Starts from the current value, so a bar at 40 moving to 75.5 animates from 40f to 75.5f.
        val progress = progress.toFloat()

        ValueAnimator().apply {
            addUpdateListener( ProgressAnimatorListener (this@HorizontalProgressBar, 0) )
            duration = animationDuration.toLong()
            setFloatValues(progress, currentProgress)
            start()
        }
    }

    fun setSecondaryProgressAnimated(currentProgress: Float) {

        val progress = secondaryProgress.toFloat()

        ValueAnimator().apply {
            addUpdateListener( ProgressAnimatorListener (this@HorizontalProgressBar, 1) )
            duration = animationDuration.toLong()
            setFloatValues(progress, currentProgress)
            start()
        }
    }
}
