package app.actions

import app.api.ValueHolder
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single

/**
 * Unwraps a looked-up lesson; a lesson that was not found fails the Single.
 */
object LessonCacheLookup : Function<ValueHolder<CourseLessonModel>, Single<CourseLessonModel>> {
    override fun apply(holder: ValueHolder<CourseLessonModel>): Single<CourseLessonModel> =
        holder.value?.let { Single.just(it) } ?: Single.error(NoSuchElementException("No lesson found"))
}

/**
 * Unwraps the user's stored progress of a lesson; missing progress fails the Single.
 */
object ResultMapper : Function<ValueHolder<UserCourseLessonModel>, Single<UserCourseLessonModel>> {
    override fun apply(holder: ValueHolder<UserCourseLessonModel>): Single<UserCourseLessonModel> =
        holder.value?.let { Single.just(it) } ?: Single.error(NoSuchElementException("No lesson progress found"))
}
