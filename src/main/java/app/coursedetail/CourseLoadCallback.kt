/*
 * Receives the outcome of loading a course: either the course together with the user's course
 * record, or the failure.
 */
package app.coursedetail

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel

interface CourseLoadCallback {
    fun onCourseLoaded(course: CourseModel, userCourse: UserCourseModel)
    fun onError(t: Throwable)
}
