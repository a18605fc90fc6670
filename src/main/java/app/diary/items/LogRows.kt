/*
 * Turns one day's models into the ordered list of log sections. buildLogRows appends each section
 * in turn, so the order of its steps is the on-screen order. The private helpers build single rows
 * from context strings, and the calories property feeds each meal section's total.
 */
package app.diary.items

import app.diary.entry.LogEntryType
import app.log.nav.PlanType
import app.mvp.ComponentModels.ButtonModel
import app.mvp.ComponentModels.ImageSource
import app.nutrition.Nutrient
import app.search.formatInt
import progress.ProgressStatus
import app.ui.ActionAdapter
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.exerciseEntry.ExerciseEntryModel
import com.calnolix.calnolix.models.foodEntry.FoodEntryModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.meal.BaseMeal
import com.calnolix.calnolix.models.meal.MealModel
import com.calnolix.calnolix.models.mealEntry.MealEntryModel
import com.calnolix.calnolix.models.nutritionTarget.NutritionTargetModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import kotlin.math.roundToInt

// The sections of one day of the log, top to bottom: the empty state (no plan yet), prompts, the
// course in progress, the extras for non-members, each meal section with its planned meals, meal
// entries and food entries, then exercise.

private fun ActionAdapter.cals(value: Double?): String =
    context.getString(R.string.log_section_subtitle_cals, formatInt((value ?: 0.0).roundToInt()))

/**
 * A null target has two effects: it adds the empty state and it drops the meal plan extra.
 */
fun ActionAdapter.buildLogRows(
    logSections: List<LogSectionModel>,
    meals: List<MealModel>,
    mealEntries: List<MealEntryModel>,
    foodEntries: List<FoodEntryModel>,
    exerciseEntries: List<ExerciseEntryModel>,
    prompts: List<PromptModel>,
    courseProgress: Pair<CourseModel, UserCourseModel?>?,
    target: NutritionTargetModel?,
    isPremium: Boolean
): List<LogSectionItem> {
    val sections = mutableListOf<LogSectionItem>()
    if (target == null) {
        val button = ButtonModel(context.getString(R.string.log_empty_state_button))
        val row = EmptyStateRow(context.getString(R.string.log_empty_state_title), context.getString(R.string.log_empty_state_subtitle), button)
        sections += LogSectionItem.EMPTY_STATE(listOf(LogListItem.EMPTY_STATE(row)))
    }
    // Premium users see only prompts whose isPremiumDisplayable is true, so null counts as hidden.
    // Non-premium users see every prompt.
    val shownPrompts = prompts.filter { !isPremium || it.isPremiumDisplayable == true }
    if (shownPrompts.isNotEmpty()) {
        sections += LogSectionItem.PROMPT(shownPrompts.map { prompt ->
            val row = PromptRow(prompt.title, prompt.subtitle, prompt.showsBadge == true, prompt.isUserDismissable == true,
                prompt.iconImageUrl?.let { ImageSource(url = it) }, prompt.backgroundImageUrl?.let { ImageSource(url = it) })
            LogListItem.PROMPT(row, prompt)
        })
    }
    // Progress is a percentage of completed lessons. For example, 3 of 12 done gives 25f. Without
    // a user course there are no lessons, so progress is 0f and the flag passed to CourseRow is
    // true.
    courseProgress?.let { (course, userCourse) ->
        val lessons = userCourse?.allLessons.orEmpty()
        val done = lessons.count { it.status is ProgressStatus.Completed }
        val progress = if (lessons.isEmpty()) 0f else done * 100f / lessons.size
        val subtitle = context.getString(R.string.log_row_subtitle_course_progress, done, lessons.size)
        val row = CourseRow(course.title, subtitle, progress, userCourse == null, ImageSource(course.coverImage))
        sections += LogSectionItem.COURSE(listOf(LogListItem.COURSE(row, course, userCourse)))
    }
    if (!isPremium) {
        // The upgrade row always comes first for non-premium users; the meal plan row is added
        // only when there is a target.
        val extras = mutableListOf<LogListItem>(extraRow(PlanType.Upgrade, R.string.log_row_title_upgrade, R.string.log_row_subtitle_upgrade))
        if (target != null) extras += extraRow(PlanType.MealPlan, R.string.log_row_title_meal_plan, R.string.log_row_subtitle_meal_plan)
        sections += LogSectionItem.EXTRAS(extras, context.getString(R.string.log_section_title_extras))
    }
    // Only active sections of the Meal type are shown. A null sectionNumber sorts last, and
    // because sortedBy is stable, ties keep their input order.
    logSections.filter { it.sectionType == LogEntryType.Meal && it.isActive }
        .sortedBy { it.sectionNumber ?: Int.MAX_VALUE }
        .forEach { section ->
            val rows = mutableListOf<LogListItem>()
            // Rows are matched to a section by mealType: planned meals first, then meal entries,
            // then food entries.
            meals.filter { it.mealType == section.mealType }.forEach { rows += mealRow(it) }
            mealEntries.filter { it.mealType == section.mealType }.forEach { rows += mealEntryRow(it) }
            foodEntries.filter { it.mealType == section.mealType }.forEach { entry ->
                val subtitle = listOfNotNull(entry.foodEntryDescription?.takeIf { it.isNotBlank() }, cals(entry.calories)).joinToString(" · ")
                rows += LogListItem.FOOD_ENTRY(FoodEntryRow(entry.foodEntryName, subtitle), entry)
            }
            // Only food and meal entries count toward the total, because planned meals give null
            // here. For example, a 120.4 food entry plus a 300 meal entry gives 420.4, which cals
            // shows as 420.
            val total = rows.sumOf { (it.calories ?: 0.0) }
            // Rows are ordered by LogListItem's own ordering. A section with no rows gets a single
            // placeholder row.
            sections += LogSectionItem.MEAL(rows.sorted().ifEmpty { listOf(emptySection()) }, section, section.sectionTitle, cals(total))
        }
    // A null duration shows as 0. The exercise section is added even when there are no entries.
    val exerciseRows = exerciseEntries.map { entry ->
        val subtitle = context.getString(R.string.log_row_subtitle_exercise, entry.duration ?: 0, cals(entry.caloriesBurned))
        LogListItem.EXERCISE_ENTRY(ExerciseEntryRow(entry.exerciseType, subtitle), entry)
    }
    sections += LogSectionItem.EXERCISE(exerciseRows.sorted().ifEmpty { listOf(emptySection()) },
        context.getString(R.string.log_section_title_exercise), cals(exerciseEntries.sumOf { it.caloriesBurned ?: 0.0 }))
    return sections
}

/**
 * This is the calorie value a row adds to its section's total; any other row kind contributes
 * null.
 */
private val LogListItem.calories: Double?
    get() = when (this) {
        is LogListItem.FOOD_ENTRY -> model.calories
        is LogListItem.MEAL_ENTRY -> model.calorieTotal
        else -> null
    }

private fun ActionAdapter.emptySection() =
    LogListItem.EMPTY_SECTION_STATE(EmptyStateSectionRow(context.getString(R.string.log_empty_section_title)))

private fun ActionAdapter.mealSubtitle(meal: BaseMeal) =
    listOfNotNull(meal.description?.takeIf { it.isNotBlank() }, cals(meal.calorieTotal)).joinToString(" · ")

private fun ActionAdapter.mealRow(meal: MealModel): LogListItem.MEAL {
    val swap = ButtonModel(context.getString(R.string.log_row_meal_button_swap), R.drawable.common_arrow_down)
    val log = ButtonModel(context.getString(R.string.log_row_meal_button_log), R.drawable.log_icon_add)
    return LogListItem.MEAL(MealRow(meal.mealName, mealSubtitle(meal), ImageSource(meal.image), swap, log), meal)
}

private fun ActionAdapter.mealEntryRow(entry: MealEntryModel) =
    LogListItem.MEAL_ENTRY(MealEntryRow(entry.mealName, mealSubtitle(entry), ImageSource(entry.image)), entry)

/**
 * Extras reuse the prompt row with a crown icon, and they show no badge and no dismiss control.
 */
private fun ActionAdapter.extraRow(type: PlanType, title: Int, subtitle: Int): LogListItem.EXTRA {
    val row = PromptRow(context.getString(title), context.getString(subtitle), false, false, ImageSource(scale = R.drawable.common_icon_crown_color), null)
    return LogListItem.EXTRA(row, type)
}
