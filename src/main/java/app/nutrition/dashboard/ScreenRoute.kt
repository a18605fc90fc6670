package app.nutrition.dashboard

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel

sealed class ScreenRoute() {

    /**
     * Course routes are keyed by course id. Pager and grid routes use their class name, so every instance
     * shares one id.
     */
    val routeId: String
        get() = when (this) {
            is CourseRoute -> course.id
            is PagerRoute -> javaClass.name
            is GridRoute -> javaClass.name
        }

    data class PagerRoute(val state: Pager) : ScreenRoute()

    data class GridRoute(val state: GridState) : ScreenRoute()

    data class CourseRoute(
        val state: CourseRow,
        val course: CourseModel,
        val userCourse: UserCourseModel?) : ScreenRoute()
}
