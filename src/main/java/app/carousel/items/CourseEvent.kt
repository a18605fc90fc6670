/*
 * Events for a course screen: asking to load a course by id, the loaded course with an optional
 * user course, and dismissal.
 */
package app.carousel.items

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel

sealed class CourseEvent {
    class LoadCourse(val courseId: String) : CourseEvent()
    class CourseLoaded(val course: CourseModel, val userCourse: UserCourseModel?) : CourseEvent()
    object Dismissed : CourseEvent()
}
