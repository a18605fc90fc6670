/*
 * Builds a pair from the held course and a stored user course, returning null when no course is
 * held; the user course side stays null when its holder is empty.
 */
package app.course

import app.api.ValueHolder
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel

class OptionalCoursePairMapper(
    val courseOptional: ValueHolder<CourseModel?>
) : (ValueHolder<UserCourseModel>) -> Pair<CourseModel, UserCourseModel?>? {

    override fun invoke(it: ValueHolder<UserCourseModel>): Pair<CourseModel, UserCourseModel?>? {
        return courseOptional
            .value
            ?.let { course ->
                Pair(
                    first = course,
                    second = it.value
                )
            }
    }
}
