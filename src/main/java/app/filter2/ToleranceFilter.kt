/*
 * Accepts a size whose aspectRatio is within tolerance of target, inclusive; ratio 1.5, target
 * 1.33 and tolerance 0.2 pass.
 */
package app.filter2

import sizes.PreviewSize

class ToleranceFilter(
  val tolerance: Double,
  val target: Float,
) : Function1<PreviewSize, Boolean> {
  public override fun invoke(size: PreviewSize): Boolean {
    val ratio = size.aspectRatio
    return kotlin.math.abs(ratio - target) <= tolerance
  }
}
