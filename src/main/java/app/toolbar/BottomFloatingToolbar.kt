/*
 * Binds a ConfigurableItem to a floating bottom button. It styles the button and sets its title.
 * By item state it then calls showText or showProgress inside showToolbar, or hides the toolbar.
 * It then wires clicks to the listener and posts a DispatchRunnable. Each view lookup goes through
 * findCachedViewById, which stores found views in viewCache, so the repeated lookups in bind reach
 * findViewById once per id.
 */
package app.toolbar

import android.content.Context
import android.view.View
import app.actionsheet.DispatchRunnable
import app.mvp.ComponentModels.ConfigurableItem
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2

class BottomFloatingToolbar @JvmOverloads constructor(context: Context) : BaseToolbarView(context) {

    companion object {
        val DEFAULT_VALUE = 0
    }

    override val toolbarTag: String = this.javaClass.name

    override val layout: Int
        get() = R.layout.base_toolbar_bottom_floating

    override fun bind(state: ConfigurableItem, listener: BaseToolbarView.ToolbarListener) {
        FontStyle.Heading4.applyTo(findCachedViewById(R.id.button) as BaseButton2)
        ThemeColor.WhiteColor.tintButton(findCachedViewById(R.id.button) as BaseButton2)
        (findCachedViewById(R.id.button) as BaseButton2).letterSpacing = 0.1f
        (findCachedViewById(R.id.button) as BaseButton2).text = state.title
        // STANDARD and LOADING both show the toolbar and switch the button content inside
        // showToolbar's block; HIDDEN only hides.
        when (state.config) {
            ConfigurableItem.ItemState.STANDARD -> showToolbar {
                (findCachedViewById(R.id.button) as BaseButton2).showText()
            }
            ConfigurableItem.ItemState.LOADING -> showToolbar {
                (findCachedViewById(R.id.button) as BaseButton2).showProgress()
            }
            ConfigurableItem.ItemState.HIDDEN -> hideToolbar()
        }
        (findCachedViewById(R.id.button) as BaseButton2).setOnClickListener(ToolbarClickListener(listener,state,1))
        this.post(DispatchRunnable(this))
    }

    val viewCache = mutableMapOf<Int, View>()

    override fun findCachedViewById(i: Int): View? {
        // A null lookup is not stored, so a missing id is searched again on every call.
        return viewCache[i] ?: run {
            val view = findViewById<View?>(i)
            view?.also { viewCache[i] = it }
        }
    }
}
