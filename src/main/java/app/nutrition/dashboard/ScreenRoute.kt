package app.nutrition.dashboard

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel

sealed class ScreenRoute() {

    /**
     * COURSE routes are keyed by course id. PAGER and GRID use their class name, so every instance
     * shares one id.
     */
    val routeId: String
        get() = when (this) {
            is COURSE -> course.id
            is PAGER -> javaClass.name
            is GRID -> javaClass.name
        }

    data class PAGER(val state: Pager) : ScreenRoute()

    data class GRID(val state: GridState) : ScreenRoute()

    data class COURSE(
        val state: CourseRow,
        val course: CourseModel,
        val userCourse: UserCourseModel?) : ScreenRoute()
}
