/*
 * Reduces log-page events into a shared LogStateModel by writing its observable `.value` fields in
 * place; nothing is returned. `reduce` switches on the event type. Data events rebuild the pager
 * and section rows through the builder fields. Row-level events rewrite single button states
 * inside the current sections. Sheet events open, reuse or close action sheets. Modal sheets are
 * kept in `modalActionSheetMap` under string keys, so a sheet built once is reused on the next
 * request, and `openActionSheet` writes closed copies back under those same keys.
 */
package app.diary.items

import android.content.Context
import com.calnolix.calnolix.modules.log.state.LogStateModel
import app.mvp.ComponentModels.ActionSheet
import app.mvp.ComponentModels.ButtonModel
import app.dates.addOffset
import app.dates.subtractOffset
import app.dateselect.DateCounter
import app.dateselect.DateFormatter
import app.nutrition.Nutrient
import app.prefs.PreferenceStore
import app.ui.ActionAdapter
import app.diary.entry.LogEntryType
import app.ui2.SectionFactory
import app.dates.days
import app.nutrition3.NutritionTotals

/**
 * Holds no state of its own beyond the four builders; every event reads from and writes to the
 * LogStateModel passed to `reduce`, so one instance can serve any state object.
 */
class LogReducer(context: Context) {
    /**
     * Builds the main, section, log-food and copy action sheets that end up in `mainActionSheet`,
     * `modalActionSheet` and the sheet map.
     */
    val targetCalculator = SectionFactory(context, 8)
    /**
     * Builds the list rows stored in `state.sections`, used only when data is loaded.
     */
    val sectionBuilder = ActionAdapter(context, 10)
    /**
     * Builds the pager of macro summary pages (`pages` plus the selected `index`) for the Refresh,
     * DataLoaded and SectionItemClicked events.
     */
    val summaryBuilder = LogPageBuilder(context)
    /**
     * Computes food lists and nutrient totals from sections, feeding the section and log-food
     * sheets.
     */
    val entryMapper = NutritionTotals(1)

    /**
     * Each branch writes only the state fields it owns. Several branches return early without
     * touching state when a value they need is null, so partial writes happen only after those
     * checks pass.
     */
    fun reduce(state: LogStateModel, action: LogPageEvent) {
        when (action) {
            LogPageEvent.Refresh -> {
                // Builds a placeholder pager for protein, carbohydrate and fat with empty entry
                // lists, no target and no selected page, so the page has something to show before
                // data arrives.
                val pageItems = summaryBuilder.buildLogPage(
                    listOf(
                        Nutrient.PROTEIN,
                        Nutrient.CARBOHYDRATE,
                        Nutrient.FAT
                    ),
                    listOf(),
                    listOf(),
                    listOf(),
                    null,
                    null,
                )
                // The title is formatted from the date currently held by
                // `DateCounter.dateSubject`, not from `state.selectedDate`, which may still hold
                // the previous day.
                val pageTitle = DateFormatter.format(
                    DateCounter.dateSubject.value,
                    relative = true
                )
                // Marks the next DataLoaded as the first load; DataLoaded reads this flag before
                // clearing it to decide the main sheet's third argument.
                state.isInitialLoad.value = true
                state.title.value = pageTitle
                state.isLoading.value = true
                // Config is reset to EMPTY until DataLoaded decides between EMPTY and STANDARD
                // from whether a nutrition target exists.
                state.config.value = LogStateModel.Config.EMPTY
                state.pager.value = pageItems
            }

            is LogPageEvent.DataLoaded -> {
                // A missing nutrition target yields EMPTY; any non-null target yields STANDARD.
                val nextConfig = when (action.nutritionTarget) {
                    null -> LogStateModel.Config.EMPTY
                    else -> LogStateModel.Config.STANDARD
                }
                // The previously focused page is read before the pager is rebuilt so the new pager
                // can keep the same page selected across reloads.
                val selectedItem = state.focusedPageItem.value
                // A null flag counts as an initial load, so the first DataLoaded without a prior
                // Refresh behaves like one.
                val initialLoad = state.isInitialLoad.value ?: true
                val pageTitle = DateFormatter.format(action.selectedDate, relative = true)
                val pageItems = summaryBuilder.buildLogPage(
                    listOf(
                        Nutrient.PROTEIN,
                        Nutrient.CARBOHYDRATE,
                        Nutrient.FAT
                    ),
                    action.foodEntries,
                    action.mealEntries,
                    action.exerciseEntries,
                    action.nutritionTarget,
                    selectedItem,
                )
                // The third argument is true only when `isTimeForBraleNia()` holds and this is the
                // first load; later reloads pass false even if the protocol condition is still
                // met.
                val mainSheet = targetCalculator.buildLogMainSection(
                    action.user,
                    action.nutritionProtocolConfig,
                    action.nutritionProtocolConfig.isTimeForBraleNia() && initialLoad,
                    action.nutritionTarget
                )
                // Rows are built from the same entry lists as the pager, so both views reflect one
                // snapshot of the event.
                val sections = sectionBuilder.buildLogRows(
                    action.logSections,
                    action.meals,
                    action.mealEntries,
                    action.foodEntries,
                    action.exerciseEntries,
                    action.prompts,
                    action.courseProgress,
                    action.nutritionTarget,
                    action.showOnboarding,
                )
                // State is written only after every builder has run, so observers never see new
                // entries paired with the old pager or sections.
                state.config.value = nextConfig
                state.user.value = action.user
                // `isPremium` takes the value of `showOnboarding`; the same flag is also passed to
                // the row builder above.
                state.isPremium.value = action.showOnboarding
                state.nutritionProtocolConfig.value = action.nutritionProtocolConfig
                state.nutritionTarget.value = action.nutritionTarget
                state.title.value = pageTitle
                state.exerciseEntries.value = action.exerciseEntries
                state.foodEntries.value = action.foodEntries
                state.mealEntries.value = action.mealEntries
                state.logSections.value = action.logSections
                state.meals.value = action.meals
                state.course.value = action.courseProgress
                state.prompts.value = action.prompts
                state.selectedDate.value = action.selectedDate
                // Cleared here so any later DataLoaded without a new Refresh passes false to the
                // main sheet builder.
                state.isInitialLoad.value = false
                state.pager.value = pageItems
                // `getOrNull` leaves the focus null when the pager's index is outside its page
                // list, for example index 3 with only three pages (0 to 2).
                state.focusedPageItem.value = pageItems.pages.getOrNull(pageItems.index)
                state.mainActionSheet.value = mainSheet
                state.sections.value = sections
                // Loading is switched off last, after all data fields are set.
                state.isLoading.value = false
            }

            // Only refreshes the title from the date subject and stops the spinner; entries and
            // pager stay as they are.
            LogPageEvent.OpenSummary -> {
                state.title.value = DateFormatter.format(
                    DateCounter.dateSubject.value,
                    relative = true
                )
                state.isLoading.value = false
            }

            is LogPageEvent.SectionItemClicked -> {
                // Rebuilds the pager from the stored entries (null lists become empty) with the
                // clicked item as the selection, so the builder derives the new index from it.
                val pageItems = summaryBuilder.buildLogPage(
                    listOf(
                        Nutrient.PROTEIN,
                        Nutrient.CARBOHYDRATE,
                        Nutrient.FAT
                    ),
                    state.foodEntries.value ?: listOf(),
                    state.mealEntries.value ?: listOf(),
                    state.exerciseEntries.value ?: listOf(),
                    state.nutritionTarget.value,
                    action.item,
                )
                state.pager.value = pageItems
                state.focusedPageItem.value = pageItems.pages.getOrNull(pageItems.index)
                // The chosen page index is persisted so it survives beyond this state object; it
                // is written even when `focusedPageItem` ends up null.
                PreferenceStore.setValue(
                    PreferenceStore.PreferenceKey.LastSelectedLogPageIndexKey,
                    pageItems.index
                )
            }

            is LogPageEvent.EntryClicked -> {
                // With no sections loaded there is nothing to mark, so the event is ignored.
                val sections = state.sections.value ?: return
                val nextSections = sections.map {
                    // Only the MEAL row whose id equals the clicked item's id gets its swap button
                    // set to LOADING; all other rows and section types are returned unchanged.
                    it.copySection(items = it.items.map { list ->
                        when (list) {
                            is LogListItem.MEAL -> if (list.id == action.item.id) list.copy(
                                state = list.state.copy(
                                    swapButton = list.state.swapButton.copy(currentState = ButtonModel.ButtonState.LOADING
                                    )
                                )
                            ) else list

                            else -> list
                        }
                    })
                }
                state.sections.value = nextSections
            }

            is LogPageEvent.AddExercise -> {
                // Ignored when no sections are loaded.
                val sections = state.sections.value ?: return
                // Unlike EntryClicked, this resets the swap button to STANDARD on every MEAL row
                // regardless of id, clearing any LOADING state left by earlier clicks.
                val nextSections = sections.map {
                    it.copySection(items = it.items.map { list ->
                        when (list) {
                            is LogListItem.MEAL -> list.copy(
                                state = list.state.copy(
                                    swapButton = list.state.swapButton.copy(currentState = ButtonModel.ButtonState.STANDARD
                                    )
                                )
                            )

                            else -> list
                        }
                    })
                }
                state.sections.value = nextSections
            }

            is LogPageEvent.EntryLongPressed -> {
                // Ignored when no sections are loaded.
                val sections = state.sections.value ?: return
                val nextSections = sections.map {
                    // Same id match as EntryClicked, but it is the log button of the matching MEAL
                    // row that goes to LOADING.
                    it.copySection(items = it.items.map { list ->
                        when (list) {
                            is LogListItem.MEAL -> if (list.id == action.item.id) list.copy(
                                state = list.state.copy(
                                    logButton = list.state.logButton.copy(currentState = ButtonModel.ButtonState.LOADING
                                    )
                                )
                            ) else list

                            else -> list
                        }
                    })
                }
                state.sections.value = nextSections
            }

            // Both add events only stop the loading indicator here.
            LogPageEvent.AddFood ->
                state.isLoading.value = false

            LogPageEvent.AddMeal ->
                state.isLoading.value = false

            is LogPageEvent.SectionHeaderClicked -> {
                // Each section has its own cache key, so sheets for different sections never
                // overwrite each other in the map.
                val key = sectionSheetKey(action.section)
                // A cached sheet for this section wins over building a new one, so it is reused as
                // stored, including its config.
                var nextItem = state.modalActionSheetMap.value?.get(key)
                nextItem = when {
                    nextItem != null -> nextItem
                    // Only meal sections produce a sheet: it holds the section's foods and its
                    // summed nutrients from `entryMapper`.
                    action.section is LogSectionItem.MEAL -> {
                        val foods = entryMapper.foodsInSection(action.section)
                        val nutrition = entryMapper.totalNutrients(action.section.items)
                        targetCalculator.buildLogFoodEntriesSection(
                            foods,
                            nutrition,
                            action.section,
                            true,
                        )
                    }

                    // Exercise sections and all other section types get no sheet unless one is
                    // already cached under their key.
                    action.section is LogSectionItem.EXERCISE -> null

                    else -> null
                }
                // Only non-null sheets are cached; when the map itself is null, `nextMap` is null
                // and the map stays null.
                if (nextItem != null) {
                    val nextMap = state.modalActionSheetMap.value?.toMutableMap()
                    nextMap?.put(key, nextItem)
                    state.modalActionSheetMap.value = nextMap
                }

                // Set even when null, so clicking a header with no sheet clears whichever modal
                // sheet was shown.
                state.modalActionSheet.value = nextItem

            }

            is LogPageEvent.SheetClosed -> {
                when (action.sheet) {
                    is SheetItem.MAIN -> {
                        // Without a protocol config the main sheet cannot be rebuilt, so the event
                        // is dropped.
                        val config = state.nutritionProtocolConfig.value ?: return
                        val user = state.user.value
                        val target = state.nutritionTarget.value
                        // The current visibility picks the flag for the rebuild: OPEN gives true,
                        // CLOSED gives false, and with no main sheet at all the branch returns
                        // without changes.
                        val showEditButton = when (state.mainActionSheet.value?.config) {
                            null -> return
                            ActionSheet.SheetVisibility.CLOSED -> false
                            ActionSheet.SheetVisibility.OPEN -> true
                        }
                        // User and target may be null here; they are passed through as stored.
                        val nextItem = targetCalculator.buildLogMainSection(
                            user,
                            config,
                            showEditButton,
                            target,
                        )
                        state.mainActionSheet.value = nextItem
                    }

                    else -> Unit
                }

            }

            is LogPageEvent.SheetOpened -> openActionSheet(state)
            is LogPageEvent.PickerItemSelected -> {
                // Each picker type maps to the cache key of its sheet; any other action ends the
                // branch with no state change.
                val key = when (action.item) {
                    is MealLogAction.COPY_FROM_PICKER -> "copy_from_sheet_key"
                    is MealLogAction.COPY_TO_PICKER -> "copy_to_sheet_key"
                    is MealLogAction.COPY_DAY_PICKER -> "copy_day_sheet_key"
                    else -> {
                        null
                    }
                } ?: return
                // The picker's selected value is passed as the first builder argument, the
                // position where PickerItemChanged passes the chosen date.
                val item = action.pickerItem.value
                // Only meal sections are offered as copy sources or targets; with no sections
                // loaded an empty list is used.
                val logSections = state.logSections.value?.filter { list ->
                    list.sectionType == LogEntryType.Meal
                }.let { list -> list ?: listOf() }
                // For copy-from, the target is fixed by the action and the source comes from the
                // meal picker's selection; for copy-to, the roles are reversed. Either may be null
                // if the picker has no selection.
                val targetLogSection = when (val pickerAction = action.item) {
                    is MealLogAction.COPY_FROM_PICKER -> pickerAction.targetLogSection
                    is MealLogAction.COPY_TO_PICKER -> pickerAction.state.mealPicker.selectedItem?.value
                    else -> null
                }
                val sourceLogSection = when (val pickerAction = action.item) {
                    is MealLogAction.COPY_FROM_PICKER -> pickerAction.state.mealPicker.selectedItem?.value
                    is MealLogAction.COPY_TO_PICKER -> pickerAction.sourceLogSection
                    else -> null
                }
                // The copy-from and copy-to sheets need both a source and a target; copy-day needs
                // neither. A missing section leaves `nextItem` null.
                val nextItem = when {
                    action.item is MealLogAction.COPY_FROM_PICKER &&
                            sourceLogSection != null &&
                            targetLogSection != null ->
                        targetCalculator.copyFromLogSectionPicker(
                            item,
                            logSections,
                            sourceLogSection,
                            targetLogSection,
                            true
                        )

                    action.item is MealLogAction.COPY_TO_PICKER &&
                            sourceLogSection != null &&
                            targetLogSection != null ->
                        targetCalculator.copyToLogSectionPicker(
                            item,
                            logSections,
                            sourceLogSection,
                            targetLogSection,
                            true
                        )

                    // The copy-day sheet is rebuilt from the selected value alone and does not use
                    // the meal sections.
                    action.item is MealLogAction.COPY_DAY_PICKER ->
                        targetCalculator.copyFromDaySection(item, true)

                    else -> null
                }
                // Only a built sheet replaces the cached one under the key chosen above.
                if (nextItem != null) {
                    val nextMap = state.modalActionSheetMap.value?.toMutableMap()
                    nextMap?.put(key, nextItem)
                    state.modalActionSheetMap.value = nextMap
                }
                // The main sheet is copied and marked CLOSED rather than changed in place, so the
                // new object is what observers receive.
                val nextSheet = state.mainActionSheet.value?.copy()
                nextSheet?.config = ActionSheet.SheetVisibility.CLOSED
                // If no sheet could be built, the modal slot is cleared while the main sheet is
                // still closed.
                state.modalActionSheet.value = nextItem
                state.mainActionSheet.value = nextSheet
            }

            is LogPageEvent.PickerItemChanged -> {
                // Handles copy-from and copy-to only; copy-day and other actions return at the key
                // lookup.
                val pickerItem = action.item
                val key = when (pickerItem) {
                    is MealLogAction.COPY_FROM_PICKER -> "copy_from_sheet_key"
                    is MealLogAction.COPY_TO_PICKER -> "copy_to_sheet_key"
                    else -> {
                        null
                    }
                } ?: return
                // The changed picker value is the source section when copying from, the target when copying to
                val targetLogSection = when (pickerItem) {
                    is MealLogAction.COPY_FROM_PICKER -> pickerItem.targetLogSection
                    is MealLogAction.COPY_TO_PICKER -> action.pickerItem.value
                    else -> null
                } ?: return
                val sourceLogSection = when (pickerItem) {
                    is MealLogAction.COPY_FROM_PICKER -> action.pickerItem.value
                    is MealLogAction.COPY_TO_PICKER -> pickerItem.sourceLogSection
                    else -> null
                } ?: return
                // Only meal sections are passed to the picker builders; with nothing loaded an
                // empty list is used.
                val logSections = state.logSections.value?.filter { list ->
                    list.sectionType == LogEntryType.Meal
                }.let { list -> list ?: listOf() }
                // The date comes from the sheet's date picker; without a selected date the event
                // is dropped before any state is written.
                val selectedDate = when (pickerItem) {
                    is MealLogAction.COPY_FROM_PICKER -> pickerItem.state.datePicker.selectedItem?.value
                    is MealLogAction.COPY_TO_PICKER -> pickerItem.state.datePicker.selectedItem?.value
                    else -> null
                } ?: return
                // Both branches rebuild the sheet with the new source or target and the date
                // picked in the same sheet, so the other pickers keep their values.
                val nextItem = when (pickerItem) {
                    is MealLogAction.COPY_FROM_PICKER ->
                        targetCalculator.copyFromLogSectionPicker(
                            selectedDate,
                            logSections,
                            sourceLogSection,
                            targetLogSection,
                            true
                        )

                    is MealLogAction.COPY_TO_PICKER ->
                        targetCalculator.copyToLogSectionPicker(
                            selectedDate,
                            logSections,
                            sourceLogSection,
                            targetLogSection,
                            true
                        )

                    else -> null
                }
                // Writes the rebuilt sheet back under its key, so reopening the sheet shows the
                // latest picker values.
                if (nextItem != null) {
                    val nextMap = state.modalActionSheetMap.value?.toMutableMap()
                    nextMap?.put(key, nextItem)
                    state.modalActionSheetMap.value = nextMap
                }
                // Closes the main sheet as a fresh copy and shows the rebuilt modal sheet in its
                // place.
                val nextSheet = state.mainActionSheet.value?.copy()
                nextSheet?.config = ActionSheet.SheetVisibility.CLOSED
                state.modalActionSheet.value = nextItem
                state.mainActionSheet.value = nextSheet
            }

            is LogPageEvent.SheetItemClicked -> {
                // Each menu action either shows a modal sheet taken from the cache or built fresh,
                // or only closes the main sheet.
                when (val item = action.item) {
                    is MealLogAction.LOG_FOOD -> {
                        // A cached log-food sheet is reused as is; it is built only when none is
                        // stored.
                        var nextItem = state.modalActionSheetMap.value?.get("log_food_action_sheet")
                        nextItem = when {
                            nextItem != null -> nextItem
                            else -> {
                                val selectedDate =
                                    state.selectedDate.value
                                val logSections = state.logSections.value?.filter { list ->
                                    list.sectionType == LogEntryType.Meal
                                }.let { list -> list ?: listOf() }
                                val nutritionTarget = state.nutritionTarget.value
                                // Exercise sections are left out, so the nutrient totals cover
                                // only food-bearing rows.
                                val logRows = state.sections.value?.filter { f ->
                                    f !is LogSectionItem.EXERCISE
                                }.let { map -> map ?: listOf() }
                                // Per-section nutrient totals become the columns of the log-food
                                // card.
                                val logColumns = entryMapper.totalSectionNutrients(logRows)
                                targetCalculator.buildLogSectionsCard(
                                    selectedDate,
                                    logSections,
                                    logColumns,
                                    nutritionTarget,
                                    true,
                                )
                            }
                        }
                        // The sheet is always cached under the log-food key here, even when it
                        // came from the cache.
                        val nextMap = state.modalActionSheetMap.value?.toMutableMap()
                        nextMap?.put("log_food_action_sheet", nextItem)
                        state.modalActionSheetMap.value = nextMap
                        val nextSheet = state.mainActionSheet.value?.copy()
                        nextSheet?.config = ActionSheet.SheetVisibility.CLOSED
                        state.modalActionSheet.value = nextItem
                        state.mainActionSheet.value = nextSheet
                    }

                    is MealLogAction.CREATE_MEAL,
                    is MealLogAction.GENERATE_MEAL,
                        -> {
                        // These actions only close the main sheet; the modal sheet and loading
                        // state stay as they are.
                        val nextSheet = state.mainActionSheet.value?.copy()
                        nextSheet?.config = ActionSheet.SheetVisibility.CLOSED
                        state.mainActionSheet.value = nextSheet
                    }

                    is MealLogAction.CREATE_MEAL_PLAN -> {
                        // Like the create actions it closes the main sheet, and it also turns the
                        // loading indicator on.
                        val nextSheet = state.mainActionSheet.value?.copy()
                        nextSheet?.config = ActionSheet.SheetVisibility.CLOSED
                        state.mainActionSheet.value = nextSheet
                        state.isLoading.value = true
                    }

                    is MealLogAction.MEAL_SECTION,
                    is MealLogAction.LOG_WEIGHT,
                    is MealLogAction.UPDATE_PROTOCOL,
                        -> openActionSheet(state)

                    is MealLogAction.COPY_DAY -> {
                        // The current modal sheet is closed and stored under its key first; if the
                        // selected date is missing below, that close is the only change made.
                        openActionSheet(state)
                        // A cached copy-day sheet is reused; otherwise one is built for the
                        // previous day.
                        var nextItem = state.modalActionSheetMap.value?.get("copy_day_sheet_key")
                        nextItem = when {
                            nextItem != null -> nextItem
                            else -> {
                                // Without a selected date no sheet can be built and the branch
                                // returns.
                                val selectedDate =
                                    state.selectedDate.value ?: return

                                // The offered source day is one day before the selected day, so
                                // day N proposes day N − 1.
                                targetCalculator.copyFromDaySection(
                                    selectedDate.subtractOffset(1.days),
                                    true
                                )
                            }
                        }
                        val nextMap = state.modalActionSheetMap.value?.toMutableMap()
                        nextMap?.put("copy_day_sheet_key", nextItem)
                        state.modalActionSheetMap.value = nextMap
                        val nextSheet = state.mainActionSheet.value?.copy()
                        nextSheet?.config = ActionSheet.SheetVisibility.CLOSED
                        state.modalActionSheet.value = nextItem
                        state.mainActionSheet.value = nextSheet
                    }

                    is MealLogAction.COPY_FROM -> {
                        // Closes and stores the current modal sheet before the copy-from sheet
                        // replaces it.
                        openActionSheet(state)
                        var nextItem = state.modalActionSheetMap.value?.get("copy_from_sheet_key")
                        nextItem = when {
                            nextItem != null ->
                                nextItem

                            else -> {
                                // Returns when no date is selected, after the current modal has
                                // already been closed.
                                val selectedDate =
                                    state.selectedDate.value ?: return
                                // This branch passes all stored log sections, not only the meal
                                // ones used by the picker events.
                                val logSections =
                                    state.logSections.value ?: listOf()
                                // The sheet starts on the previous day, with the clicked section
                                // as both source and target, until the pickers change them.
                                targetCalculator.copyFromLogSectionPicker(
                                    selectedDate.subtractOffset(1.days),
                                    logSections,
                                    item.logSection,
                                    item.logSection,
                                    true
                                )
                            }
                        }
                        val nextMap = state.modalActionSheetMap.value?.toMutableMap()
                        nextMap?.put("copy_from_sheet_key", nextItem)
                        state.modalActionSheetMap.value = nextMap
                        val nextSheet = state.mainActionSheet.value?.copy()
                        nextSheet?.config = ActionSheet.SheetVisibility.CLOSED
                        state.modalActionSheet.value = nextItem
                        state.mainActionSheet.value = nextSheet
                    }

                    is MealLogAction.COPY_TO -> {
                        // Closes and stores the current modal sheet before the copy-to sheet
                        // replaces it.
                        openActionSheet(state)
                        var nextItem = state.modalActionSheetMap.value?.get("copy_to_sheet_key")
                        nextItem = when {
                            nextItem != null ->
                                nextItem

                            else -> {
                                val selectedDate =
                                    state.selectedDate.value ?: return
                                // Only meal sections are offered as targets; a null list becomes
                                // empty.
                                val sections =
                                    state.logSections.value
                                        ?.filter { list ->
                                            list.sectionType == LogEntryType.Meal
                                        }
                                val logColumns = sections ?: listOf()

                                // The sheet starts on the next day (day N + 1), with the clicked
                                // section as both source and target.
                                targetCalculator.copyToLogSectionPicker(
                                    selectedDate.addOffset(1.days),
                                    logColumns,
                                    item.logSection,
                                    item.logSection,
                                    true
                                )
                            }
                        }
                        val nextMap = state.modalActionSheetMap.value?.toMutableMap()
                        nextMap?.put("copy_to_sheet_key", nextItem)
                        state.modalActionSheetMap.value = nextMap
                        val nextSheet = state.mainActionSheet.value?.copy()
                        nextSheet?.config = ActionSheet.SheetVisibility.CLOSED
                        state.modalActionSheet.value = nextItem
                        state.mainActionSheet.value = nextSheet
                    }
                }
            }
        }
    }

    /**
     * Rebuilds a section of any subtype with new rows while keeping its other fields; because
     * `when` is used as an expression over the six subtypes, a new subtype will not compile until
     * a branch is added here.
     */
    private fun LogSectionItem.copySection(items: List<LogListItem>): LogSectionItem =
        when (this) {
            is LogSectionItem.PROMPT -> copy(items = items)
            is LogSectionItem.COURSE -> copy(items = items)
            is LogSectionItem.EXERCISE -> copy(items = items)
            is LogSectionItem.EMPTY_STATE -> copy(items = items)
            is LogSectionItem.MEAL -> copy(items = items)
            is LogSectionItem.EXTRAS -> copy(items = items)
        }

    /**
     * Builds a per-section cache key from a type prefix plus the section id; for example, a meal
     * section with id 3 gives "meal_section_main_action_sheet3". The key is used both when caching
     * in `reduce` and when closing in `openActionSheet`, so both must stay in step.
     */
    fun sectionSheetKey(section: LogSectionItem): String =
        when (section) {
            is LogSectionItem.MEAL ->
                "meal_section_main_action_sheet" + section.id

            is LogSectionItem.EXERCISE ->
                "exercise_section_main_action_sheet" + section.id

            is LogSectionItem.EMPTY_STATE ->
                "empty_state_section_main_action_sheet" + section.id

            is LogSectionItem.PROMPT ->
                "prompt_section_main_action_sheet" + section.id

            is LogSectionItem.COURSE ->
                "course_section_main_action_sheet" + section.id

            is LogSectionItem.EXTRAS ->
                "extras_section_main_action_sheet" + section.id

        }

    // Closes the currently shown sheet; modal sheets are also stored closed under their key
    fun openActionSheet(currentState: LogStateModel) {
        // Every branch below applies this same CLOSED visibility.
        val nextVisibility = ActionSheet.SheetVisibility.CLOSED
        // Only the sheet in the modal slot is inspected; a main sheet found there is written to
        // `mainActionSheet`, while the modal slot and the map are left untouched.
        when (val sheet = currentState.modalActionSheet.value) {
            is SheetItem.MAIN -> {
                // The closed state is set on a copy, so the instance previously published in state
                // keeps its own config.
                val nextSheet = sheet.copy()
                nextSheet.config = nextVisibility
                currentState.mainActionSheet.value = nextSheet
            }

            is SheetItem.LOG -> {
                // Log sheets are stored under the same key that the LOG_FOOD click reads, so the
                // next click reuses this closed copy.
                val nextSheet = sheet.copy()
                nextSheet.config = nextVisibility
                currentState.modalActionSheetMap.value =
                    currentState.modalActionSheetMap.value?.toMutableMap()?.apply {
                        put("log_food_action_sheet", nextSheet)
                    }
                currentState.modalActionSheet.value = nextSheet
            }

            is SheetItem.SECTION -> {
                // Section sheets go back under their per-section key; if the map is null, it stays
                // null because the `?.` chain yields null.
                val key = sectionSheetKey(sheet.section)
                val nextSheet = sheet.copy()
                nextSheet.config = nextVisibility
                currentState.modalActionSheetMap.value =
                    currentState.modalActionSheetMap.value?.toMutableMap()?.apply {
                        put(key, nextSheet)
                    }
                currentState.modalActionSheet.value = nextSheet
            }

            is SheetItem.COPY_FROM -> {
                val nextSheet = sheet.copy()
                nextSheet.config = nextVisibility
                // These keys must match the strings used by the picker and copy branches of
                // `reduce`; otherwise a closed sheet would not replace the cached one.
                val copyFromSheetKey = "copy_from_sheet_key"
                currentState.modalActionSheetMap.value =
                    currentState.modalActionSheetMap.value?.toMutableMap()?.apply {
                        put(copyFromSheetKey, nextSheet)
                    }
                currentState.modalActionSheet.value = nextSheet
            }

            is SheetItem.COPY_TO -> {
                val nextSheet = sheet.copy()
                nextSheet.config = nextVisibility
                val copyToSheetKey = "copy_to_sheet_key"
                currentState.modalActionSheetMap.value =
                    currentState.modalActionSheetMap.value?.toMutableMap()?.apply {
                        put(copyToSheetKey, nextSheet)
                    }
                currentState.modalActionSheet.value = nextSheet
            }

            is SheetItem.COPY_DAY -> {
                // The copy-day sheet is stored closed under the same key that COPY_DAY and
                // PickerItemSelected read.
                val nextSheet = sheet.copy()
                nextSheet.config = nextVisibility
                currentState.modalActionSheetMap.value =
                    currentState.modalActionSheetMap.value?.toMutableMap()?.apply {
                        put("copy_day_sheet_key", nextSheet)
                    }
                currentState.modalActionSheet.value = nextSheet
            }

            // With no modal sheet shown there is nothing to close, and state is left untouched.
            null -> Unit
        }
    }
}
