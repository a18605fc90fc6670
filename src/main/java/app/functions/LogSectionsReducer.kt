package app.functions

import androidx.lifecycle.MutableLiveData
import app.contactentry.state.ContactScreenState
import app.diary.entry.LogEntryType
import app.mvp.ComponentModels
import app.mvp.ComponentModels.ButtonModel.ButtonState
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.logSection.LogSectionModel
import logsection.AddRow
import logsection.EntryRow
import logsection.LogSectionAction
import logsection.LogSectionItem
import logsection.LogSectionList

/**
 * The meal section editor's reducer. state is a ContactScreenState in mode 1: state.state holds the
 * sections being edited, getIsLoading() the loading flag, getSections() the rendered lists and
 * getHeader() the cancel and save buttons.
 */
@Suppress("UNCHECKED_CAST")
fun ScreenReducers.reduceLogSections(state: ContactScreenState, action: LogSectionAction) {
    val loading = state.getIsLoading() as MutableLiveData<Any?>
    val current = state.state.value.orEmpty()
    when (action) {
        LogSectionAction.Loading -> loading.value = true
        is LogSectionAction.Loaded -> {
            // The flag the interactor pairs with the sections is the premium status.
            state.isPremium.value = action.showPlaceholder
            loading.value = false
            showLogSections(state, action.logSections)
        }
        // Typing edits the section in place and does not re-render the rows; itemId carries the
        // new title.
        is LogSectionAction.ItemUpdated -> (action.item as? LogSectionItem.ENTRY)?.let {
            it.logSection.sectionTitle = action.itemId
            state.state.value = current
        }
        is LogSectionAction.ItemClicked -> if (action.item is LogSectionItem.ADD) {
            val section = LogSectionModel(isActive = true, isDefaultSection = false, sectionTitle = "",
                sectionNumber = (current.mapNotNull { it.sectionNumber }.maxOrNull() ?: 0) + 1,
                sectionType = LogEntryType.Meal)
            showLogSections(state, current + section)
        }
        is LogSectionAction.ItemRemoved -> (action.item as? LogSectionItem.ENTRY)?.let { item ->
            showLogSections(state, current.filter { it !== item.logSection })
        }
        LogSectionAction.Cancel -> showHeader(state, ButtonState.LOADING)
        LogSectionAction.Save, LogSectionAction.Dismiss -> showHeader(state, ButtonState.STANDARD)
    }
}

private fun ScreenReducers.showHeader(state: ContactScreenState, saveState: ButtonState) {
    state.getHeader().value = ComponentModels.TitledButtonPair(
        title = context.getString(R.string.meal_section_creator_title),
        leadingButton = ComponentModels.ButtonModel(context.getString(R.string.common_cancel)),
        trailingButton = ComponentModels.ButtonModel(context.getString(R.string.common_save), currentState = saveState))
}

/** Default sections first, then the custom ones followed by the row that adds a section. */
@Suppress("UNCHECKED_CAST")
private fun ScreenReducers.showLogSections(state: ContactScreenState, sections: List<LogSectionModel>) {
    state.state.value = sections
    fun entries(list: List<LogSectionModel>) = list.map {
        LogSectionItem.ENTRY(EntryRow(it.sectionTitle, ComponentModels.TextFieldModel(text = it.sectionTitle,
            hint = context.getString(R.string.meal_section_creator_hint_section_title))), it)
    }
    val (defaults, custom) = sections.partition { it.isDefaultSection == true }
    val add = LogSectionItem.ADD(AddRow(context.getString(R.string.meal_section_creator_add_section), R.drawable.common_icon_plus))
    (state.getSections() as MutableLiveData<Any?>).value = listOf(
        LogSectionList.DEFAULT(entries(defaults), context.getString(R.string.meal_section_creator_default_sections)),
        LogSectionList.DEFAULT(entries(custom) + add, context.getString(R.string.meal_section_creator_custom_sections)))
    if (state.getHeader().value == null) showHeader(state, ButtonState.STANDARD)
}
