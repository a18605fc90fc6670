/*
 * Closed set of course detail actions; opening a lesson carries its id and an optional title.
 */
package app.coursedetail

import app.mvp.Action

sealed class CourseDetailAction : Action {
    class OpenLessonAction(val lessonId: String, val lessonTitle: String?) : CourseDetailAction()
}
