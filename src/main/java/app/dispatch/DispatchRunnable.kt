/*
 * Bundles many small UI actions into one Runnable class. Each secondary constructor fixes an
 * integer tag and stores two inputs. run() switches on that tag, casts the stored inputs back to
 * the types that constructor took, and performs the matching action. Most tags hand a list of
 * Groupie groups to a screen's adapter. Others bind a spinner drawable into a button's text,
 * resize a spacer row, scroll a carousel to its selected card, rebuild a location carousel, set a
 * presenter's screen state, or forward or rethrow a strict-mode Violation. The only state an
 * instance touches beyond its own two fields is the ButtonDrawableRegistry maps written by the
 * button branch.
 */
package app.dispatch

import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.strictmode.Violation
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.calnolix.calnolix.R
import com.xwray.groupie.Group
import com.calnolix.calnolix.common.views.button.ButtonBinder
import com.calnolix.calnolix.common.views.button.ButtonDrawableRegistry
import com.calnolix.calnolix.common.views.button.ButtonDrawableWrapper
import com.calnolix.calnolix.common.views.button.ButtonParams
import com.calnolix.calnolix.common.views.button.Callback
import com.calnolix.calnolix.common.views.button.TextViewHelper
import com.calnolix.calnolix.modules.addCard.AddCardFragment
import com.calnolix.calnolix.modules.addCard.AddCardPresenter
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerFragment
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryFragment
import com.calnolix.calnolix.modules.checkout.CheckoutFragment
import com.calnolix.calnolix.modules.contactEntry.ContactEntryFragment
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryFragment
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexFragment
import com.calnolix.calnolix.modules.foodDetail.FoodDetailFragment
import com.calnolix.calnolix.modules.locationDetail.LocationDetailFragment
import com.calnolix.calnolix.modules.log.LogFragment
import com.calnolix.calnolix.modules.logSummary.LogSummaryFragment
import com.calnolix.calnolix.modules.login.LoginFragment
import com.calnolix.calnolix.modules.dorraTix.DorraTixFragment
import com.calnolix.calnolix.modules.miteVo.MiteVoFragment
import com.calnolix.calnolix.modules.garmeFen.GarmeFenFragment
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorFragment
import com.calnolix.calnolix.modules.orderDetail.OrderDetailFragment
import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryFragment
import com.calnolix.calnolix.modules.store.StoreFragment
import app.core.base.BusEvent
import app.food.card.ServingCardViewHolder
import app.form.rows.FoodDetailCarousel
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.locationtype.ui.LocationTypeCardHolder
import app.locationtype.ui.LocationTypeCarouselAdapter
import app.locationsearch.SavedLocation
import app.mvp.ComponentModels
import app.cardlist.CardListViewModel
import spacer.SpacerItem
import app.groupie.ExpandableGroup
import app.resources.ResourceHolder
import progress.DrawableBuilder

/**
 * Runs one of several small UI tasks; [tag] selects the task and
 * [target] and [argument] hold its inputs.
 */
class DispatchRunnable private constructor(
    val tag: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    /**
     * Each secondary constructor maps its parameter types to one fixed tag, and run() casts target
     * and argument back to exactly those types. A tag number and its casts must therefore change
     * together, or run() fails with ClassCastException. Tag 6 builds an animated ring drawable and
     * puts it into this button's text.
     */
    constructor(button: TextView, params: ButtonParams) : this(6, button, params)

    /**
     * Tag 5 passes the button and this nullable text to ButtonBinder.hideDrawable.
     */
    constructor(button: TextView, text: CharSequence?) : this(5, button, text)

    constructor(transition: androidx.constraintlayout.motion.widget.c_2, views: Array<View>) : this(0, transition, views)

    constructor(policy: androidx.fragment.app.strictmode.a_2.c_2, violation: Violation) : this(1, policy, violation)

    constructor(
        callbackWrapper: androidx.window.layout.o_2.b_2,
        newLayoutInfo: androidx.window.layout.WindowLayoutInfo
    ) : this(3, callbackWrapper, newLayoutInfo)

    /**
     * Tags 7 to 29, except 8, 9, 11, 17 and 19, take a screen and its sections. run() casts the
     * List<*> to MutableList<Group>, and tags 7, 16, 18 and 25 add to it, so the caller's list
     * must be mutable.
     */
    constructor(fragment: AddCardFragment, sections: List<*>) : this(7, fragment, sections)

    /**
     * Although the parameter is nullable, run() casts it to a non-null String, so a null text
     * makes the tag 8 branch throw.
     */
    constructor(presenter: AddCardPresenter, text: String?) : this(8, presenter, text)

    /**
     * run() casts flash to a non-null Boolean, so passing null fails in the tag 9 branch.
     */
    constructor(fragment: BarcodeScannerFragment, flash: Boolean?) : this(9, fragment, flash)

    constructor(fragment: IxsaVioEntryFragment, sections: List<*>) : this(10, fragment, sections)

    constructor(fragment: CheckoutFragment, sections: List<*>) : this(12, fragment, sections)

    constructor(fragment: ContactEntryFragment, sections: List<*>) : this(13, fragment, sections)

    constructor(fragment: ExerciseEntryFragment, sections: List<*>) : this(14, fragment, sections)

    constructor(fragment: ZenvoDexFragment, sections: List<*>) : this(15, fragment, sections)

    constructor(fragment: FoodDetailFragment, sections: List<*>) : this(16, fragment, sections)

    constructor(fragment: LocationDetailFragment, sections: List<*>) : this(18, fragment, sections)

    constructor(fragment: LogFragment, sections: List<*>) : this(20, fragment, sections)

    constructor(fragment: LogSummaryFragment, section: List<*>) : this(21, fragment, section)

    constructor(fragment: LoginFragment, sections: List<*>) : this(22, fragment, sections)

    constructor(fragment: DorraTixFragment, sections: List<*>) : this(23, fragment, sections)

    constructor(fragment: MiteVoFragment, sections: List<*>) : this(24, fragment, sections)

    constructor(fragment: GarmeFenFragment, sections: List<*>) : this(25, fragment, sections)

    constructor(fragment: FenraNexCreatorFragment, sections: List<*>) : this(26, fragment, sections)

    constructor(fragment: OrderDetailFragment, sections: List<*>) : this(27, fragment, sections)

    constructor(fragment: PromoCodeEntryFragment, sections: List<*>) : this(28, fragment, sections)

    constructor(fragment: StoreFragment, sections: List<*>) : this(29, fragment, sections)

    /**
     * Tag 4 applies the spacer item's height to the holder's root layout.
     */
    constructor(holder: KotlinExtensionsViewHolder, item: SpacerItem) : this(4, holder, item)

    /**
     * Tag 2 logs the violation with this message and then rethrows it.
     */
    constructor(message: String?, violation: Violation) : this(2, message, violation)

    /**
     * Unlike the other constructors, the list comes first here and becomes target, and the
     * carousel becomes argument.
     */
    constructor(cards: List<*>, carousel: FoodDetailCarousel) : this(17, cards, carousel)

    constructor(carousel: LocationTypeCarouselAdapter, group: ComponentModels.IdentifiedGroup<SavedLocation>) : this(19, carousel, group)

    /**
     * The Throwable is cast to non-null in run(), so a null throwable fails in the tag 11 branch.
     */
    constructor(viewModel: CardListViewModel, throwable: Throwable?) : this(11, viewModel, throwable)

    override fun run() {
        // Tag 29 is handled by the else branch, so any unlisted tag also takes that branch and
        // fails its cast unless target is a StoreFragment.
        when (tag) {
            0 -> {
                val ks = target as androidx.constraintlayout.motion.widget.c_2
                val views = argument as Array<View>
                // A value of -1 in either field turns off the matching step. Otherwise each view
                // gets the current System.nanoTime() stored under the key held in p, and/or the
                // key held in q is cleared to null.
                val curveFit = ks.p != -1
                val customConstraints = ks.q != -1
                if (curveFit) {
                    for (view in views) {
                        view.setTag(ks.p, System.nanoTime())
                    }
                }
                if (customConstraints) {
                    for (i in views.indices) {
                        views[i].setTag(ks.q, null)
                    }
                }
            }
            1 -> {
                (target as androidx.fragment.app.strictmode.a_2.c_2).b.a(argument as Violation)
            }
            // The violation is logged under the FragmentStrictMode tag and then thrown out of
            // run(), so it propagates to whatever invoked this runnable.
            2 -> {
                val message = target as String?
                val v = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $message", v)
                throw v
            }
            3 -> {
                (target as androidx.window.layout.o_2.b_2).let { listener ->
                    listener.c.accept(argument as androidx.window.layout.WindowLayoutInfo)
                }
            }
            // The height is written into the existing params, which are then assigned back to the
            // view. Reassigning layoutParams is what makes the view request a new layout; mutating
            // the field alone does not.
            4 -> {
                val holder = target as KotlinExtensionsViewHolder
                val params = (holder.findCachedView(R.id.rootLayout) as ConstraintLayout)
                    .layoutParams
                params.height = (argument as SpacerItem).height
                (holder.findCachedView(R.id.rootLayout) as ConstraintLayout)
                    .layoutParams = params
            }
            5 -> {
                ButtonBinder.hideDrawable(target as TextView, argument as CharSequence?)
            }
            // Builds an animated ring drawable, places it inside the button's text, and registers
            // it so ButtonDrawableRegistry can later find and clear it.
            6 -> { // BUTTON BINDING
                val button = target as TextView
                val c = argument as ButtonParams

                with(button.context.resources) {
                    // The progress color, if one is set
                    val vectorIds = if (c.progressColorRes != null) {
                        intArrayOf(
                            ResourceHolder.getColor(
                                button.context,
                                c.progressColorRes!!
                            )
                        )
                    } else {
                        intArrayOf()
                    }

                    val drawable = DrawableBuilder(button.context)
                    with(drawable) {
                        // With size 5, strokeInset receives 7.5, 2.5, 10 and 5.
                        val size = 5f

                        strokeInset(size * 1.5f, size * .5f, size * 2, size)
                        invalidateSelf()

                        // Apply the color to the drawable's ring
                        if (vectorIds.isNotEmpty()) {
                            // copyOf gives the ring its own array rather than sharing vectorIds.
                            ring.colors = vectorIds.copyOf()
                            ring.setColorIndex(0)
                            ring.setColorIndex(0)
                            invalidateSelf()
                        }
                    }

                    // The bounds are a square twice the outer radius, truncated to Int before
                    // doubling. For example, centerRadius 7.9 plus strokeWidth 2.5 is 10.4, which
                    // truncates to 10 and gives 20 px.
                    val boundsSize = (drawable.ring.centerRadius + drawable.ring.strokeWidth).toInt() * 2
                    drawable.setBounds(0, 0, boundsSize, boundsSize)

                    button.context.resources

                    // Only the first binding of a button records its text. A later binding of a
                    // button whose text already holds a drawable keeps the earlier saved text
                    // instead of overwriting it.
                    if (ButtonDrawableRegistry.BUTTON_ORIGINAL_TEXT[button] == null) {
                        ButtonDrawableRegistry.BUTTON_ORIGINAL_TEXT[button] = button.text
                    }

                    // Remove a drawable span that is still present
                    if (ButtonBinder.clearImage(button)) {
                        ButtonDrawableRegistry.clearImageSpan(button)
                    }

                    // 10dp converted to pixels
                    val padding = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10F, button.context.resources
                            .displayMetrics
                    ).toInt()

                    // The same all-caps flag goes to formatText and chooses below between
                    // TextViewHelper.setAllCapsText and the plain text setter.
                    val lowerCaseAllCaps = TextViewHelper.usesAllCaps(button)

                    // Update the text view with the formatted text with the image
                    val text = ButtonBinder.formatText(
                        drawable,
                        null,
                        2,
                        padding,
                        lowerCaseAllCaps
                    )
                    if (lowerCaseAllCaps) {
                        TextViewHelper.setAllCapsText(button, text)
                    } else {
                        button.text = text
                    }

                    // The listener is a single shared instance from the registry, not one created
                    // per button.
                    button.addOnAttachStateChangeListener(ButtonDrawableRegistry.ON_ATTACH_STATE_LISTENER)

                    // The wrapper in BUTTON_CALLBACKS keeps the drawable and its Callback together
                    // per button. The callback is set on the drawable before start(), so the
                    // drawable's invalidations have a callback to report to.
                    val callback = Callback(button)
                    ButtonDrawableRegistry.BUTTON_CALLBACKS[button] = ButtonDrawableWrapper(drawable, callback)
                    drawable.callback = callback
                    drawable.start()
                    drawable.start()
                }
            }
            // A non-null sectionAdapter is appended after the caller's sections, and the whole
            // list then replaces the results adapter's content.
            7 -> {
                val adapter = target as AddCardFragment
                val list = argument as MutableList<Group>

                adapter.sectionAdapter?.let { list.add(it) }
                adapter.resultsAdapter.update(list)
            }
            // An empty query yields ENTERING and any other text yields SEARCHING. For example, ""
            // gives ENTERING and "a" gives SEARCHING.
            8 -> {
                with(target as AddCardPresenter) {
                    val s = argument as String
                    screenState.value = if (s.isEmpty()) {
                        AddCardPresenter.ScreenState.ENTERING
                    } else {
                        AddCardPresenter.ScreenState.SEARCHING
                    }
                }
            }
            9 -> {
                val fragment = target as BarcodeScannerFragment
                val flash = argument as Boolean
                fragment.scannerView.setFlash(flash)
            }
            10 -> {
                val fragment = target as IxsaVioEntryFragment
                val list = argument as MutableList<Group>
                fragment.adapter.update(list)
            }
            // The empty flag is cleared first. A BusEvent throwable is shown through
            // showErrorSnack, and any other throwable gets a generic alert built from two string
            // resources. Both calls pass false as their last argument, and neither runs when
            // fragment is null.
            11 -> {
                val viewModel = target as CardListViewModel
                val throwable = argument as Throwable
                viewModel.empty.value = false
                if (throwable is BusEvent) {
                    viewModel.fragment?.showErrorSnack(throwable as BusEvent, false)
                } else {
                    viewModel.fragment?.showAlert(
                        viewModel.app.getString(R.string.common_something_went_wrong),
                        viewModel.app.getString(R.string.card_list_alert_message_error_deleting_payment_method),
                        false
                    )
                }
            }
            // When a screen's adapter is nullable, as here and in tags 13, 15, 18, 25, 27, 28 and
            // 29, a null adapter means the update is skipped.
            12 -> {
                val adapter = target as CheckoutFragment
                val sections = argument as MutableList<Group>
                adapter.adapter?.update(sections)
            }
            13 -> {
                val fragment = target as ContactEntryFragment
                val sections = argument as MutableList<Group>
                fragment.adapter?.update(sections)
            }
            14 -> {
                val fragment = target as ExerciseEntryFragment
                val sections = argument as MutableList<Group>
                fragment.adapter.update(sections)
            }
            15 -> {
                val fragment = target as ZenvoDexFragment
                val sections = argument as MutableList<Group>
                fragment.itemAdapter?.update(sections)
            }
            // A non-null sectionHelper is appended to the sections before they replace the group
            // adapter's content.
            16 -> {
                val fragment = target as FoodDetailFragment
                val sections = argument as MutableList<Group>
                fragment.sectionHelper?.let(sections::add)
                fragment.groupAdapter.update(sections)
            }
            17 -> {
                val carousel = target as List<*>
                val carouselAdapter = argument as FoodDetailCarousel
                with(carouselAdapter) {
                    // Every element must be a ServingCardViewHolder, or the cast inside
                    // firstOrNull throws. Only the first selected holder is used. Because with is
                    // inline, each return below leaves run() itself.
                    val selectedViewHolder = carousel.firstOrNull {
                        (it as ServingCardViewHolder).item.state.isSelected
                    } as ServingCardViewHolder?

                    if (selectedViewHolder == null) return // If nothing is selected we are done.

                    // Iterate through all groups and find the position of the item we want to scroll to
                    var currentPosition = 0
                    // The flat adapter position is the item counts of all earlier top-level groups
                    // plus the holder's position inside its own group. For example, with groups of
                    // 3 and 4 items and the holder at child 1 of the second group, the position is
                    // 3 + 1 = 4.
                    var position = -1
                    for (group in (0 until adapter.groupCount).map(adapter::getTopLevelGroup)) {
                        val childPosition = group.getPosition(selectedViewHolder)
                        if (childPosition >= 0) {
                            position = childPosition + currentPosition
                            break
                        }
                        currentPosition += group.itemCount
                    }

                    if (position <= -1) return // If we cannot find the view holder we want to scroll to we are done
                    val layoutManager = recyclerView.layoutManager ?: return
                    // findViewByPosition returns null for a position with no laid-out view. In
                    // that case the list jumps there without animation and skips snapping.
                    val view = layoutManager.findViewByPosition(position)

                    // If we cannot find the view we still need to scroll
                    if (view == null) {
                        recyclerView.scrollToPosition(position)
                        return
                    }

                    // Find the snap helper if one exists
                    val snapHelper = recyclerView.onFlingListener as? SnapHelper ?: return

                    // Calculate the distance to the nearest "snap" in the snapHelper and return early if we are already snapped
                    // or no distance can be calculated.
                    val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view) ?: return
                    // calculateDistanceToFinalSnap gives the x and y offsets to the snap point. A
                    // missing entry ends the method, and 0 and 0 means the view is already
                    // snapped.
                    val xDistance = distance.getOrNull(0) ?: return
                    val yDistance = distance.getOrNull(1) ?: return
                    if (xDistance != 0 || yDistance != 0) {
                        recyclerView.smoothScrollBy(xDistance, yDistance)
                    }
                }
            }
            18 -> {
                val extended = target as LocationDetailFragment
                val sections = argument as MutableList<Group>
                // A non-null resultsHolder is appended after the sections, then the list goes to
                // resultsAdapter if that adapter exists.
                extended.resultsHolder?.let(sections::add)
                extended.resultsAdapter?.update(sections)
            }
            19 -> {
                val carousel = target as LocationTypeCarouselAdapter
                @Suppress("UNCHECKED_CAST") val items = argument as ComponentModels.IdentifiedGroup<SavedLocation>
                with(carousel) {
                    // Each card gets an equal integer share of the RecyclerView's current pixel
                    // width; for example, 1080 px across 4 locations gives 270 px each. items must
                    // not be empty, since the width is divided by its size.
                    val width = recyclerView.width / items.items.size

                    // All cards go into one ExpandableGroup, which becomes the adapter's only
                    // top-level group.
                    val expandable = ExpandableGroup()
                    expandable.update(
                        items.items
                            .map { LocationTypeCardHolder(it, width) }
                    )

                    adapter.update(listOf(expandable), true)
                }
            }
            20 -> {
                val adapter = target as LogFragment
                val sections = argument as MutableList<Group>
                // After the content is replaced, the layout manager is told the adapter changed,
                // with the same adapter passed as both old and new. Tags 23 and 26 do the same.
                adapter.adapter.update(sections, true)
                adapter.layoutManager?.onAdapterChanged(adapter.adapter, adapter.adapter)
            }
            21 -> {
                val adapter = target as LogSummaryFragment
                val sections = argument as MutableList<Group>
                adapter.adapter.update(sections)
            }
            22 -> {
                val adapter = target as LoginFragment
                val sections = argument as MutableList<Group>
                adapter.adapter.update(sections)
            }
            23 -> {
                val adapter = target as DorraTixFragment
                val sections = argument as MutableList<Group>
                adapter.adapter.update(sections)
                adapter.layoutManager?.onAdapterChanged(adapter.adapter, adapter.adapter)
            }
            24 -> {
                val fragment = target as MiteVoFragment
                val sections = argument as MutableList<Group>
                fragment.adapter.update(sections)
            }
            25 -> {
                val adapter = target as GarmeFenFragment
                val sections = argument as MutableList<Group>
                // A non-null loadingAdapter is inserted at index 0, so it comes before every other
                // section.
                adapter.loadingAdapter?.let { sections.add(0, it) }
                adapter.adapter?.update(sections)
                (adapter.findCachedViewById(R.id.recyclerView) as RecyclerView)
                    .invalidateItemDecorations()
            }
            26 -> {
                val fragment = target as FenraNexCreatorFragment
                val sections = argument as MutableList<Group>
                fragment.adapter.update(sections)
                fragment.layoutManager?.onAdapterChanged(fragment.adapter, fragment.adapter)
            }
            27 -> {
                val adapter = target as OrderDetailFragment
                val sections = argument as MutableList<Group>
                adapter.adapter?.update(sections)
            }
            28 -> {
                val adapter = target as PromoCodeEntryFragment
                val sections = argument as MutableList<Group>
                adapter.adapter?.update(sections)
            }
            else -> { // 29
                val adapter = target as StoreFragment
                val sections = argument as MutableList<Group>
                adapter.adapter?.update(sections)
            }
        }
    }
}
