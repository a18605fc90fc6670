/*
 * Pushes search screen state into the fragment's views, with one observer instance per live data
 * stream and kind choosing how the untyped value is cast and applied. Kind 0 turns list sections
 * into groupie Sections and posts them to the RecyclerView; 1 syncs the tab bar; 2 binds up to
 * three header buttons; 3 styles and animates the overlay toolbar button; 4 toggles a progress
 * bar; 5 sets the search hint; 6 shows or clears the footer; any other kind shows an action sheet.
 * Views are looked up again through findCachedViewById at each use.
 */
package app.search2

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.actionsheet.DispatchRunnable
import app.food.list.Footer
import app.food.list.Header
import app.food.list.ListSection
import app.food.list.NamedListItem
import app.food.list.SearchBar
import app.food.list.SearchState2
import app.mvp.ComponentModels
import app.screen.ScreenUtils
import app.text.spans.FontStyle
import app.ui.cart.ClickHandler
import app.ui.theme.ThemeColor
import app.ui2.SectionsUpdateRunnable
import app.belrovex.adapter.SearchFooterItem
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.common.views.button.BaseButton
import com.calnolix.calnolix.common.views.button.BaseButton2
import com.calnolix.calnolix.common.views.button.bind
import com.calnolix.calnolix.modules.search.SearchFragment
import com.calnolix.calnolix.modules.search.state.SearchStateModel
import com.google.android.material.tabs.TabLayout
import com.xwray.groupie.Section
import java.util.Timer
import java.util.TimerTask
import search.ButtonAction
import search.ToolbarRefreshTask
import search.ui.EmptyStateItem
import search.ui.MealSearchRow
import search.ui.SearchFoodItem
import search.ui.SearchInfoItem
import ui.search.SearchSectionHeaderItem
import util.EnumLookup

/**
 * Observes one of the search fragment's live data streams; [kind] selects which one is handled.
 */
class SearchObserver(val fragment: SearchFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(obj: Any?) {
        when (kind) {
            0 -> {
                // This is an unchecked cast. The stream registered with kind 0 must emit a Pair of
                // sections and refresh style, or a ClassCastException is thrown here or when its
                // parts are read.
                val pair = obj as Pair<List<ListSection>, SearchStateModel.RefreshStyle>
                val list = pair.first
                val refreshStyle = pair.second

                // Each ListSection becomes one groupie Section. Empty-state sections get no header
                // row, so only their own items show.
                val nestedSections = list.map { section ->
                    val expandableGroup = Section()
                    if (section !is ListSection.EMPTY_STATE) {
                        expandableGroup.setHeader(SearchSectionHeaderItem(section))
                    }
                    // This when has no else branch, so it must cover every SearchState2 subtype.
                    // Empty states become EmptyStateItem, NO_RESULTS becomes SearchInfoItem, food
                    // rows become SearchFoodItem, and meal and order rows become MealSearchRow.
                    expandableGroup.update(section.items.map {
                        when (it) {
                            is SearchState2.FOOD_EMPTY_STATE -> EmptyStateItem(it.state, it, fragment)
                            is SearchState2.MEAL_EMPTY_STATE -> EmptyStateItem(it.state, it, fragment)
                            is SearchState2.ORDER_EMPTY_STATE -> EmptyStateItem(it.state, it, fragment)
                            is SearchState2.NO_RESULTS -> SearchInfoItem(it.state, it)
                            is SearchState2.FOOD_ENTRY,
                            is SearchState2.FOOD,
                            is SearchState2.FOOD_SEARCH_ENTRY,
                            is SearchState2.FOOD_SEARCH_RESULT -> SearchFoodItem(it)
                            is SearchState2.MEAL_ENTRY,
                            is SearchState2.MEAL_SEARCH_ENTRY,
                            is SearchState2.MEAL_SEARCH_RESULT,
                            is SearchState2.ORDER_SEARCH_RESULT -> MealSearchRow(it, fragment)
                        }
                    })
                    expandableGroup
                }.toMutableList()

                // The loading indicator is hidden only when exactly one section is an empty state.
                // For example, two empty-state sections, or none, leave it as it is.
                if (list.filterIsInstance<ListSection.EMPTY_STATE>().size == 1) {
                    fragment.hideLoading()
                }
                (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).post(SectionsUpdateRunnable(refreshStyle, fragment, nestedSections))
            }
            1 -> {
                val selectionModel = obj as ComponentModels.SelectionModel<NamedListItem>
                when (selectionModel.state) {
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                    ComponentModels.SelectionModel.SelectionState.HIDDEN -> (fragment.findCachedViewById(R.id.tabLayout) as TabLayout).setVisibility(8)
                    ComponentModels.SelectionModel.SelectionState.STANDARD -> (fragment.findCachedViewById(R.id.tabLayout) as TabLayout).setVisibility(0)
                }
                // When the item list equals the one already shown, the tabs are kept and only the
                // selection changes. An out-of-range selectedIndex gives a null tab from getTabAt,
                // and then nothing is selected.
                if (selectionModel.items == fragment.items) {
                    (fragment.findCachedViewById(R.id.tabLayout) as TabLayout).getTabAt(selectionModel.selectedIndex)?.let {
                        (fragment.findCachedViewById(R.id.tabLayout) as TabLayout).selectTab(it, true)
                    }
                } else {
                    // Otherwise the new list is stored first, so the next emission compares
                    // against it, and then every tab is rebuilt.
                    fragment.items = selectionModel.items
                    (fragment.findCachedViewById(R.id.tabLayout) as TabLayout).removeAllTabs()
                    var count = 0
                    for (item in selectionModel.items) {
                        val tab = (fragment.findCachedViewById(R.id.tabLayout) as TabLayout).newTab().setText((item as NamedListItem).title)
                        (fragment.findCachedViewById(R.id.tabLayout) as TabLayout).addTab(tab, count, selectionModel.selectedIndex == count)
                        count++
                    }
                }
            }
            2 -> {
                val header = obj as Header
                val button2 = header.leftButtons.getOrNull(0)
                // Each header slot follows the same pattern. A present button is shown or hidden
                // by its state, bound with a 20 dp icon and given a listener. A missing button
                // yields null, and the slot is then set to GONE.
                val unit2 = if (button2 != null) {
                    (fragment.findCachedViewById(R.id.leftButton0) as BaseButton).setVisibility(if (button2.currentState == ComponentModels.ButtonModel.ButtonState.HIDDEN) 8 else 0)
                    (fragment.findCachedViewById(R.id.leftButton0) as BaseButton).bind(button2.icon, button2.label, iconSize = ScreenUtils.dpToPx(20.0f))
                    (fragment.findCachedViewById(R.id.leftButton0) as BaseButton).setOnClickListener(SearchClickListener(fragment, button2, 0))
                    Unit
                } else {
                    null
                }
                if (unit2 == null) {
                    (fragment.findCachedViewById(R.id.leftButton0) as BaseButton).setVisibility(8)
                }

                val button3 = header.rightButtons.getOrNull(0)
                val unit3 = if (button3 != null) {
                    (fragment.findCachedViewById(R.id.rightButton0) as BaseButton).setVisibility(if (button3.currentState == ComponentModels.ButtonModel.ButtonState.HIDDEN) 8 else 0)
                    (fragment.findCachedViewById(R.id.rightButton0) as BaseButton).bind(button3.icon, button3.label, iconSize = ScreenUtils.dpToPx(20.0f))
                    (fragment.findCachedViewById(R.id.rightButton0) as BaseButton).setOnClickListener(SearchClickListener(fragment, button3, 1))
                    Unit
                } else {
                    null
                }
                if (unit3 == null) {
                    (fragment.findCachedViewById(R.id.rightButton0) as BaseButton).setVisibility(8)
                }

                // The second right button also sets rightButton0's margins. When it is hidden, or
                // absent as handled below, rightButton0 gets 8 dp as its third margin argument.
                // When it is visible, all margins are zeroed, so the 8 dp applies only while
                // rightButton0 is the last right button shown.
                val button4 = header.rightButtons.getOrNull(1)
                val unit4 = if (button4 != null) {
                    (fragment.findCachedViewById(R.id.rightButton1) as BaseButton).setVisibility(if (button4.currentState == ComponentModels.ButtonModel.ButtonState.HIDDEN) {
                        val button9 = fragment.findCachedViewById(R.id.rightButton0) as BaseButton
                        EnumLookup.setMargins(button9, 0, 0, ScreenUtils.dpToPx(8.0f), 0)
                        8
                    } else {
                        EnumLookup.setMargins(fragment.findCachedViewById(R.id.rightButton0) as BaseButton, 0, 0, 0, 0)
                        0
                    })
                    (fragment.findCachedViewById(R.id.rightButton1) as BaseButton).bind(button4.icon, button4.label, iconSize = ScreenUtils.dpToPx(20.0f))
                    (fragment.findCachedViewById(R.id.rightButton1) as BaseButton).setOnClickListener(SearchClickListener(fragment, button4, 2))
                    Unit
                } else {
                    null
                }
                if (unit4 == null) {
                    val button10 = fragment.findCachedViewById(R.id.rightButton0) as BaseButton
                    EnumLookup.setMargins(button10, 0, 0, ScreenUtils.dpToPx(8.0f), 0)
                    (fragment.findCachedViewById(R.id.rightButton1) as BaseButton).setVisibility(8)
                }
            }
            3 -> {
                // When the fragment has no overlayHelper, nothing in this branch runs, including
                // the click listener and the dispatch below.
                val integer = obj as ComponentModels.ConfigurableItem
                val searchMode = fragment.overlayHelper
                if (searchMode != null) {
                    // Font, tint, letter spacing and title are reapplied on every emission, before
                    // the state decides whether the toolbar is shown.
                    FontStyle.Heading4.applyTo(searchMode.findCachedViewById(R.id.button) as BaseButton2)
                    ThemeColor.WhiteColor.tintCardBackground(searchMode.findCachedViewById(R.id.button) as BaseButton2)
                    (searchMode.findCachedViewById(R.id.button) as BaseButton2).letterSpacing = 0.1f
                    (searchMode.findCachedViewById(R.id.button) as BaseButton2).text = integer.title
                    // LOADING animates in with progress, HIDDEN animates out, and STANDARD
                    // animates in and shows the title after 400 ms. Each refresh creates a new
                    // Timer, which runs the task on its own thread and is cancelled once it has run.
                    when (integer.config) {
                        ComponentModels.ConfigurableItem.ItemState.LOADING -> searchMode.showToolbar(ButtonAction(searchMode))
                        ComponentModels.ConfigurableItem.ItemState.HIDDEN -> searchMode.hideToolbar()
                        ComponentModels.ConfigurableItem.ItemState.STANDARD -> searchMode.showToolbar {
                            val timer = Timer()
                            val refresh = ToolbarRefreshTask(searchMode)
                            timer.schedule(object : TimerTask() {
                                override fun run() {
                                    try {
                                        refresh.run()
                                    } finally {
                                        // Because this is in finally, the timer and its thread are
                                        // also stopped when the refresh task throws.
                                        timer.cancel()
                                    }
                                }
                            }, 400L)
                        }
                    }
                    (searchMode.findCachedViewById(R.id.button) as BaseButton2).setOnClickListener(ClickHandler(fragment, integer))
                    // DispatchRunnable is queued on the overlay view, so it runs after the updates
                    // of this emission have been made.
                    searchMode.post(DispatchRunnable(searchMode))
                }
            }
            4 -> {
                val bool = obj as Boolean
                // true shows the bar (0, VISIBLE), and false makes it INVISIBLE (4), which unlike
                // GONE keeps its layout space. A null progressBar4 ignores the value.
                val progressBar = fragment.progressBar4
                if (progressBar != null) {
                    progressBar.setVisibility(if (bool) 0 else 4)
                }
            }
            5 -> {
                // The placeholder replaces the search view's query hint on every emission.
                val searchBar = obj as SearchBar
                (fragment.findCachedViewById(R.id.searchView) as SearchView).setQueryHint(searchBar.placeholder)
            }
            6 -> {
                val footer = obj as Footer
                // The footer goes to diffHelper as a one-item list when visible and as an empty
                // list when not, so hiding it removes the row. With no diffHelper the value is
                // dropped.
                val searchFooterItem = SearchFooterItem(footer)
                val diffHelper = fragment.diffHelper
                if (footer.isVisible) {
                    if (diffHelper != null) {
                        diffHelper.update(listOf(searchFooterItem))
                    }
                } else {
                    if (diffHelper != null) {
                        diffHelper.update(emptyList())
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 6 falls here and must emit a ComponentModels.ActionSheet.
                // It is shown modally with the presenter and SearchItemMapper.
                val actionSheet2 = obj as ComponentModels.ActionSheet
                fragment.actionSheet.show(actionSheet2, fragment.presenter, BaseActionSheet.SheetMode.MODAL, SearchItemMapper)
            }
        }
    }
}
