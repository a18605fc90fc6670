package app.lesson.detail

import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel

/**
 * Only Loaded carries data: the lesson, optional user progress and an optional minovex id. The
 * other states are bare markers.
 */
sealed class LessonDetailState {
    object Loading : LessonDetailState()
    class Loaded(val lesson: CourseLessonModel,
                 val userLesson: UserCourseLessonModel?,
                 val minovexId: String?) : LessonDetailState()

    object Idle : LessonDetailState()
    object Completed : LessonDetailState()
    object Failed : LessonDetailState()
    object Locked : LessonDetailState()
    object Unlocked : LessonDetailState()
    object Cancelled : LessonDetailState()
}
