/*
 * Applies each ResultState action to a MutableStateGraph by writing its value fields, building UI
 * sections through a SectionFactory. The map in state.weight caches action-sheet sections under
 * "weight_action_key" and "height_action_key" so that a later selection reopens the stored
 * section. state.isLoading holds the current weight unit and state.unit the height unit. Whenever
 * either changes, buildBelroVexSections is rerun with both values. Loading, Failed/Retry and Idle
 * only touch the header's trailing button, the header itself or logDate.
 */
package app.mealplan.state

import android.content.Context
import app.model.unit.HeightUnitOption
import app.model.unit.WeightUnit
import app.mvp.ComponentModels
import app.ui2.SectionFactory

/**
 * Applies unit editor actions to the screen state.
 */
class MealPlanReducer(context: Context) {

    val repository = SectionFactory(context, 16)

    fun reduce(
        state: MutableStateGraph,
        action: ResultState
    ) {
        when (action) {
            // Only logDate changes, and every other field keeps its value.
            ResultState.Empty -> state.logDate.value = false
            is ResultState.Results -> {
                val sections = repository.buildBelroVexSections(
                    action.request,
                    action.meta
                )
                state.logDate.value = false
                state.sections.value = sections
                // Sections are built from the raw, possibly null values first. Only the stored
                // units fall back to Pounds and Imperial.
                state.isLoading.value = action.request ?: WeightUnit.Pounds
                state.unit.value = action.meta ?: HeightUnitOption.Imperial
            }
            is ResultState.ItemSelected -> {
                val request = state.isLoading.value
                val meta = state.unit.value
                val deeplinkMap = state.weight.value
                // When state.weight.value is null, cached is null and a fresh section is built
                // instead.
                val cached =
                    deeplinkMap?.get(
                        when (action.item) {
                            is MeasureState.WEIGHT -> "weight_action_key"
                            is MeasureState.HEIGHT -> "height_action_key"
                        }
                    )
                // A cached section is reopened by copying it with config OPEN. A fresh one is
                // built with true.
                val section = if (cached != null) {
                    cached.copy(config = ComponentModels.ActionSheet.SheetVisibility.OPEN)
                } else if (action.item is MeasureState.WEIGHT) {
                    repository.buildWeightUnitsSection(request, true)
                } else if (action.item is MeasureState.HEIGHT) {
                    repository.buildHeightUnitsSection(meta, true)
                } else null
                section?.let {
                    // If the cache map is null, nothing is stored and state.weight stays null, so
                    // caching only works once some map has been set.
                    val map = state.weight.value?.toMutableMap()
                    map?.set(
                        when (action.item) {
                            is MeasureState.WEIGHT -> "weight_action_key"
                            is MeasureState.HEIGHT -> "height_action_key"
                        },
                        it
                    )
                    state.weight.value = map
                }
                // This runs even when section is null, which clears the visible sheet.
                state.actionSheet.value = section
            }

            is ResultState.DetailSelected -> {
                when (action.item) {
                    is SizeState.WEIGHT -> {
                        // Builds the section with false, caches it, shows it and stores the new
                        // weight unit. It then rebuilds the sections with the height unit
                        // unchanged. For example, picking a weight unit leaves state.unit as it
                        // was.
                        val newManage = action.item.unit
                        val section = repository.buildWeightUnitsSection(newManage, false)
                        val weightMap = state.weight.value?.toMutableMap()
                        weightMap?.set("weight_action_key", section)
                        state.weight.value = weightMap
                        state.actionSheet.value = section
                        state.isLoading.value = newManage
                        state.sections.value = repository.buildBelroVexSections(
                            request = newManage,
                            unit = state.unit.value
                        )
                    }

                    is SizeState.HEIGHT -> {
                        // Mirrors the weight branch, but replaces state.unit and keeps
                        // state.isLoading.
                        val newManage = action.item.unit
                        val section = repository.buildHeightUnitsSection(newManage, false)
                        val weightMap = state.weight.value?.toMutableMap()
                        weightMap?.set("height_action_key", section)
                        state.weight.value = weightMap
                        state.actionSheet.value = section
                        state.unit.value = newManage
                        state.sections.value = repository.buildBelroVexSections(
                            request = state.isLoading.value,
                            unit = newManage
                        )
                    }
                    // no op
                    else -> Unit
                }
            }
            // Both outcomes reset the trailing button to STANDARD. A null header stays null.
            ResultState.Failed,
            ResultState.Retry -> {
                val newHeader =
                    state.header.value?.copy(trailingButton = state.header.value?.trailingButton?.copy(currentState = ComponentModels.ButtonModel.ButtonState.STANDARD))
                state.header.value = newHeader
            }
            ResultState.Loading -> {
                val header = state.header.value
                // Shows the button as LOADING. Without a header or trailing button, nothing
                // visible changes.
                val newTrailingButton = header?.trailingButton?.copy(currentState = ComponentModels.ButtonModel.ButtonState.LOADING)
                state.header.value = header?.copy(trailingButton = newTrailingButton)
            }
            ResultState.Idle -> {
                // The rebuilt toolbar config replaces the whole header, dropping any LOADING state
                // left on the button.
                state.header.value = repository.buildToolbarConfig()
                state.logDate.value = true
            }
        }
    }
}
