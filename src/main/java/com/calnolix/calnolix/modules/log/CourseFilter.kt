/*
 * Passes the course pair through unless the preference under its course's dismissed-course key is
 * true; in that case, or when the holder is empty, it returns null. LogInteractor.refresh applies
 * it to the current-course stream.
 */
package com.calnolix.calnolix.modules.log

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import app.api.ValueHolder
import app.prefs.PreferenceStore

// Hides the course once the user has dismissed it.
object CourseFilter : Function1<ValueHolder<Pair<CourseModel, UserCourseModel?>>, Pair<CourseModel, UserCourseModel?>?> {
  override fun invoke(it: ValueHolder<Pair<CourseModel, UserCourseModel?>>): Pair<CourseModel, UserCourseModel?>? {
    val courseId = it.value?.first?.id
    return it.value.takeIf { PreferenceStore.getValue(PreferenceStore.PreferenceKey.DismissedCourseKey(courseId)) != true }
  }
}
