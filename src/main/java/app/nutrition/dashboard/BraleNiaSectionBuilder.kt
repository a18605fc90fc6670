/*
 * Turns a nutrition protocol, user, store, course and meal-log sections into the list of page
 * sections for a nutrition dashboard screen. buildSections first builds a two-page pager: a macro
 * breakdown and weekly stats. The incoming report state picks which of the two pages has focus. It
 * then builds option cards for shopping, logging, weighing in and editing targets. When a course
 * pair is given and the config is not COURSE_TASK, it also builds a course row section. The result
 * holds the pager plus either that course section or the option-card grid, never both.
 */
package app.nutrition.dashboard

import android.content.Context
import app.browse.BrowseMode
import app.enrollment.EnrollmentStatus
import app.logsummary.ScaleUtil
import app.logsummary.ValueFormatter
import app.meal.kind.MealType
import app.model.unit.WeightUnit
import app.mvp.ComponentModels
import app.nutrition.Nutrient
import progress.ProgressStatus
import app.search.formatDouble
import app.search.formatInt
import app.ui.theme.ThemeColor
import app.util.getHourOfDay
import app.util.truncateTime
import app.util.ListUtils
import app.util.NullableMath
import app.util.roundToMultiple
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.nutritionProtocol.NutritionProtocolModel
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.modules.braleNia.state.BraleNiaStateModel
import java.util.Date
import kotlin.math.roundToInt

/**
 * Holds only a Context, used for every string lookup; buildSections keeps nothing between calls,
 * so one builder can serve repeated builds.
 */
class BraleNiaSectionBuilder(
    internal val context: Context,
) {
    /**
     * Each call reads the current clock to pick the log card's meal type, so two calls with the
     * same inputs can differ in that card. Missing inputs fall back to "---", zero values or
     * default strings.
     */
    fun buildSections(
        config: BraleNiaStateModel.Config,
        nutritionProtocol: NutritionProtocolModel?,
        user: UserModel?,
        reportState: ReportState?,
        coursePair: Pair<CourseModel, UserCourseModel?>?,
        store: StoreModel?,
        logSections: List<LogSectionModel>
    ): List<PageSection> {
        // Page section OVERVIEW CARDS
        // Pager model
        val defaultRouteState = reportState?.stateName

        // MACROS
        val calories = nutritionProtocol?.nutrients?.get(Nutrient.CALORIES)?.roundToInt()
        // A missing protocol or calorie goal shows "---"; otherwise the goal is rounded to the
        // nearest whole number before formatting.
        val caloriesValue = calories?.let { formatInt(it) } ?: "---"
        val caloriesLabel = Nutrient.CALORIES.fullName.toUpperCase()

        // Missing macros count as 0 grams, so the pie still gets all three entries.
        val protein = nutritionProtocol?.nutrients?.get(Nutrient.PROTEIN)?.toFloat() ?: 0f
        val carbs = nutritionProtocol?.nutrients?.get(Nutrient.CARBOHYDRATE)?.toFloat() ?: 0f
        val fat = nutritionProtocol?.nutrients?.get(Nutrient.FAT)?.toFloat() ?: 0f

        // A missing calorie goal gives 1 instead of 0 as the third argument to each scaleValue
        // call below.
        val goalCalories = nutritionProtocol?.nutrients?.get(Nutrient.CALORIES)?.toFloat() ?: 1f

        // 4, 4 and 9 are the usual calories per gram of protein, carbohydrate and fat; each result
        // becomes the third value of its pie entry.
        val caloriesAsProtein = ScaleUtil.scaleValue(protein, 4f, goalCalories, 100f)
        val caloriesAsCarbs = ScaleUtil.scaleValue(carbs, 4f, goalCalories, 100f)
        val caloriesAsFat = ScaleUtil.scaleValue(fat, 9f, goalCalories, 100f)

        val proteinValue = ValueFormatter.formatWithUnit(protein, StringBuilder(), Nutrient.PROTEIN)
        val carbsValue = ValueFormatter.formatWithUnit(carbs, StringBuilder(), Nutrient.CARBOHYDRATE)
        val fatValue = ValueFormatter.formatWithUnit(fat, StringBuilder(), Nutrient.FAT)

        val proteinLabel = Nutrient.PROTEIN.fullName.toUpperCase()
        val carbsLabel = Nutrient.CARBOHYDRATE.fullName.toUpperCase()
        val fatLabel = Nutrient.FAT.fullName.toUpperCase()

        // Entries run protein, carbohydrate, fat in that order, shaded with the primary_70pc,
        // primary_40pc and primary_25pc colors.
        val pieChart = PieChart(
            listOf(PieChartEntry(
                protein,
                proteinValue,
                caloriesAsProtein,
                proteinLabel,
                ThemeColor.ResourceColor(R.color.primary_70pc),
                Nutrient.PROTEIN
            ),
            PieChartEntry(
                carbs,
                carbsValue,
                caloriesAsCarbs,
                carbsLabel,
                ThemeColor.ResourceColor(R.color.primary_40pc),
                Nutrient.CARBOHYDRATE
            ),
            PieChartEntry(
                fat,
                fatValue,
                caloriesAsFat,
                fatLabel,
                ThemeColor.ResourceColor(R.color.primary_25pc),
                Nutrient.FAT
            )),
            ComponentModels.EntryList.EntryListState.STANDARD
        )

        val macroState = ReportState.MacrosState(MacrosPage(caloriesValue, caloriesLabel, pieChart))

        // STATS
        val averageCalories = nutritionProtocol?.avgCalories?.takeUnless { it <= 0 }?.roundToInt()?.let { formatInt(it) } ?: "---"
        // Without a fitness profile the unit defaults to pounds, which also supplies the
        // upper-cased unit name in the average-weight subtitle.
        val averageWeightUnit = user?.fitnessProfile?.weightUnits ?: WeightUnit.Pounds
        // Weights are stored in pounds; convert to the user's unit.
        val averageWeight = when ((WeightUnit.Pounds to averageWeightUnit) as Pair<*, *>) {
            // The source side of the pair is always Pounds. A Kilograms user therefore gets the
            // stored value divided by 2.20462: 180 gives about 81.65. A Pounds user reaches the
            // else branch and keeps the stored value. Any result of zero or below shows "---".
            WeightUnit.Pounds to WeightUnit.Kilograms -> NullableMath.divide(nutritionProtocol?.avgWeight, 2.20462)
            WeightUnit.Kilograms to WeightUnit.Pounds -> NullableMath.multiply(nutritionProtocol?.avgWeight, 2.20462)
            else -> nutritionProtocol?.avgWeight
        }?.takeUnless { it <= 0 }?.let { formatDouble(it.roundToMultiple(0.1)) } ?: "---"
        // Unlike the other two stats, a zero or negative rate is still shown; only a missing rate
        // gives "---".
        val averagePercentChange = nutritionProtocol?.weightChangeRate?.let { formatDouble(it.roundToMultiple(0.001)) } ?: "---"

        // Card order is average calories, average weight, then rate of change.
        val statPage = StatPage(listOf(
            StatCard(averageCalories, context.getString(R.string.weekly_update_card_subtitle_avg_cals)),
            StatCard(averageWeight, context.getString(R.string.weekly_update_card_subtitle_avg_weight, averageWeightUnit.value.toUpperCase())),
            StatCard(averagePercentChange, context.getString(R.string.weekly_update_card_subtitle_percent_change))))

        val statsState = ReportState.StatsState(statPage)

        // The focused page is the index of the state whose stateName equals the incoming report
        // state's; when findIndex returns null the pager opens on the macros page at index 0. The
        // subtitle includes the recommendation feedback when there is some, else the week-one
        // text. Both use the first name or the fallback string.
        val pagerModel = PageSection.PagerSection(listOf(ScreenRoute.PagerRoute(
                    Pager(
                        listOf(
                            macroState,
                            statsState
                        ),
                        focusedIndex = ListUtils.findIndex(listOf(macroState, statsState)) { reportState ->
                            reportState.stateName == defaultRouteState
                        } ?: 0
                    )
                )),
            context.getString(when (config) {
                // This when is used as an expression without an else, so every config value needs
                // a branch; only UPDATING gets the welcome title.
                BraleNiaStateModel.Config.CREATING,
                BraleNiaStateModel.Config.COURSE_TASK,
                BraleNiaStateModel.Config.VIEWING ->  R.string.weekly_update_section_header_title_nutrition_plan
                BraleNiaStateModel.Config.UPDATING -> R.string.weekly_update_section_header_title_welcome
            }),
            nutritionProtocol?.recommendationFeedback?.let {  feedBack ->
                context.getString(R.string.weekly_update_section_header_subtitle_welcome,
                    user?.firstName ?: context.getString(R.string.weekly_update_fallback_there),
                    feedBack)
            } ?: context.getString(R.string.weekly_update_section_header_subtitle_welcome_week_1,
                user?.firstName ?: context.getString(R.string.weekly_update_fallback_there)))

        // Every option card is a row unless the store is in Standard mode. A null store counts
        // as not Standard.
        val shopOptionModel = OptionCard(context.getString(R.string.weekly_update_card_title_shop_meals),
                                         isRow = store?.state != BrowseMode.Standard,
                                         icon = com.calnolix.calnolix.R.drawable.common_icon_grocery_color)

        // The log card's meal type follows the hour: 0–6 Snack, 7–11 Breakfast, 12–14 Lunch, 15–17
        // Snack, 18–21 Dinner, and anything later Snack. At 13, for example, it is Lunch.
        val currentHour = Date().getHourOfDay()
        val logMealType = when {
            currentHour in 0..6 -> MealType.Snack
            currentHour in 7..11 -> MealType.Breakfast
            currentHour in 12..14 -> MealType.Lunch
            currentHour in 15..17 -> MealType.Snack
            currentHour in 18..21 -> MealType.Dinner
            else -> MealType.Snack
        }
        // The first log section with that meal type goes to the log nav; it is null when no
        // section matches.
        val todaysLog = logSections.firstOrNull { section -> section.mealType == logMealType }

        val logOptionModel = OptionCard(context.getString(R.string.weekly_update_card_title_log, logMealType.displayName().capitalize()),
                                        isRow = store?.state != BrowseMode.Standard,
                                        icon = com.calnolix.calnolix.R.drawable.common_icon_log_color)

        val weightOptionModel = OptionCard(context.getString(R.string.weekly_update_card_title_update_weight),
                                           isRow = store?.state != BrowseMode.Standard,
                                           icon = com.calnolix.calnolix.R.drawable.common_icon_weight_color)

        val editOptionModel = OptionCard(context.getString(R.string.weekly_update_card_title_edit_these_targets),
                                         isRow = store?.state != BrowseMode.Standard,
                                         icon = com.calnolix.calnolix.R.drawable.common_icon_pencil_color)

        // The shop card is kept only in Standard mode: takeIf yields null otherwise and
        // filterNotNull drops it. A non-Standard or missing store therefore gets three row cards,
        // and Standard gets four non-row cards.
        val mainGridState = GridState.MainGridState(listOf(ScreenNav.ShopNav(shopOptionModel)
                                                               .takeIf { store?.state == BrowseMode.Standard },
                                                           ScreenNav.LogNav(logOptionModel, todaysLog),
                                                           ScreenNav.WeighInNav(weightOptionModel),
                                                           ScreenNav.EditNav(editOptionModel)).filterNotNull(),
                                                    isRow = store?.state != BrowseMode.Standard)

        val gridSection = PageSection.GridSection(listOf(ScreenRoute.GridRoute(mainGridState)),
                                                  context.getString(R.string.weekly_update_section_header_title_task),
                                                  context.getString(when {
                                                      coursePair != null &&
                                                              config != BraleNiaStateModel.Config.COURSE_TASK -> R.string.weekly_update_section_header_subtitle_task_course
                                                      else -> R.string.weekly_update_section_header_subtitle_task
                                                  })
        )

        // A course section is built only outside COURSE_TASK with a course pair present, and then
        // it replaces the grid in the returned list.
        val courseSection = if(config != BraleNiaStateModel.Config.COURSE_TASK &&
                               coursePair != null) {
            val courseModel = coursePair.first
            val userCourse = coursePair.second
            val courseRow = CourseRow(titleText = courseModel.title,
                                      subtitleText = when {
                                          // With both lengths the range string is used; with only
                                          // one, the single-length string; with neither, that
                                          // string gets an empty argument. toInt truncates, so a
                                          // 12.9 minimum prints as 12.
                                          courseModel.minCourseLengthMin != null &&
                                                  courseModel.maxCourseLengthMin != null ->
                                              context.getString(R.string.weekly_update_row_subtitle_course_length_range,
                                                                courseModel.minCourseLengthMin!!.toInt().toString(),
                                                                courseModel.maxCourseLengthMin!!.toInt().toString())
                                          courseModel.minCourseLengthMin != null ->
                                              context.getString(R.string.weekly_update_row_subtitle_course_length,
                                                                courseModel.minCourseLengthMin!!.toInt().toString())
                                          courseModel.maxCourseLengthMin != null ->
                                              context.getString(R.string.weekly_update_row_subtitle_course_length,
                                                                courseModel.maxCourseLengthMin!!.toInt().toString())
                                          else ->
                                              context.getString(R.string.weekly_update_row_subtitle_course_length,
                                                                "")
                                      },
                                      progressValue = when {
                                          // Progress exists only for an enrolled user course. It
                                          // is the count of completed lessons across all modules
                                          // divided by the course's total lesson count, raised to
                                          // at least 0.1, then times 100. With 3 of 12 done this
                                          // gives 25; with 0 done it still shows 10. An empty
                                          // lesson list gives 0.
                                          userCourse != null && userCourse.status == EnrollmentStatus.Enrolled -> {
                                              courseModel.allLessons.let { allLessons ->
                                                  when {
                                                      (allLessons.isNotEmpty()) -> {
                                                          val userCourseProgress = userCourse.modules.map {
                                                              it.lessons.filter { lesson -> lesson.status == ProgressStatus.Completed } }
                                                              .flatten()
                                                              .size
                                                              .let {
                                                                  it.toFloat() / allLessons.size.toFloat()
                                                              }

                                                          // Bump to the minimum progress value.
                                                          if(userCourseProgress <= 0.1f) { 0.1f }
                                                          else { userCourseProgress }
                                                      }
                                                      else -> 0f
                                                  }
                                              }
                                          }
                                          else -> 0f
                                      } * 100f,
                                      progressIsHidden = userCourse?.status != EnrollmentStatus.Enrolled,
                                      coverImage = ComponentModels.ImageSource(courseModel.coverImage))

            // The course section reuses the task header title and always takes the course
            // subtitle.
            PageSection.CourseSection(listOf(ScreenRoute.CourseRoute(courseRow, courseModel, userCourse)),
                                      context.getString(R.string.weekly_update_section_header_title_task),
                                      context.getString(R.string.weekly_update_section_header_subtitle_task_course))
        } else { null }

        // The pager always comes first; the second section is the course section when one was
        // built, otherwise the grid.
        return courseSection?.let { listOf(pagerModel, it) } ?: listOf(
                pagerModel,
                gridSection)
    }

}
