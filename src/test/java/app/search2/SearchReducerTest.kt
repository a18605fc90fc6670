/*
 * Checks the search screen reducer's tab bar. A logging config with an active meal section selects
 * the Food tab, and selecting the second tab makes Meal the selection and starts loading.
 */
package app.search2

import app.food.list.NamedListItem
import app.food.list.SearchState
import app.ui.ActionAdapter
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.modules.search.state.SearchStateModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Search: a loaded config shows the Food tab and choosing another tab selects it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchReducerTest {
    @Test fun tabsFollowSelection() {
        val reducer = ActionAdapter(RuntimeEnvironment.getApplication(), 12)
        val state = SearchStateModel()
        val section = LogSectionModel(isActive = true, sectionTitle = "Lunch", sectionType = app.diary.entry.LogEntryType.Meal)
        reducer.reduceSearchState(state, SearchState.ConfigLoaded(SearchStateModel.Config.LOGGING, section))
        assertTrue(state.tabBar.value!!.selectedItem is NamedListItem.FOOD)
        // Picks the second tab in the bar; selecting it must make Meal the selected item and leave
        // isLoading true.
        reducer.reduceSearchState(state, SearchState.ItemSelected(state.tabBar.value!!.items[1]))
        assertTrue(state.tabBar.value!!.selectedItem is NamedListItem.MEAL)
        assertEquals(true, state.isLoading.value)
    }
}
