/*
 * Callable that makes the toolbar title visible and sets the progress bar to GONE, freeing its
 * space; a missing view makes the cast throw.
 */
package app.checkout3

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.calnolix.calnolix.R

class ShowTitleAction(private val toolbar: CheckoutToolbar) : () -> Unit {

    override fun invoke() {
        (toolbar.findCachedViewById(R.id.titleTextView) as TextView).visibility = View.VISIBLE
        (toolbar.findCachedViewById(R.id.progressBar) as ProgressBar).visibility = View.GONE
    }
}
