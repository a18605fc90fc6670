/*
 * A single LiveData observer whose branch is fixed by the kind given at construction. Kind 0
 * renders a header into the fragment's loadingAdapter. Kind 2 turns sections plus an optional
 * header into Groupie sections and posts them to the RecyclerView. Kind 3 styles and wires the two
 * toolbar buttons of the toastPresenter, and any other kind shows an action sheet. Each branch
 * casts the incoming value without a check, so an instance must only observe data of the type its
 * kind expects, or a ClassCastException follows.
 */
package app.garmefen

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.modules.garmeFen.GarmeFenFragment
import app.actionsheet.ViewPostRunnable
import app.dispatch.DispatchRunnable
import app.meltavo.Header
import app.meltavo.ListItem
import app.meltavo.Section
import app.meltavo.Toolbar as Toolbar2
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.theme.ThemeColor
import garmefen.GarmeFenHeader
import meltavo.GarmeFenSectionItem
import prilenia.ClickListener
import app.meltavo.SheetState
import app.mvp.ComponentModels
import app.garmefen.rows.GarmeFenAddRow
import app.garmefen.rows.GarmeFenMealRow

/**
 * The fragment supplies the adapters, presenter, cached views and listeners used below, and kind
 * never changes after construction, so every onChanged call on one instance takes the same branch.
 */
class GarmeFenObserver(
    val fragment: GarmeFenFragment,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                val b1 = fragment
                // A null or non-Header value throws here, before the adapter check is reached.
                val header = it as Header
                val adapter = b1.headerAdapter
                // Without a header adapter nothing is rendered, and the header update is dropped,
                // not retried.
                if (adapter != null) {
                    // Passing a one-element list means the loading adapter shows just this header
                    // row. The fragment fills two roles in GarmeFenHeader, and the text watcher is
                    // built with the presenter as it is at this moment, which may be null.
                    b1.loadingAdapter?.update(
                        listOf(
                            GarmeFenHeader(
                                header,
                                adapter,
                                b1,
                                b1,
                                GarmeFenFragment.HeaderTextWatcher(
                                    header,
                                    b1.presenter
                                )
                            )
                        )
                    )
                }
            }
            1 -> {
                val loading = it as Boolean
            }

            2 -> {
                val b1 = fragment
                // Unchecked generic cast: the first element must be the list of domain sections
                // and the second an optional header.
                val sections = it as Pair<List<Section>, Header?>

                // Each domain section becomes one Groupie Section, and only ingredient sections
                // get a GarmeFenSectionItem header. For example, an ingredient section with three
                // items and another section with one item give two Groupie sections holding four
                // rows and a single section header.
                val items = sections.first.map { sections ->
                    com.xwray.groupie.Section().also { section ->
                        if (sections is Section.IngredientSection) {
                            section.setHeader(
                                GarmeFenSectionItem(
                                    sections,
                                    b1
                                )
                            )
                        }
                        section.update(sections.items.map {
                            // Used as a value, this when must be exhaustive, so these two subtypes
                            // cover every ListItem. Meal items become GarmeFenMealRow and add
                            // items GarmeFenAddRow.
                            when (it) {
                                is ListItem.MealItem2 -> GarmeFenMealRow(item = it)
                                is ListItem.AddItem -> GarmeFenAddRow(item = it)
                            }
                        })
                    }
                }
                // A mutable copy is handed to DispatchRunnable, which runs later from the
                // RecyclerView's message queue.
                val mutable = items.toMutableList()
                //Maps the header if present
                val adapter = b1.headerAdapter
                val header = sections.second
                // A header row exists only when both the header and the header adapter are
                // present. Otherwise the loading adapter keeps whatever it showed before.
                val headerRow =
                    if (header != null && adapter != null) {
                        GarmeFenHeader(
                            header,
                            adapter,
                            b1,
                            b1,
                            GarmeFenFragment.HeaderTextWatcher(
                                header,
                                b1.presenter
                            )
                        )
                    } else {
                        null
                    }
                // The header is applied right away, while the sections are posted and applied on a
                // later pass of the view's queue, so the header can change before the list does.
                headerRow?.let { b1.loadingAdapter?.update(listOf(it)) }

                (b1.findCachedView(R.id.recyclerView) as RecyclerView).post(
                    DispatchRunnable(
                        b1,
                        mutable
                    )
                )
            }
            3 -> {
                val b1 = fragment
                // Nothing in this branch runs when the fragment has no toastPresenter.
                val state = it as Toolbar2
                val toast = b1.toastPresenter
                toast?.let {
                    // Both buttons get Heading4 type and a clear card background before their
                    // icon, text, color and margin are set.
                    FontStyle.Heading4.applyTo((it.findCachedViewById(
                        R.id.buttonLeft
                    ) as BaseButton2))
                    FontStyle.Heading4.applyTo(it.findCachedViewById(
                        R.id.buttonRight
                    ) as BaseButton2)
                    // An icon is an optional resource id, and a null icon yields a null drawable,
                    // which is assigned as well and so replaces any icon the button showed before.
                    val buttonLeftDrawable =
                        state.buttonLeft.icon?.let {
                            (toast.findCachedViewById(
                                R.id.buttonLeft
                            ) as BaseButton2).context.getDrawable(it)
                        }
                    val buttonRightDrawable =
                        state.buttonRight.icon?.let {
                            (toast.findCachedViewById(
                                R.id.buttonLeft
                            ) as BaseButton2).context.getDrawable(it)
                        }
                    val buttonLeftText = state.buttonLeft.label
                    val buttonRightText = state.buttonRight.label

                    // The left button's text is tinted light gray and the right button's primary,
                    // and both icons sit 6 dp from the text, converted to pixels.
                    val tintGary = ThemeColor.LightGrayColor
                    val primary = ThemeColor.PrimaryColor
                    val tintClear = ThemeColor.ClearColor

                    tintClear.tintCardBackground((toast.findCachedViewById(R.id.buttonLeft) as BaseButton2))
                    tintClear.tintCardBackground((toast.findCachedViewById(R.id.buttonRight) as BaseButton2))

                    (toast.findCachedViewById(
                        R.id.buttonLeft
                    ) as BaseButton2).icon = (buttonLeftDrawable)
                    (toast.findCachedViewById(
                        R.id.buttonLeft
                    ) as BaseButton2).text = (buttonLeftText)

                    (toast.findCachedViewById(R.id.buttonLeft) as BaseButton2).textColor = (
                        tintGary.resolveColor(
                            (toast.findCachedViewById(R.id.buttonLeft) as BaseButton2).context
                        )
                    )
                    (toast.findCachedViewById(R.id.buttonLeft) as BaseButton2).iconMargin = (
                        ScreenUtils.dpToPx(
                            6f
                        )
                    )

                    (toast.findCachedViewById(
                        R.id.buttonRight
                    ) as BaseButton2).icon = (buttonRightDrawable)
                    (toast.findCachedViewById(
                        R.id.buttonRight
                    ) as BaseButton2).text = (buttonRightText)
                    (toast.findCachedViewById(R.id.buttonRight) as BaseButton2).textColor = (
                        primary.resolveColor(
                            (toast.findCachedViewById(R.id.buttonRight) as BaseButton2).context
                        )
                    )
                    (toast.findCachedViewById(R.id.buttonRight) as BaseButton2).iconMargin = (
                        ScreenUtils.dpToPx(
                            6f
                        )
                    )
                    (toast.findCachedViewById(
                        R.id.buttonLeft
                    ) as BaseButton2).setOnClickListener(ClickListener(b1,
                        state, 0))
                    (toast.findCachedViewById(
                        R.id.buttonRight
                    ) as BaseButton2).setOnClickListener(ClickListener(b1,
                        state, 1))

                    // LOADING swaps a button to its progress indicator, and every other state
                    // shows text, so a button that leaves LOADING gets its label back on the next
                    // update.
                    val leftState = state.buttonLeft.currentState
                    when (leftState) {
                        ComponentModels.ButtonModel.ButtonState.LOADING -> (toast.findCachedViewById(
                            R.id.buttonLeft
                        ) as BaseButton2).showProgress()
                        else -> (toast.findCachedViewById(
                            R.id.buttonLeft
                        ) as BaseButton2).showText()
                    }

                    val rightState = state.buttonRight.currentState
                    when (rightState) {
                        ComponentModels.ButtonModel.ButtonState.LOADING -> (toast.findCachedViewById(
                            R.id.buttonRight
                        ) as BaseButton2).showProgress()
                        else -> (toast.findCachedViewById(
                            R.id.buttonRight
                        ) as BaseButton2).showText()
                    }
                    // ViewPostRunnable receives the toast view and runs after all the button
                    // updates above, from the view's message queue.
                    toast.post(
                        ViewPostRunnable(
                            toast
                        )
                    )
                }
            }
            else -> {
                // Any kind other than 0 to 3 lands here and treats the value as a SheetState. It
                // is shown modally with the presenter and a row mapper bound to the fragment, and
                // nothing happens when there is no actionSheet.
                val b1 = fragment
                val state = it as SheetState
                b1.actionSheet?.show(
                    state,
                    b1.presenter,
                    BaseActionSheet.SheetMode.MODAL,
                    GarmeFenSheetRowMapper(b1)
                )
            }
        }
    }
}
