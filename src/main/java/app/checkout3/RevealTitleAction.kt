/*
 * Callable that shows the toolbar title and sets the progress bar to GONE; both views must exist,
 * since a null lookup makes the cast throw.
 */
package app.checkout3

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.calnolix.calnolix.R

class RevealTitleAction(private val toolbar: CheckoutToolbar) : () -> Unit {

    override fun invoke() {
        (toolbar.findCachedViewById(R.id.titleTextView) as TextView).visibility = View.VISIBLE
        (toolbar.findCachedViewById(R.id.progressBar) as ProgressBar).visibility = View.GONE
    }
}
