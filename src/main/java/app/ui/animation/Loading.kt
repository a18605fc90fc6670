package app.ui.animation

import android.view.View
import app.toolbar.BaseToolbarView
import com.calnolix.calnolix.R

/**
 * Swaps a toolbar's title and price for its progress bar while its action runs; a toolbar not yet
 * shown slides in.
 */
fun BaseToolbarView.showLoading() = setLoading(true)

fun BaseToolbarView.hideLoading() = setLoading(false)

private fun BaseToolbarView.setLoading(loading: Boolean) {
    if (visibility != View.VISIBLE) showToolbar()
    val textVisibility = if (loading) View.INVISIBLE else View.VISIBLE
    findCachedViewById(R.id.titleTextView)?.visibility = textVisibility
    findCachedViewById(R.id.priceTextView)?.visibility = textVisibility
    findCachedViewById(R.id.progressBar)?.visibility = if (loading) View.VISIBLE else View.INVISIBLE
}
