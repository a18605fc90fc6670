/*
 * Receives the outcomes of a course lesson flow: the loaded lesson with the user's progress, each
 * task's completion or error, lesson completion, and load or save failures.
 */
package app.minovex.detail

import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.courseTask.CourseTaskModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel

interface CourseTaskCallbacks {

    fun onLoadError(throwable: Throwable)

    fun onTaskCompleted(block: CourseTaskModel)

    fun onLessonFinished()

    fun onTaskError(throwable: Throwable, block: CourseTaskModel)

    fun onLessonLoaded(model: CourseLessonModel, progress: UserCourseLessonModel)

    fun onSaveError(throwable: Throwable)
}
