/*
 * Carries the log sections, prompts and course together with the selected date, built by
 * InitDataCombiner; refresh starts a new per-date stream for each one that arrives.
 */
package com.calnolix.calnolix.modules.log

import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.logSection.LogSectionModel
import com.calnolix.calnolix.models.prompt.PromptModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import java.util.Date

data class InitData(val logSections: List<LogSectionModel>,
                    val prompts: List<PromptModel>,
                    val course: Pair<CourseModel, UserCourseModel?>?,
                    val selectedDate: Date)
