/*
 * Predicate matching lessons by id; a null lesson matches only lessons whose id is null.
 */
package app.carousel.items

import com.calnolix.calnolix.models.courseLesson.CourseLessonModel

class LessonIdMatcher(
        val lesson: CourseLessonModel?
) : (CourseLessonModel) -> Boolean {
    override fun invoke(other: CourseLessonModel) = other.id == lesson?.id
}
