/*
 * Returns the size with the largest area, keeping the earliest one on ties; empty input gives
 * null.
 */
package app.filter2

import sizes.PreviewSize

object MaxScoreSelector : Function1<Iterable<PreviewSize>, PreviewSize?> {
  public override fun invoke(sizes: Iterable<PreviewSize>): PreviewSize? {
    var max: PreviewSize? = null
    var maxArea = 0
    for (size in sizes) {
      val area = size.area
      if (max == null || maxArea < area) {
        max = size
        maxArea = area
      }
    }
    return max
  }
}
