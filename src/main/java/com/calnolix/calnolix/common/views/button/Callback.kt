/*
 * Drives an animated drawable inside a TextView's text through the view.
 */
package com.calnolix.calnolix.common.views.button

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Redraws the button whenever the drawable in its text changes frame.
 */
class Callback(private val view: TextView) : Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) = view.invalidate()

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // Drawables pass an absolute uptime, and subtracting now gives the delay, so a frame due
        // 16 ms ahead is posted with a delay of 16.
        view.postDelayed(what, `when` - android.os.SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        view.removeCallbacks(what)
    }
}
