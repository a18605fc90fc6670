package app.diary.items

import app.dates.addOffset
import app.dates.days
import app.dates.startOfDay
import app.dateselect.DateFormatter
import app.diary.entry.LogEntryType
import app.mvp.ComponentModels.ActionItem
import app.mvp.ComponentModels.ActionSheet.SheetVisibility
import app.mvp.ComponentModels.ActionSheetRow
import app.mvp.ComponentModels.ButtonModel
import app.nutrition.Nutrient
import app.search.formatInt
import app.ui2.SectionFactory
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.logSection.icon
import com.calnolix.calnolix.models.nutritionProtocolConfig.NutritionProtocolConfigModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.user.UserModel
import java.util.Date
import kotlin.math.roundToInt

// The action sheets of the day log: the add menu, a section's options, the log-food section list
// and the copy pickers. A sheet built with open = true shows at once.

private fun <S : SheetItem> S.shown(open: Boolean): S = apply {
    config = if (open) SheetVisibility.OPEN else SheetVisibility.CLOSED
}

private fun SectionFactory.row(title: Int, icon: Int, subtitle: String? = null) =
    ActionSheetRow(title = context.getString(title), subtitle = subtitle, icon = icon)

private fun SectionFactory.calories(nutrients: Map<Nutrient, Double>): String =
    context.getString(R.string.log_section_subtitle_cals, formatInt((nutrients[Nutrient.CALORIES] ?: 0.0).roundToInt()))

/** The add menu at the bottom of the log; the weekly update row shows while the plan has one. */
fun SectionFactory.buildLogMainSection(
    user: UserModel?,
    config: NutritionProtocolConfigModel,
    open: Boolean,
    target: NutritionTargetModel?
): SheetItem.MAIN {
    val rows = mutableListOf<MealLogAction>(
        MealLogAction.LOG_FOOD(row(R.string.log_sheet_row_log_food, R.drawable.common_icon_log_color)),
        MealLogAction.LOG_WEIGHT(row(R.string.log_sheet_row_log_weight, R.drawable.common_icon_weight_color))
    )
    if (config.isEnabled) {
        rows += MealLogAction.UPDATE_PROTOCOL(row(R.string.log_sheet_row_weekly_update, R.drawable.common_icon_pencil_color))
    }
    if (target != null) {
        rows += MealLogAction.CREATE_MEAL_PLAN(row(R.string.log_sheet_row_generate_meal_plan, R.drawable.common_icon_chef_hat))
    }
    rows += MealLogAction.COPY_DAY(row(R.string.log_sheet_row_copy_day, R.drawable.common_icon_clock))
    val header = ActionItem(title = user?.firstName?.let { context.getString(R.string.log_sheet_title_add_named, it) }
        ?: context.getString(R.string.log_sheet_title_add))
    return SheetItem.MAIN(header, rows, isPeeking = true).shown(open)
}

/** A meal section's options: log into it, make a meal of its foods, generate a meal, copy it. */
fun SectionFactory.buildLogFoodEntriesSection(
    foods: List<FoodEntryModel>,
    nutrients: Map<Nutrient, Double>,
    section: LogSectionItem.MEAL,
    open: Boolean
): SheetItem.SECTION {
    val model = section.model
    val rows = mutableListOf<MealLogAction>(
        MealLogAction.MEAL_SECTION(model, row(R.string.log_sheet_row_log_food, R.drawable.common_icon_log_color))
    )
    if (foods.isNotEmpty()) {
        rows += MealLogAction.CREATE_MEAL(foods, row(R.string.log_sheet_row_create_meal, R.drawable.common_icon_chef_hat))
    }
    rows += MealLogAction.GENERATE_MEAL(model, row(R.string.log_sheet_row_generate_meal, R.drawable.common_icon_crown_color))
    rows += MealLogAction.COPY_FROM(model, row(R.string.log_sheet_row_copy_from, R.drawable.common_icon_clock))
    rows += MealLogAction.COPY_TO(model, row(R.string.log_sheet_row_copy_to, R.drawable.common_icon_clock))
    val header = ActionItem(title = section.title ?: model.sectionTitle, subtitle = calories(nutrients))
    return SheetItem.SECTION(section, header, rows).shown(open)
}

/** The meal sections to log food into, each with the calories logged in it so far. */
fun SectionFactory.buildLogSectionsCard(
    date: Date?,
    logSections: List<LogSectionModel>,
    nutrients: Map<Nutrient, Double>,
    target: NutritionTargetModel?,
    open: Boolean
): SheetItem.LOG {
    val rows = logSections.sortedBy { it.sectionNumber ?: Int.MAX_VALUE }.map {
        MealLogAction.MEAL_SECTION(it, ActionSheetRow(title = it.sectionTitle, icon = it.icon))
    }
    val eaten = (nutrients[Nutrient.CALORIES] ?: 0.0).roundToInt()
    val subtitle = target?.nutrients?.get(Nutrient.CALORIES)?.let {
        context.getString(R.string.log_sheet_subtitle_cals_of_target, formatInt(eaten), formatInt(it.roundToInt()))
    } ?: DateFormatter.format(date, relative = true)
    val header = ActionItem(title = context.getString(R.string.log_sheet_title_log_food), subtitle = subtitle)
    return SheetItem.LOG(header, rows).shown(open)
}

/** Picks the day whose entries are copied into the selected day. */
fun SectionFactory.copyFromDaySection(date: Date, open: Boolean): SheetItem.COPY_DAY {
    val picker = datePicker(date)
    val header = copyHeader(R.string.log_sheet_title_copy_day)
    return SheetItem.COPY_DAY(header, listOf(MealLogAction.COPY_DAY_PICKER(CopyDayActionSheetRow(picker)))).shown(open)
}

/** Picks the day and meal section copied into target on the selected day. */
fun SectionFactory.copyFromLogSectionPicker(
    date: Date,
    logSections: List<LogSectionModel>,
    source: LogSectionModel,
    target: LogSectionModel,
    open: Boolean
): SheetItem.COPY_FROM {
    val row = CopyActionSheetRow(datePicker(date), mealPicker(logSections, source))
    val header = copyHeader(R.string.log_sheet_title_copy_from, target.sectionTitle)
    return SheetItem.COPY_FROM(header, listOf(MealLogAction.COPY_FROM_PICKER(row, target)), target).shown(open)
}

/** Picks the day and meal section that source on the selected day is copied into. */
fun SectionFactory.copyToLogSectionPicker(
    date: Date,
    logSections: List<LogSectionModel>,
    source: LogSectionModel,
    target: LogSectionModel,
    open: Boolean
): SheetItem.COPY_TO {
    val row = CopyActionSheetRow(datePicker(date), mealPicker(logSections, target))
    val header = copyHeader(R.string.log_sheet_title_copy_to, source.sectionTitle)
    return SheetItem.COPY_TO(header, listOf(MealLogAction.COPY_TO_PICKER(row, source)), source).shown(open)
}

private fun SectionFactory.copyHeader(title: Int, subtitle: String? = null) =
    ActionItem(title = context.getString(title), subtitle = subtitle, button = ButtonModel(context.getString(R.string.log_sheet_button_copy)))

/** Four weeks before and after date, one day a step, with date selected. */
private fun datePicker(date: Date): DatePicker {
    val day = date.startOfDay()
    val items = (-28..28).map { offset ->
        val value = day.addOffset(offset.days)
        DatePickerItem(value, DateFormatter.format(value, relative = true))
    }
    return DatePicker(items, items[28])
}

private fun mealPicker(logSections: List<LogSectionModel>, selected: LogSectionModel): MealPicker {
    val items = logSections.filter { it.sectionType == LogEntryType.Meal }
        .sortedBy { it.sectionNumber ?: Int.MAX_VALUE }
        .map { MealPickerItem(it, it.sectionTitle) }
    return MealPicker(items, items.firstOrNull { it.value.logSectionId == selected.logSectionId })
}
