/*
 * Applies observed values to the store fragment's views. The type fixed at construction decides
 * how each value is cast and applied, so an instance must only observe values of the matching
 * kind. Type 0 sets the header in the fragment's mapper. Type 1 builds expandable section groups
 * and posts them to the recycler view, with the mapper first. Type 2 fills the cart sheet toolbar
 * and sets the tab bar elevation. Type 3 fills the empty-state overlay and swaps it with the list.
 * Any other type passes a Boolean to setLoading.
 */
package app.store.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.ActionSheetRunnable
import app.carousel.MenuCarouselAdapter
import app.carousel.StoreLocationItem
import app.carousel.StoreRowAddressItem
import app.carousel.VelviLioGridSection
import app.dispatch.DispatchRunnable
import app.groupie.ExpandableGroup
import app.groupie.ItemAdapter
import com.xwray.groupie.Group as BaseItemModel
import app.mvp.ComponentModels
import app.shop.ProductHeader
import app.shop.StoreItem
import app.shop.StoreSection2
import app.text.spans.FontStyle
import app.ui.cart.ClickHandler
import app.ui.theme.ThemeColor
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.modules.base.view.BaseFragment
import com.calnolix.calnolix.modules.store.StoreFragment
import com.calnolix.calnolix.modules.store.state.EmptyStateView
import com.calnolix.calnolix.modules.store.state.SheetState
import com.google.android.material.bottomnavigation.BottomNavigationView
import settings.CallbackHandler
import store.header.StoreHeaderItem
import store.section.AvailabilityHeaderItem
import store.section.SectionHeaderItem

/**
 * The fragment supplies the views, the mapper, the overlays and the per-item adapter cache. The
 * type is never validated: any number other than 0 to 3 goes to the loading branch.
 */
class StoreStateObserver(val fragment: StoreFragment, val type: Int) :
    Observer<Any?> {
    /**
     * Only type 0 accepts null, and it ignores it. In every other branch, a null or a value of the
     * wrong kind makes the non-null cast throw.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val header = t as ProductHeader?
                if (header != null) {
                    // A visible header becomes the mapper's only item. A hidden one empties the
                    // mapper. With no mapper, nothing happens.
                    if (header.visible) {
                        fragment.mapper?.update(listOf(StoreHeaderItem(header, fragment, fragment)))
                    } else {
                        fragment.mapper?.update(emptyList())
                    }
                }
            }
            1 -> {
                val sections = t as List<StoreSection2>
                // The 10 is only an initial capacity; the list grows to the number of sections.
                val list = ArrayList<ExpandableGroup>(10)
                for (section in sections) {
                    // Every section gets a group, including user info sections, which get items
                    // but no header.
                    val group = ExpandableGroup()
                    when (section) {
                        is StoreSection2.UserInfoSection -> Unit
                        is StoreSection2.AvailabilitySection -> group.setHeader(AvailabilityHeaderItem(section, fragment))
                        is StoreSection2.GridSection -> group.setHeader(AvailabilityHeaderItem(section, fragment))
                        else -> group.setHeader(SectionHeaderItem(section))
                    }
                    // A section with no items still adds a group, holding only its header.
                    val items = section.items
                    val itemList = ArrayList<BaseItemModel>(10)
                    for (item in items) {
                        // Adapters are cached on the fragment by item id, so a row rebuilt with
                        // the same id reuses its adapter. The click listener is set again on every
                        // pass, whether the adapter is new or reused.
                        var adapter = fragment.sectionAdapters[item.id]
                        if (adapter == null) {
                            adapter = ItemAdapter()
                        }
                        adapter.setOnItemClickListener(CallbackHandler(fragment))
                        fragment.sectionAdapters[item.id] = adapter
                        // This when expression has no else branch, so it must cover every
                        // StoreItem kind. Adding a kind requires a new row type here.
                        val row = when (item) {
                            is StoreItem.SectionItem -> MenuCarouselAdapter(item, adapter, fragment, fragment)
                            is StoreItem.LocationItem -> StoreLocationItem(item)
                            is StoreItem.GridItem -> VelviLioGridSection(item, adapter)
                            is StoreItem.AddressItem -> StoreRowAddressItem(item, fragment)
                        }
                        itemList.add(row)
                    }
                    group.update(itemList)
                    list.add(group)
                }
                // The mapper group, which holds the type 0 header, is inserted at index 0 so the
                // header stays above the sections. With no mapper, only the section groups are
                // dispatched.
                val groups = list.toMutableList()
                fragment.mapper?.let { groups.add(0, it) }
                // Posting defers applying the groups until the recycler view's message queue runs
                // the runnable. requireView throws if the fragment has no view when this line
                // runs.
                fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).post(DispatchRunnable(fragment, groups))
            }
            2 -> {
                // Every sheet state reaches the elevation step below. Only a cart sheet state also
                // updates the toolbar.
                val sheetState = t as SheetState
                when (sheetState) {
                    is SheetState.CartSheetState -> {
                        // Toolbar updates are skipped entirely when the fragment has no skeleton
                        // view.
                        fragment.skeletonView?.let { toolbar ->
                            val state = sheetState
                            (toolbar.findCachedViewById(R.id.titleTextView) as TextView).letterSpacing = 0.1f
                            (toolbar.findCachedViewById(R.id.quantityTextView) as TextView).text = state.quantity
                            (toolbar.findCachedViewById(R.id.titleTextView) as TextView).text = state.title
                            (toolbar.findCachedViewById(R.id.priceTextView) as TextView).text = state.price
                            // Ordinal 1 hides the toolbar and 2 shows it. Any other ordinal leaves
                            // it as it is, so reordering the enum changes this mapping.
                            when (state.currentState.ordinal) {
                                1 -> toolbar.hideToolbar()
                                2 -> toolbar.showToolbar()
                            }
                            (toolbar.findCachedViewById(R.id.buttonContainerView) as CardView).setOnClickListener(
                                ClickHandler(
                                    fragment, state
                                )
                            )
                            // The runnable is posted, so it runs after the text, visibility and
                            // listener changes above.
                            toolbar.post(ActionSheetRunnable(toolbar))
                        }
                    }
                    else -> {}
                }
                // Both views are looked up on the activity. When the fragment has no activity they
                // are null, and the safe calls skip the elevation change.
                val bottomNav = fragment.activity?.findViewById<BottomNavigationView>(R.id.tabBar)
                val view = fragment.activity?.findViewById<View>(R.id.tabBarBorder)
                // For example, a HIDDEN sheet gives both views elevation 8, and any other sheet
                // state sets them to 0.
                if (sheetState.currentState == SheetState.SheetStateType.HIDDEN) {
                    bottomNav?.elevation = 8F
                    view?.elevation = 8F
                } else {
                    bottomNav?.elevation = 0F
                    view?.elevation = 0F
                }
            }
            3 -> {
                val emptyState = t as EmptyStateView
                // The overlay's contents are filled only when the overlay exists. The visibility
                // switch below runs either way.
                val overlay = fragment.loadingOverlay2
                if (overlay != null) {
                    (overlay.contentView.findViewById<TextView>(R.id.titleTextView)).text = emptyState.title
                    (overlay.contentView.findViewById<TextView>(R.id.subtitleTextView)).text =
                        emptyState.subtitle
                    val button = overlay.contentView.findViewById<BaseButton2>(R.id.button)
                    val buttonState = emptyState.button
                    // With no button model, the label is set to null.
                    button.text = buttonState?.label
                    // The style is reset to BASE on every change, whatever the button state.
                    overlay.contentView.findViewById<BaseButton2>(R.id.button).style = BaseButton2.CardButtonStyle.BASE
                    // The image is set only when a graphic is given. An update without a graphic
                    // keeps whatever image was set before.
                    emptyState.graphic?.let { imageRes ->
                        (overlay.contentView.findViewById<ImageView>(R.id.imageView)).setImageResource(
                            imageRes
                        )
                    }
                    // Colour and font are applied again on every change, not only the first time.
                    ThemeColor.BlackColor.tintText((overlay.contentView.findViewById<TextView>(R.id.titleTextView)))
                    FontStyle.Heading1.applyTo((overlay.contentView.findViewById<TextView>(R.id.titleTextView)))
                    ThemeColor.GrayColor.tintText((overlay.contentView.findViewById<TextView>(R.id.subtitleTextView)))
                    FontStyle.Paragraph.applyTo((overlay.contentView.findViewById<TextView>(R.id.subtitleTextView)))
                    // The click handler is rebuilt with the current empty state, so a tap uses the
                    // latest state.
                    overlay.contentView.findViewById<BaseButton2>(R.id.button).setOnClickListener(
                        ClickHandler(
                            emptyState,
                            fragment
                        )
                    )
                    // Only LOADING shows progress. Any other state, including a missing button,
                    // shows the text.
                    when (emptyState.button?.currentState) {
                        ComponentModels.ButtonModel.ButtonState.LOADING -> overlay.contentView.findViewById<BaseButton2>(
                            R.id.button
                        ).showProgress()
                        else -> overlay.contentView.findViewById<BaseButton2>(
                            R.id.button
                        ).showText()
                    }
                }
                // Switches between the store list and the full-screen empty state
                when (emptyState.currentState.ordinal) {
                    // Ordinal 0 hides the overlay and shows the list, and 1 does the reverse.
                    // Other ordinals leave both visibilities unchanged.
                    0 -> {
                        fragment.loadingOverlay2?.visibility = View.INVISIBLE
                        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    }
                    1 -> {
                        fragment.loadingOverlay2?.visibility = View.VISIBLE
                        fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                // The value is taken as the loading flag and handed to the fragment's setLoading.
                val baseFragment: BaseFragment = fragment
                val loading = t as Boolean
                baseFragment.setLoading(loading)
            }
        }
    }
}
