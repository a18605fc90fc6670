/*
 * Holds the system display density and screen size, read once when the object is first used, and
 * converts dp to whole pixels.
 */
package app.screen

import android.content.res.Resources

object ScreenUtils {
    val density = Resources.getSystem().displayMetrics.density
    val screenWidthPx = Resources.getSystem().displayMetrics.widthPixels
    val screenHeightPx = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Truncates toward zero: 22 dp at density 2.75 is 60.5, returned as 60.
     */
    fun dpToPx(dp: Float) = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
