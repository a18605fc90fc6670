package cart

import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import app.actionsheet.DispatchRunnable
import app.cart.footer.CartFooterClickListener
import app.cart.ui.CartLineItemRow
import app.cart.ui2.CartListItem
import app.cart.ui2.CartSection
import app.cart.ui2.Toolbar as CartToolbar
import app.list.SectionHeaderRow
import app.mvp.ComponentModels
import app.text.spans.FontStyle
import app.ui.animation.hideLoading
import app.ui.animation.showLoading
import app.ui.theme.ThemeColor

import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.cart.CartFragment

import gr.m_2

// One class for several observers of the fragment; kind picks which one.
class CartObserver(private val fragment: CartFragment, private val kind: Int) : Observer<Any?> {
    /**
     * obj is cast without a check for each kind; a value of another type throws
     * ClassCastException.
     */
    override fun onChanged(obj: Any?) {
        // Kinds 0 to 2 pick a branch; any other kind casts obj to a non-null Boolean loading flag.
        when (kind) {
            0 ->                 fragment.applyHeaderState(obj as ComponentModels.TitledButtonPair?)

            1 -> {
                // One group per section: a header row followed by its line item rows.
                val groups = (obj as List<CartSection>).map { section ->
                    val group = m_2()
                    group.r(SectionHeaderRow(section))
                    // Rows are skipped while the fragment has no context, so a section can be left
                    // with only its header.
                    group.t(section.items.mapNotNull { item ->
                        fragment.context?.let { context ->
                            when (item) {
                                is CartListItem.LINE_ITEM -> CartLineItemRow(item, context)
                            }
                        }
                    })
                    group
                }
                // With no adapter the groups are dropped and nothing is shown.
                fragment.adapter?.o(groups)
            }

            2 -> {
                val state = obj as CartToolbar
                // The whole footer update is skipped while the footer view is absent.
                fragment.footerView?.let { footer ->
                    val font = FontStyle.ButtonTitle
                    font.applyTo(footer.findCachedViewById(R.id.titleTextView) as TextView)
                    font.applyTo(footer.findCachedViewById(R.id.priceTextView) as TextView)
                    val color = ThemeColor.ButtonText
                    color.applyTextColor(footer.findCachedViewById(R.id.titleTextView) as TextView)
                    color.applyTextColor(footer.findCachedViewById(R.id.priceTextView) as TextView)
                    (footer.findCachedViewById(R.id.titleTextView) as TextView).letterSpacing = 0.1f
                    (footer.findCachedViewById(R.id.titleTextView) as TextView).text = state.title
                    (footer.findCachedViewById(R.id.priceTextView) as TextView).text = state.price
                    // Only ordinals 1 and 2 change the loading indicator; any other state leaves
                    // it as it was.
                    when (state.buttonState.ordinal) {
                        1 -> footer.showLoading()
                        2 -> footer.hideLoading()
                    }
                    (footer.findCachedViewById(R.id.buttonContainerView) as CardView).setOnClickListener(CartFooterClickListener(fragment, state))
                    footer.post(DispatchRunnable(footer))
                }
            }

            else ->                 fragment.setLoading(obj as Boolean)
        }
    }
}
