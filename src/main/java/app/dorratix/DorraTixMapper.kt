/*
 * Turns a nutrition protocol config and its targets into the sections and tabs of the macro editor
 * list. buildRows always emits a switch section first, then calls buildNutrientSection once for a
 * weekly plan or seven times, Monday to Sunday, for a daily plan. Each section asks
 * buildNutrientRow for four rows. buildNutrientRow derives each row's text, id, enabled flag,
 * editability and lock button from the value, the plan type and the lock flag. Every label is read
 * from the held Context's string resources, so that Context must be able to resolve them.
 */
package app.dorratix

import android.content.Context
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import app.dates.DateUtils
import app.error.NutritionProtocolError
import app.mvp.ComponentModels
import app.nutrition.Nutrient
import frequency.Frequency
import app.search.formatDouble
import app.search.formatInt
import app.dates.days
import app.util.ListUtils
import app.validation.NutrientValidator
import app.weekday.Weekday
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel
import java.util.Date
import kotlin.math.roundToInt

class DorraTixMapper(
    internal val context: Context
) {
    private val numberFormatter: NutrientValidator = NutrientValidator(1)

    fun buildRows(
        target: NutritionTargetModel?,
        dailyTargets: Map<Weekday, NutritionTargetModel>,
        config: NutritionProtocolConfigModel,
        validate: Boolean,
        locked : Boolean,
        user: UserModel?
    ): List<TargetSection> {
        // The switch section is emitted for every plan type; only its row title depends on whether
        // the config is enabled.
        val enabled = config.isEnabled
        val rowTitleText = if (enabled) context.getString(R.string.macro_editor_row_title_weekly_update_on) else context.getString(R.string.macro_editor_row_title_weekly_update_off)
        val switchRow = NutritionListItem.SwitchItem(SwitchRow(ComponentModels.ToggleState(enabled), rowTitleText))
        val switchSection = TargetSection.SwitchSection(listOf(switchRow), context.getString(R.string.macro_editor_section_header_title_weekly_update_active))

        // The when covers every Frequency value without an else, so the result is the switch
        // section plus either one weekly section or seven daily sections.
        return listOf(switchSection) + when (config.type) {
            Frequency.Weekly -> {
                val createdAt = user?.createdAt ?: Date()
                // A weekly plan is also locked when the user's creation date is at or after one
                // day before now, as computed by DateUtils.subtractOffset. A null user counts as
                // created now. The daily branch passes only the caller's locked flag.
                val shouldBeLocked = createdAt >= DateUtils.subtractOffset(Date(), 1.days)
                listOf(
                    buildNutrientSection(
                        target = target,
                        config = config,
                        weekday = null,
                        validate = validate,
                        locked = locked || shouldBeLocked
                    )
                )
            }
            Frequency.Daily -> {
                // A weekday missing from dailyTargets gives a null target, so that section gets
                // four empty rows and, when validating, a missing-nutrient error on each.
                val monday = dailyTargets[Weekday.Monday]
                val tuesday = dailyTargets[Weekday.Tuesday]
                val wednesday = dailyTargets[Weekday.Wednesday]
                val thursday = dailyTargets[Weekday.Thursday]
                val friday = dailyTargets[Weekday.Friday]
                val saturday = dailyTargets[Weekday.Saturday]
                val sunday = dailyTargets[Weekday.Sunday]
                val mondaySection = buildNutrientSection(
                    target = monday,
                    config = config,
                    weekday = Weekday.Monday,
                    validate = validate,
                    locked = locked
                )
                val tuesdaySection = buildNutrientSection(
                    target = tuesday,
                    config = config,
                    weekday = Weekday.Tuesday,
                    validate = validate,
                    locked = locked
                )
                val wednesdaySection = buildNutrientSection(
                    target = wednesday,
                    config = config,
                    weekday = Weekday.Wednesday,
                    validate = validate,
                    locked = locked
                )
                val thursdaySection = buildNutrientSection(
                    target = thursday,
                    config = config,
                    weekday = Weekday.Thursday,
                    validate = validate,
                    locked = locked
                )
                val fridaySection = buildNutrientSection(
                    target = friday,
                    config = config,
                    weekday = Weekday.Friday,
                    validate = validate,
                    locked = locked
                )
                val saturdaySection = buildNutrientSection(
                    target = saturday,
                    config = config,
                    weekday = Weekday.Saturday,
                    validate = validate,
                    locked = locked
                )
                // Sunday's section is last in the list, so its final row is rebuilt with a Done
                // return key while every other field keeps Next. The match compares key() with the
                // section's last item. All other text field properties are copied unchanged, and
                // items that are not TargetEntry pass through as they are. The weekly section gets
                // no such rewrite.
                val sundaySection = buildNutrientSection(
                    target = sunday,
                    config = config,
                    weekday = Weekday.Sunday,
                    validate = validate,
                    locked = locked
                ).let { it.copy(items = it.items.map { item ->
                    (item as? NutritionListItem.TargetEntry)?.let { e ->
                        if (it.items.lastOrNull()?.key() == item.key()) {
                            val textField = e.state.editText
                            val newTextField =   ComponentModels.TextFieldModel(
                                text = textField.text,
                                hint = textField.hint,
                                returnKeyType = ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyDone,
                                inputType = textField.inputType,
                                keyListener = textField.keyListener,
                                enabled = textField.enabled,
                                editable = textField.editable,
                                id = textField.id
                            )
                            val entryRow = e.state.let { EntryRow(newTextField, it.titleText, it.button) }
                            NutritionListItem.TargetEntry(entryRow, e.configType, e.weekday, e.nutrient)
                        } else e
                    } ?: item
                }) }
                // List order is display order; Sunday must stay last for the Done key above to
                // fall on the final field.
                listOf(mondaySection, tuesdaySection, wednesdaySection, thursdaySection, fridaySection, saturdaySection, sundaySection)
            }
        }
    }

    fun buildNutrientSection(
        target: NutritionTargetModel?,
        config: NutritionProtocolConfigModel,
        weekday: Weekday?,
        validate: Boolean,
        locked: Boolean
    ): TargetSection.EntrySection {
        // A null target, or a target whose nutrients map is null, leaves all four values null.
        val calories = target?.nutrients?.get(Nutrient.CALORIES)
        val protein = target?.nutrients?.get(Nutrient.PROTEIN)
        val carbohydrates = target?.nutrients?.get(Nutrient.CARBOHYDRATE)
        val fat = target?.nutrients?.get(Nutrient.FAT)

        // Rows appear as protein, carbohydrate, fat, calories, regardless of the order the values
        // were read above. Calories is last, so it is the row that gets the Done key on Sunday.
        val items = listOf(
            buildNutrientRow(
                nutrient = Nutrient.PROTEIN,
                value = protein,
                useShortName = false,
                config = config,
                weekday = weekday,
                validate = validate,
                locked = locked
            ),
            buildNutrientRow(
                nutrient = Nutrient.CARBOHYDRATE,
                value = carbohydrates,
                useShortName = false,
                config = config,
                weekday = weekday,
                validate = validate,
                locked = locked
            ),
            buildNutrientRow(
                nutrient = Nutrient.FAT,
                value = fat,
                useShortName = false,
                config = config,
                weekday = weekday,
                validate = validate,
                locked = locked
            ),
            buildNutrientRow(
                nutrient = Nutrient.CALORIES,
                value = calories,
                useShortName = false,
                config = config,
                weekday = weekday,
                validate = validate,
                locked = locked
            )
        )

        // Weekly uses a fixed header. Daily formats the weekday's display name into the header, so
        // a null weekday passes null to the format. The title is then uppercased using the default
        // locale.
        val title = when(config.type) {
            Frequency.Weekly -> context.getString(R.string.macro_editor_section_header_title_nutrition_targets)
            Frequency.Daily -> context.getString(R.string.macro_editor_section_header_title_weekday_targets, weekday?.displayName)
        }.toUpperCase()

        return TargetSection.EntrySection(items, title, config.type, weekday)
    }

    fun buildNutrientRow(
        nutrient: Nutrient,
        value: Double?,
        useShortName: Boolean,
        config: NutritionProtocolConfigModel,
        weekday: Weekday?,
        validate: Boolean,
        locked: Boolean
    ): NutritionListItem.TargetEntry {
        val disabled = !(locked || config.type == Frequency.Weekly || config.type != Frequency.Daily)
        // The value is rounded to the nearest whole number before formatting, so 152.6 shows as
        // 153. A null value leaves the field empty, which shows the required-value hint.
        val initialValue = value?.roundToInt()?.let { formatInt(it) }
        val hint = context.getString(R.string.macro_editor_placeholder_required)
        val enterButton = ComponentModels.TextFieldModel.ReturnKeyType.ReturnKeyNext
        val inputType = ComponentModels.TextFieldModel.InputType.NumberInputType
        val editable = !disabled
        // Only checked when validate is set. Null gives MissingNutrientError, and zero or negative gives
        // InvalidNutrientError.
        val error = if (validate) {
            when {
                value == null -> NutritionProtocolError.MissingNutrientError(nutrient)
                value <= 0.0 -> NutritionProtocolError.InvalidNutrientError(nutrient)
                else -> null
            }
        } else null
        // enabled is false only when validation finds an error; for example, validating a 0.0
        // value gives InvalidNutrientError and enabled false. The error object is not used beyond
        // this flag.
        val enabled = if (validate) error == null else true
        // The id joins nutrient name, weekday index, plan type value and formatted value. String
        // concatenation turns null into the text "null", so a weekly row with no value has "null"
        // in place of both the weekday and the value. Because the value is part of the id, the id
        // changes whenever the value changes.
        val identifier = nutrient.name + weekday?.dayIndex + config.type.value + value?.let { formatDouble(it) }
        // Only digits are accepted, so users can type whole numbers but no decimal point or sign,
        // which matches the rounded integer display.
        val digits = "0123456789"
        val keyListener: KeyListener? = DigitsKeyListener.getInstance(digits)
        val editText =  ComponentModels.TextFieldModel(
            text = initialValue,
            hint = hint,
            returnKeyType = enterButton,
            inputType = inputType,
            keyListener = keyListener,
            enabled = enabled,
            editable = editable,
            id = identifier
        )
        // useShortName picks the short or the full nutrient name; either way the unit follows in
        // parentheses, then a colon.
        val titleText = if (useShortName) nutrient.shortName + " (${nutrient.unit}):" else nutrient.fullName + " (${nutrient.unit}):"
        // The lock button is shown (STANDARD) exactly when the field is not editable, and hidden
        // otherwise.
        val buttonState = if (disabled) ComponentModels.ButtonModel.ButtonState.STANDARD else ComponentModels.ButtonModel.ButtonState.HIDDEN
        val button = ComponentModels.ButtonModel(icon = R.drawable.common_icon_lock_color, currentState = buttonState)
        val entryRow = EntryRow(editText, titleText, button)
        return NutritionListItem.TargetEntry(entryRow, config.type, weekday, nutrient)
    }

    /**
     * Tabs are Weekly, then Daily. The selected index is the first tab whose configType equals the
     * config's type, falling back to 0, the Weekly tab, when config is null or nothing matches.
     */
    fun buildTabs(config: NutritionProtocolConfigModel?): ComponentModels.SelectionModel<PlanHeader> {
        val items = listOf(
            PlanHeader.WeeklyHeader(context.getString(R.string.macro_editor_tab_bar_title_weekly)),
            PlanHeader.DailyHeader(context.getString(R.string.macro_editor_tab_bar_title_daily))
        )
        val index = ListUtils.indexOfFirstOrNull(items) { it.configType() == config?.type } ?: 0
        return ComponentModels.SelectionModel(items, index)
    }
}
