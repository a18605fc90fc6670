/*
 * Rows of a course detail list; the only kind is a lesson row pairing its display model with the
 * lesson and the user's optional lesson record.
 */
package app.carousel.items

import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel

sealed class DetailItem {
    data class LessonItem(
            val state: LessonRowModel,
            val lesson: CourseLessonModel,
            val userLesson: UserCourseLessonModel?
    ) : DetailItem() {
        override fun toString(): String = "LESSON(state=$state, lesson=$lesson, userLesson=$userLesson)"
    }
}
