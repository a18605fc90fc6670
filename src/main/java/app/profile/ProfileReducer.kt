/*
 * Turns DashboardState actions into the profile screen's LiveData. Loading sets the header and
 * raises the loading flag, Empty only lowers that flag, and Loaded builds every section in one
 * pass. On Loaded, the logged weights become chart entries and an average subtitle, courses become
 * completion rows, and orders become rows or an empty placeholder. Sections are written before
 * isLoading is cleared. The header is written only in the Loading branch.
 */
package app.profile

import androidx.lifecycle.MutableLiveData
import app.dashboard.AverageWeightProvider
import app.dashboard.ChartData
import app.dashboard.ChartEntry
import app.dashboard.ChartEntryMarker
import app.dashboard.ChartRow
import app.dashboard.ContentState
import app.dashboard.CourseRow
import app.dashboard.DashboardState
import app.dashboard.DateLabelFormatter
import app.dashboard.EmptyStateView
import app.dashboard.OrderRow
import app.dashboard.ScreenState
import app.dashboard.UserRow
import app.dashboard.WeightLabelFormatter
import app.dateselect.DateFormatter
import app.model.unit.WeightUnit
import app.search.formatDouble
import app.units.WeightConverter
import app.mvp.ComponentModels
import app.mvp.ComponentModels.ChartModel.ChartState
import app.nutrition.screen.ScreenLiveData
import app.reducer.ScreenReducers
import com.calnolix.calnolix.R
import dateformat.DateFormatOption
import progress.ProgressStatus

/** The profile screen's reducer: a header, then the user, weight, courses and orders sections. */
fun ScreenReducers.reduceProfile(state: ScreenLiveData, action: DashboardState) {
    when (action) {
        DashboardState.Loading -> {
            state.header.value = ComponentModels.TitledButtonPair(
                title = context.getString(R.string.profile_header_title),
                leadingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_icon_settings, icon = R.drawable.common_icon_settings)
            )
            state.isLoading.value = true
        }
        DashboardState.Empty -> state.isLoading.value = false
        is DashboardState.Loaded -> {
            val user = action.user
            // Missing name parts are dropped before joining, so a user with only a first name gets
            // that name with no trailing space, and a null user gets an empty name.
            val name = listOfNotNull(user?.firstName, user?.lastName).joinToString(" ")
            val userSection = ContentState.UserSection(
                listOf(ScreenState.UserState(UserRow(ComponentModels.ImageSource(action.title), name)))
            )
            // Weights are stored in pounds and shown in the user's weight unit.
            val unit = user?.fitnessProfile?.weightUnits ?: WeightUnit.Pounds
            // Entries lacking a date or a weight are dropped here, which is what lets the later
            // `!!` on loggedAt hold. The average subtitle is computed from this same filtered
            // list.
            val logged = action.weightEntries.filter { it.loggedAt != null && it.weight != null }
            // Entries are sorted by date ascending and placed at the x position of their epoch
            // milliseconds, so the chart runs oldest to newest from left to right.
            val entries = logged.sortedBy { it.loggedAt }.map {
                    // The converted value feeds both the y coordinate and the marker label, so
                    // each marker shows exactly the plotted number.
                    val weight = WeightConverter.convert(it.weight, WeightUnit.Pounds, unit)!!.toFloat()
                    ChartEntry(
                        it.loggedAt!!.time.toFloat(), weight,
                        ChartEntryMarker(WeightLabelFormatter(weight),
                            DateFormatter.format(it.loggedAt, DateFormatOption.ShortDateFormat.SHORT) ?: ""),
                        it
                    )
                }
            // An empty entry list puts the chart into its empty state instead of the standard one.
            val chart = ChartData(
                entries, DateLabelFormatter, WeightLabelFormatter, 1f, 2f,
                if (entries.isEmpty()) ChartState.EMPTY else ChartState.STANDARD
            )
            val logButton = ComponentModels.ButtonModel(context.getString(R.string.profile_button_log_weight))
            // With no entries, the weight section shows an empty-state view instead of the chart
            // row. The same log button is offered in both cases.
            val weightItem = if (entries.isEmpty()) {
                ScreenState.EmptyChartState(chart, EmptyStateView(
                    context.getString(R.string.profile_empty_title_weight),
                    context.getString(R.string.profile_empty_subtitle_weight), logButton
                ))
            } else ScreenState.ChartState(ChartRow(chart, logButton))
            // The third argument is the subtitle. It exists only when at least one weight was
            // logged, and reads as the average in the display unit followed by that unit's text.
            val weightSection = ContentState.WeightSection(
                listOf(weightItem), context.getString(R.string.profile_section_title_weight),
                logged.takeIf { it.isNotEmpty() }?.let { "${AverageWeightProvider(it, unit)()!!.formatDouble()} ${unit.value}" }
            )
            val courses = action.courses.map { (course, userCourse) ->
                val lessons = course.allLessons.size
                // Progress is completed lessons over the course's lesson count, so 3 of 4 gives
                // 0.75. A course with no lessons gets 0 and the flag set, which avoids dividing by
                // zero.
                val done = userCourse.allLessons.count { it.status == ProgressStatus.Completed }
                val row = CourseRow(
                    course.title,
                    context.getString(R.string.profile_course_subtitle_lessons, done, lessons),
                    if (lessons == 0) 0f else done.toFloat() / lessons,
                    lessons == 0,
                    ComponentModels.ImageSource(course.coverImage.url)
                )
                ScreenState.CourseState(row, course, userCourse)
            }
            val orders = action.orders.map {
                val row = OrderRow(
                    it.vendor?.name,
                    it.status?.value,
                    DateFormatter.format(it.createdAt, DateFormatOption.ShortDateFormat.SHORT),
                    ComponentModels.ImageSource(it.vendor?.iconImage?.url)
                )
                ScreenState.OrderState(row, it)
            }.ifEmpty {
                listOf(ScreenState.EmptyOrdersState(EmptyStateView(
                    context.getString(R.string.profile_empty_title_orders),
                    context.getString(R.string.profile_empty_subtitle_orders),
                    ComponentModels.ButtonModel(context.getString(R.string.profile_button_view_store))
                )))
            }
            // Section order is fixed. The courses section is left out when the user has no
            // courses, while the user, weight and orders sections are always present.
            val sections = listOfNotNull(
                userSection,
                weightSection,
                courses.takeIf { it.isNotEmpty() }?.let {
                    ContentState.CoursesSection(it, context.getString(R.string.profile_section_title_courses))
                },
                ContentState.OrdersSection(orders, context.getString(R.string.profile_section_title_orders))
            )
            // The sections LiveData is cast so that this list can be assigned to it.
            @Suppress("UNCHECKED_CAST")
            (state.sections as MutableLiveData<Any?>).value = sections
            state.isLoading.value = false
        }
    }
}
