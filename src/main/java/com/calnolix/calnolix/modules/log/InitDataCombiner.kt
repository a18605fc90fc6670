/*
 * Adapts the four outer streams of LogInteractor.refresh into InitData for combineLatest, taking
 * the course out of its holder so that an empty holder becomes a null course.
 */
package com.calnolix.calnolix.modules.log

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import io.reactivex.rxjava3.functions.Function4
import java.util.Date
import app.api.ValueHolder

class InitDataCombiner : Function4<List<LogSectionModel>, Date, List<PromptModel>, ValueHolder<Pair<CourseModel, UserCourseModel?>>, InitData> {
  /**
   * The parameter order differs from InitData's field order: t2, the date, goes last, and t3, the
   * prompts, goes second.
   */
  override fun apply(t1: List<LogSectionModel>, t2: Date, t3: List<PromptModel>, t4: ValueHolder<Pair<CourseModel, UserCourseModel?>>): InitData =
      InitData(t1, t3, t4.value, t2)
}
