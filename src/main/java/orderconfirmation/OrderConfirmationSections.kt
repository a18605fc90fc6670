package orderconfirmation

import app.mvp.ComponentModels
import app.ui2.SectionFactory
import com.calnolix.calnolix.R

/** The confirmation's bottom toolbar: one button that closes the screen. */
fun SectionFactory.createToolbar() =
    ComponentModels.ConfigurableItem(context.getString(R.string.order_confirmation_toolbar_title_done), null, ComponentModels.ConfigurableItem.ItemState.STANDARD)

/** The confirmation's header: a thank-you title and a note that the order is on its way. */
fun SectionFactory.createButtonPair() = ComponentModels.TitledButtonPair(
    title = context.getString(R.string.order_confirmation_header_title),
    subtitle = context.getString(R.string.order_confirmation_header_subtitle)
)
