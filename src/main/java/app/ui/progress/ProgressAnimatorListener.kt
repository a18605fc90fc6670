/*
 * Copies an animator's current Float value into a progress bar. Mode 0 drives the primary progress
 * and any other mode drives the secondary progress.
 */
package app.ui.progress

import android.animation.ValueAnimator
import com.calnolix.calnolix.common.views.progress.HorizontalProgressBar

class ProgressAnimatorListener(
  private val bar: HorizontalProgressBar,
  private val mode: Int
) : ValueAnimator.AnimatorUpdateListener {

  override fun onAnimationUpdate(animator: ValueAnimator) {
    when (mode) {
      0 -> bar.progress = animator.animatedValue as Float
      else -> bar.secondaryProgress = animator.animatedValue as Float
    }
  }
}
