package app.actionsheet

import androidx.cardview.widget.CardView
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.R

/**
 * Runs after the toolbar is laid out and rounds its button container into a pill: the corner
 * radius is half the measured height.
 */
class ActionSheetRunnable(private val toolbar: BaseToolbarView) : Runnable {
    override fun run() {
        (toolbar.findCachedViewById(R.id.buttonContainerView) as? CardView)?.let { it.radius = it.height / 2f }
    }
}
