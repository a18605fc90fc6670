/*
 * Turns the presenter's navigation requests into nav controller actions. OpenLesson pushes another
 * detail screen, whose LessonArgument is built from the destination's lessonId and subjectId.
 * StartAction pops back to the course detail screen. unregister drops the activity reference.
 */
package com.calnolix.calnolix.modules.minovexDetail

import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.base.router.BaseRouter

import app.minovex.detail.MinovexDetailDirections
import app.minovex.detail.MinovexDetailFragmentDirections
import app.minovex.detail.TaskPresenter

import app.router.BaseActivity

class MinovexDetailRouter(activity: BaseActivity?) : BaseRouter(activity),
    TaskPresenter {

    override fun setResultListener(destination: MinovexDetailDirections) {
        logDestination(destination)
        when (destination) {
            is MinovexDetailDirections.OpenLesson -> {
                val lessonId = destination.lessonId
                // The destination's subjectId becomes the argument's secondaryId.
                val secondaryId = destination.subjectId
                val options = MinovexDetailFragmentDirections
                    .actionToMinovexDetail(
                        MinovexDetailContracts.Argument.LessonArgument(
                            lessonId = lessonId,
                            secondaryId = secondaryId
                        )
                    )
                navigateDirections(options, null)
            }
            MinovexDetailDirections.StartAction -> {
                // Go back to the course detail screen
                val liveData = navControllerData
                // false keeps courseDetailFragment itself on the stack. Nothing happens if the
                // LiveData or its value is null.
                liveData?.value?.popBackStack(R.id.courseDetailFragment, false)
            }
        }
    }

    override fun unregister() {
        activity = null
    }
}
