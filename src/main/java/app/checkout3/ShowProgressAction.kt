/*
 * Callable that shows the progress bar and hides the title as INVISIBLE, so the title keeps its
 * space and the layout does not shift.
 */
package app.checkout3

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.calnolix.calnolix.R

class ShowProgressAction(private val toolbar: CheckoutToolbar) : () -> Unit {

    override fun invoke() {
        (toolbar.findCachedViewById(R.id.titleTextView) as TextView).visibility = View.INVISIBLE
        (toolbar.findCachedViewById(R.id.progressBar) as ProgressBar).visibility = View.VISIBLE
    }
}
