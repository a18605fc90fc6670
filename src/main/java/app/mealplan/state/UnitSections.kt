/*
 * Builds the units editor's display models: a toolbar with a save button, a weight section and a
 * height section, and one option sheet per measure. Each section shows one row whose button names
 * the current unit. Each sheet lists both units and marks the chosen one, and the open flag only
 * sets the sheet's visibility.
 */
package app.mealplan.state

import app.model.unit.HeightUnitOption
import app.model.unit.WeightUnit
import app.mvp.ComponentModels.ActionItem
import app.mvp.ComponentModels.ActionSheet
import app.mvp.ComponentModels.ActionSheet.SheetVisibility
import app.mvp.ComponentModels.ActionSheetOptionRow
import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.TitledButtonPair
import app.ui2.SectionFactory
import com.calnolix.calnolix.R

// The units editor's toolbar, sections and unit sheets.

private fun SectionFactory.weightName(unit: WeightUnit?): String = context.getString(
    if (unit == WeightUnit.Kilograms) R.string.units_editor_unit_kilograms else R.string.units_editor_unit_pounds
)

/**
 * Any value other than Metric, null included, is named as inches, just as weightName names
 * anything but Kilograms as pounds.
 */
private fun SectionFactory.heightName(unit: HeightUnitOption?): String = context.getString(
    if (unit == HeightUnitOption.Metric) R.string.units_editor_unit_centimeters else R.string.units_editor_unit_inches
)

fun SectionFactory.buildToolbarConfig(): TitledButtonPair = TitledButtonPair(
    title = context.getString(R.string.units_editor_title),
    trailingButton = ButtonModel(context.getString(R.string.common_save))
)

/**
 * Each section holds a single row and a null second value. The row's button shows the unit name,
 * so a null unit reads as pounds or inches.
 */
fun SectionFactory.buildBelroVexSections(request: WeightUnit?, unit: HeightUnitOption?): List<SectionState> = listOf(
    SectionState.WEIGHT(
        listOf(MeasureState.WEIGHT(Row(context.getString(R.string.units_editor_row_weight), ButtonModel(weightName(request))))),
        null
    ),
    SectionState.HEIGHT(
        listOf(MeasureState.HEIGHT(Row(context.getString(R.string.units_editor_row_height), ButtonModel(heightName(unit))))),
        null
    )
)

fun SectionFactory.buildWeightUnitsSection(selected: WeightUnit?, open: Boolean): ActionSheet = ActionSheet(
    ActionItem(title = context.getString(R.string.units_editor_row_weight)),
    listOf(WeightUnit.Pounds, WeightUnit.Kilograms).map {
        // A null selection marks Pounds, matching the name the row shows for null. Pounds is
        // listed before Kilograms.
        SizeState.WEIGHT(ActionSheetOptionRow(title = weightName(it), isSelected = it == (selected ?: WeightUnit.Pounds)), it)
    },
    if (open) SheetVisibility.OPEN else SheetVisibility.CLOSED
)

fun SectionFactory.buildHeightUnitsSection(selected: HeightUnitOption?, open: Boolean): ActionSheet = ActionSheet(
    ActionItem(title = context.getString(R.string.units_editor_row_height)),
    listOf(HeightUnitOption.Imperial, HeightUnitOption.Metric).map {
        // The same rule applies to height: a null selection marks Imperial, which is listed before
        // Metric.
        SizeState.HEIGHT(ActionSheetOptionRow(title = heightName(it), isSelected = it == (selected ?: HeightUnitOption.Imperial)), it)
    },
    if (open) SheetVisibility.OPEN else SheetVisibility.CLOSED
)
