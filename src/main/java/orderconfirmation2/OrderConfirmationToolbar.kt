/*
 * Bottom toolbar for order confirmation whose bind restyles a single button from a
 * ConfigurableItem, giving it a heading font, a white tint, spaced letters and the item's title.
 * The item's config picks progress, reset or text display. A click listener tied to this state is
 * then attached, and a DispatchRunnable is posted on this view.
 */
package orderconfirmation2

import android.content.Context
import app.actionsheet.DispatchRunnable
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.toolbar.BaseToolbarView
import app.toolbar.ToolbarClickListener
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import kotlinx.android.synthetic.main.order_confirmation_toolbar_bottom.view.button

class OrderConfirmationToolbar(context: Context) : BaseToolbarView(context) {
    override val toolbarTag: String = javaClass.name

    override val layout: Int
        get() = R.layout.order_confirmation_toolbar_bottom

    override fun bind(state: ComponentModels.ConfigurableItem, listener: BaseToolbarView.ToolbarListener) {
        FontStyle.Heading4.applyTo(this.button)
        ThemeColor.WhiteColor.tintButton(this.button)
        // Letter spacing is in ems, so 0.1 at 16sp text adds about 1.6sp between letters.
        this.button.letterSpacing = 0.1f
        this.button.text = state.title
        // Only HIDDEN resets the button; LOADING and STANDARD each go through runOnButton.
        when (state.config) {
            ComponentModels.ConfigurableItem.ItemState.LOADING -> this.runOnButton { button.showProgress() }
            ComponentModels.ConfigurableItem.ItemState.HIDDEN -> {
                resetButton()
            }
            ComponentModels.ConfigurableItem.ItemState.STANDARD -> {
                this.runOnButton { button.showText() }
            }
        }

        this.button.setOnClickListener(ToolbarClickListener(listener, state, 3))

        post(DispatchRunnable(this))
    }
}
