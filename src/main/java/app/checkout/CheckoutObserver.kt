/*
 * Feeds a checkout fragment from LiveData, where the id fixed at construction decides how each
 * value is cast and applied. Id 0 passes a header model to applyHeaderState. Id 1 restyles and
 * fills the toolbar from a ToolbarState. Id 2 turns CheckoutSection lists into expandable groups
 * and submits them through a post on the recycler view. Any other id treats the value as the
 * loading flag. Instances share no state, so each stream needs its own observer built with the
 * matching id.
 */
package app.checkout

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.checkout2.CheckoutEvent2
import app.checkout2.CheckoutSection
import app.checkout2.ItemRow
import app.checkout2.ToolbarState
import app.checkout3.RevealTitleAction
import app.checkout3.ShowProgressAction
import app.checkout3.ShowTitleAction
import app.mvp.ComponentModels
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.cart.ClickHandler
import app.ui.theme.ThemeColor
import checkout.rows.CheckoutItemRow
import checkout.rows.CheckoutOptionRow
import checkout.rows.PaymentSummaryRow
import checkout.rows.ShippingOptionRow
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.checkout.CheckoutFragment
import app.groupie.ExpandableGroup
import app.sections.SectionTitleItem
import app.dispatch.DispatchRunnable as SectionsSubmitRunnable
import spacer.SpacerItem
import app.actionsheet.DispatchRunnable

// One observer class for several checkout LiveData streams; the id selects which one is handled.
class CheckoutObserver(
    private val fragment: CheckoutFragment,
    private val id: Int
) : Observer<Any?> {

    override fun onChanged(p0: Any?) {
        when (id) {
            0 -> {

                // The value is cast to a nullable header model, so a null value is passed on to
                // applyHeaderState unchanged.
                fragment.applyHeaderState(p0 as ComponentModels.TitledButtonPair?)

            }

            1 -> {

                val state = p0 as ToolbarState?

                with(fragment) {

                    // A null toolbar state, or a fragment whose inputHelper is null, leaves the
                    // toolbar untouched.
                    if (state != null) {

                        inputHelper?.apply {

                            // Font, white tint and letter spacing are applied again on every
                            // change, before the texts are set.
                            FontStyle.Heading4.applyTo(findCachedViewById(R.id.titleTextView) as TextView)
                            FontStyle.Heading4.applyTo(findCachedViewById(R.id.priceTextView) as TextView)

                            ThemeColor.WhiteColor.tintText(findCachedViewById(R.id.titleTextView) as TextView)
                            ThemeColor.WhiteColor.tintText(findCachedViewById(R.id.priceTextView) as TextView)

                            (findCachedViewById(R.id.titleTextView) as TextView).letterSpacing = 0.1f

                            (findCachedViewById(R.id.titleTextView) as TextView).text = state.titleText
                            (findCachedViewById(R.id.priceTextView) as TextView).text = state.priceText

                            // The config chooses the toolbar action, the price visibility and
                            // whether the button container takes clicks. Only STANDARD attaches a
                            // ClickHandler.
                            when (state.config) {
                                ComponentModels.ConfigurableItem.ItemState.STANDARD -> {

                                    showToolbar(ShowTitleAction(this))

                                    (findCachedViewById(R.id.priceTextView) as TextView).visibility = View.VISIBLE
                                    (findCachedViewById(R.id.buttonContainerView) as CardView).setOnClickListener(
                                        ClickHandler(fragment, state)
                                    )

                                }

                                // HIDDEN keeps the price visible but clears the click listener, so
                                // tapping the button does nothing.
                                ComponentModels.ConfigurableItem.ItemState.HIDDEN -> {

                                    showToolbar(RevealTitleAction(this))

                                    (findCachedViewById(R.id.priceTextView) as TextView).visibility = View.VISIBLE
                                    (findCachedViewById(R.id.buttonContainerView) as CardView).setOnClickListener(null)

                                }

                                // While loading, the price is made INVISIBLE rather than GONE, so
                                // it keeps its space and the layout does not shift.
                                ComponentModels.ConfigurableItem.ItemState.LOADING -> {

                                    showToolbar(ShowProgressAction(this))

                                    (findCachedViewById(R.id.priceTextView) as TextView).visibility = View.INVISIBLE
                                    (findCachedViewById(R.id.buttonContainerView) as CardView).setOnClickListener(null)

                                }
                            }

                            // Runs after the texts, action and listener are applied, and hands the
                            // DispatchRunnable the helper that is the receiver of this apply
                            // block.
                            post(DispatchRunnable(this))

                        }
                    }

                }

            }

            2 -> {

                // The cast cannot check the element type at runtime. A null value becomes an empty
                // list, so an empty set of groups is still submitted.
                var sections = p0 as List<CheckoutSection>?

                if (sections == null) sections = emptyList()

                // Sections map in order, so group order matches list order. The groups are built
                // on the calling thread, but their submission is queued with RecyclerView.post to
                // run later on the UI thread.
                val result = sections.map { section ->

                    return@map ExpandableGroup().apply {

                        // Each section becomes one ExpandableGroup with its header and one row per
                        // item.
                        setHeader(SectionTitleItem(section))

                        // Each item becomes one row chosen by its event type. The subtotal, promo
                        // code, shipping, tax and total events become PaymentSummaryRow. Delivery,
                        // pickup, contact and card events become CheckoutItemRow with their own
                        // state.
                        update(section.items.map { item ->

                            when (item) {

                                is CheckoutEvent2.DistributionMethodSelected -> {

                                    // Distribution method and shipping option rows take only the
                                    // event and no separate state.
                                    CheckoutOptionRow(item)

                                }

                                is CheckoutEvent2.ShippingOptionSelected -> {

                                    ShippingOptionRow(item)

                                }

                                is CheckoutEvent2.DeliveryLocationSelected -> {

                                    CheckoutItemRow(item, item.state)

                                }

                                is CheckoutEvent2.PickupLocationSelected -> {

                                    CheckoutItemRow(item, item.state)

                                }

                                is CheckoutEvent2.ContactChanged -> {

                                    CheckoutItemRow(item, item.state)

                                }

                                is CheckoutEvent2.PaymentMethodSelected -> {

                                    // A payment method row without a state gets an empty one.
                                    CheckoutItemRow(item, item.state ?: ItemRow(0, null, null, null))

                                }

                                is CheckoutEvent2.CardChanged -> {

                                    CheckoutItemRow(item, item.state)

                                }

                                CheckoutEvent2.Empty -> {

                                    // The Empty event gives a fixed 15 dp gap, converted to pixels
                                    // for the current screen.
                                    SpacerItem(ScreenUtils.dpToPx(15f))

                                }

                                is CheckoutEvent2.SubtotalChanged -> {

                                    PaymentSummaryRow(item, item.state)

                                }

                                is CheckoutEvent2.PromoCodeChanged -> {

                                    PaymentSummaryRow(item, item.state)

                                }

                                is CheckoutEvent2.ShippingChanged -> {

                                    PaymentSummaryRow(item, item.state)

                                }

                                is CheckoutEvent2.TaxChanged -> {

                                    PaymentSummaryRow(item, item.state)

                                }

                                is CheckoutEvent2.TotalChanged -> {

                                    PaymentSummaryRow(item, item.state)

                                }

                            }

                        })

                    }

                }

                (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).post(SectionsSubmitRunnable(
                    fragment, result
                ))

            }

            else -> {

                // Any id other than 0, 1 or 2, for example 3, lands here. The value is cast to a
                // non-null Boolean, so a null value throws instead of reaching setLoading.
                fragment.setLoading(p0 as Boolean)

            }
        }

    }

}
