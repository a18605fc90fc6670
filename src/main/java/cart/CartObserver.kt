/*
 * Observes the fragment's live data and applies each value to its views, with kind choosing the
 * target: header state, the sectioned cart list, the footer toolbar, or the loading flag. Each
 * branch casts the value to the type its kind expects, so a value of the wrong type fails with a
 * ClassCastException.
 */
package cart

import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import app.actionsheet.DispatchRunnable
import app.ui.cart.ClickHandler
import app.cart.ui.CartLineItemRow
import app.cart.ui2.CartListItem
import app.cart.ui2.CartSection
import app.cart.ui2.Toolbar as CartToolbar
import app.sections.SectionTitleItem
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.ui.animation.hideLoading
import app.ui.animation.showLoading
import app.ui.theme.ThemeColor

import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.cart.CartFragment

import com.xwray.groupie.Section

// One class for several observers of the fragment; kind picks which one.
class CartObserver(private val fragment: CartFragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (kind) {
            0 ->                 fragment.applyHeaderState(obj as ComponentModels.TitledButtonPair?)

            1 -> {
                // One group per section: a header row followed by its line item rows.
                val groups = (obj as List<CartSection>).map { section ->
                    val group = Section()
                    group.setHeader(SectionTitleItem(section))
                    // When the fragment has no context, every item maps to null and is dropped,
                    // leaving the section with only its header.
                    group.update(section.items.mapNotNull { item ->
                        fragment.context?.let { context ->
                            when (item) {
                                is CartListItem.LINE_ITEM -> CartLineItemRow(item, context)
                            }
                        }
                    })
                    group
                }
                // All sections go to the adapter in one update; nothing happens while the adapter
                // is null.
                fragment.adapter?.update(groups)
            }

            2 -> {
                val state = obj as CartToolbar
                // Without a header helper the toolbar state is dropped; otherwise fonts, the white
                // tint and the texts are reapplied on every emission.
                fragment.headerHelper?.let { footer ->
                    val font = FontStyle.ButtonTitle
                    font.applyTo(footer.findCachedViewById(R.id.titleTextView) as TextView)
                    font.applyTo(footer.findCachedViewById(R.id.priceTextView) as TextView)
                    val color = ThemeColor.WhiteColor
                    color.tintText(footer.findCachedViewById(R.id.titleTextView) as TextView)
                    color.tintText(footer.findCachedViewById(R.id.priceTextView) as TextView)
                    (footer.findCachedViewById(R.id.titleTextView) as TextView).letterSpacing = 0.1f
                    (footer.findCachedViewById(R.id.titleTextView) as TextView).text = state.title
                    (footer.findCachedViewById(R.id.priceTextView) as TextView).text = state.priceText
                    // Only LOADING and STANDARD change the loading indicator; HIDDEN leaves it as it
                    // was.
                    when (state.config) {
                        ComponentModels.ConfigurableItem.ItemState.LOADING -> footer.showLoading()
                        ComponentModels.ConfigurableItem.ItemState.STANDARD -> footer.hideLoading()
                        else -> {}
                    }
                    (footer.findCachedViewById(R.id.buttonContainerView) as CardView).setOnClickListener(ClickHandler(fragment, state))
                    footer.post(DispatchRunnable(footer))
                }
            }

            else ->                 fragment.setLoading(obj as Boolean)
        }
    }
}
