/*
 * Checks that merging a user's saved course progress with course content that has since gained a
 * lesson adds the new lesson and reopens the course, while leaving the original progress as it
 * was.
 */
package app.course

import app.enrollment.EnrollmentStatus
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.courseMinovex.CourseMinovexModel
import com.calnolix.calnolix.models.courseModule.CourseModuleModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CourseProgressMergeTest {

    @Test fun lessonAddedToContentJoinsProgressAndReopensCompletedCourse() {
        val repository = ContentfulCourseRepository()
        val first = CourseLessonModel(id = "lesson-a", microlessons = listOf(CourseMinovexModel(id = "step-1")))
        val module = CourseModuleModel(id = "module", lessons = listOf(first))
        // Progress is built from the module as it was, with one lesson, and marked Completed.
        val progress = UserCourseModel("course", Date(), listOf(repository.createUserModule(module, 0)), EnrollmentStatus.Completed, Date())

        val second = CourseLessonModel(id = "lesson-b", microlessons = listOf(CourseMinovexModel(id = "step-2")))
        val grown = CourseModel(id = "course", modules = listOf(module.copy(lessons = listOf(first, second))))
        val merged = repository.mergeCourseProgress(grown, progress)

        // Lessons follow the content's order, and their sort numbers count 0, 1 across them.
        assertEquals(listOf("lesson-a", "lesson-b"), merged.modules.single().lessons.map { it.lessonId })
        assertEquals(listOf(0, 1), merged.modules.single().lessons.map { it.sortNumber })
        // The added lesson means the course is no longer finished, so the merged status drops to
        // Enrolled.
        assertEquals(EnrollmentStatus.Enrolled, merged.status)
        // The input progress keeps Completed, so the merge builds a new model rather than changing
        // the one it was given.
        assertEquals(EnrollmentStatus.Completed, progress.status)
    }
}
