/*
 * Invokable action bound to one MinovexToolbar that finds R.id.button through the toolbar's cached
 * lookup.
 */
package app.minovex

import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2

/**
 * Calls [BaseButton2.showProgress] on the toolbar's button.
 */
class ToolbarSecondaryAction(val toolbar: MinovexToolbar) : () -> Unit {
    /**
     * A missing button or a view of another type makes the cast throw here.
     */
    override fun invoke() {
        (toolbar.findCachedViewById(R.id.button) as BaseButton2).showProgress()
    }
}
