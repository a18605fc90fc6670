/*
 * Shows an upgrade button as a bottom toolbar driven by a configurable item's state. bind styles
 * the button and sets its title, then shows it with text, shows it with progress, or hides the
 * toolbar according to the item's config, and attaches a click listener; views are looked up
 * through findViewCached, which remembers each view found by id.
 */
package toolbar

import android.content.Context
import android.view.View
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.toolbar.BaseToolbarView
import app.toolbar.ToolbarClickListener
import app.ui.theme.ThemeColor
import app.ui.views.ActionRunnable
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2

class UpgradeToolbar(context: Context) : BaseToolbarView(context) {

    override val toolbarTag: String
        get() = javaClass.name

    override val layout: Int
        get() = R.layout.upgrade_toolbar_bottom

    /**
     * Only views that were found are stored, so a missing id is searched for again on every call.
     */
    private var viewCache = mutableMapOf<Int, View>()

    override fun bind(state: ComponentModels.ConfigurableItem, listener: BaseToolbarView.ToolbarListener) {
        // The layout must contain R.id.button, as each !! here throws NullPointerException when
        // findViewCached returns null.
        findViewCached<BaseButton2>(R.id.button)!!.apply {
            FontStyle.Heading4.applyTo(this)
            ThemeColor.WhiteColor.tintButton(this)
            letterSpacing = 0.1f
            text = state.title
        }
        when (state.config) {
            ComponentModels.ConfigurableItem.ItemState.STANDARD -> showToolbar { findViewCached<BaseButton2>(R.id.button)!!.showText() }
            ComponentModels.ConfigurableItem.ItemState.HIDDEN -> hideToolbar()
            ComponentModels.ConfigurableItem.ItemState.LOADING -> showToolbar { findViewCached<BaseButton2>(R.id.button)!!.showProgress() }
        }
        findViewCached<BaseButton2>(R.id.button)!!.setOnClickListener(ToolbarClickListener(listener, state, 4))
        // View.post queues the runnable on the UI thread, so it runs only after bind has returned.
        post(ActionRunnable(this))
    }

    fun <T : View> findViewCached(id: Int): T? {
        if (viewCache.containsKey(id)) {
            return viewCache[id] as T
        } else {
            findViewById<T>(id)?.let {
                viewCache[id] = it
                return it as T
            }
            return null
        }
    }
}
