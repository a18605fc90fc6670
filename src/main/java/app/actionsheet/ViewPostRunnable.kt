package app.actionsheet

import android.view.View

/**
 * Posted after a view's buttons were restyled, so the view lays itself out again with their new
 * texts and icons.
 */
class ViewPostRunnable(private val view: View) : Runnable {
    override fun run() = view.requestLayout()
}
