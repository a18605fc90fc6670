/*
 * Turns course detail actions into navigation to the Minovex detail screen with a lesson argument.
 */
package com.calnolix.calnolix.modules.courseDetail

import com.calnolix.calnolix.modules.base.router.BaseRouter
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailContracts
import app.coursedetail.ActionCourseDetailToMinovexDetail
import app.coursedetail.CourseDetailAction
import app.coursedetail.MinovexListener
import app.router.BaseActivity

class CourseDetailRouter(activity: BaseActivity?) : BaseRouter(activity), MinovexListener {

    override fun onAction(destination: CourseDetailAction) {
        logDestination(destination)
        // Only OpenLessonAction is accepted. Any other CourseDetailAction is logged first and then
        // throws ClassCastException here.
        val action = destination as CourseDetailAction.OpenLessonAction
        val lessonId = action.lessonId
        val lessonTitle = action.lessonTitle
        val argument = MinovexDetailContracts.Argument.LessonArgument(lessonId, lessonTitle)
        val ref = ActionCourseDetailToMinovexDetail(argument)
        navigateDirections(ref, null)
    }

    override fun unregister() {
        // Releases the activity reference the router has held since construction.
        activity = null
    }
}
