package app.actions

import app.api.ValueHolder
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import io.reactivex.rxjava3.functions.Function

/**
 * Unwraps a looked-up lesson; a lesson that was not found fails the Single.
 */
object LessonCacheLookup : Function<ValueHolder<CourseLessonModel>, qt.Single<CourseLessonModel>> {
    override fun apply(holder: ValueHolder<CourseLessonModel>): qt.Single<CourseLessonModel> =
        holder.value?.let { qt.Single.just(it) } ?: qt.Single.error(NoSuchElementException("No lesson found"))
}

/**
 * Unwraps the user's stored progress of a lesson; missing progress fails the Single.
 */
object ResultMapper : Function<ValueHolder<UserCourseLessonModel>, qt.Single<UserCourseLessonModel>> {
    override fun apply(holder: ValueHolder<UserCourseLessonModel>): qt.Single<UserCourseLessonModel> =
        holder.value?.let { qt.Single.just(it) } ?: qt.Single.error(NoSuchElementException("No lesson progress found"))
}
