/*
 * Loads a course with its progress on the io scheduler and reports the result on the main
 * scheduler. unregister cancels pending loads and drops the presenter.
 */
package com.calnolix.calnolix.modules.courseDetail

import app.course.CourseRepository
import app.coursedetail.CourseDataConsumer
import app.coursedetail.CourseLessonCallback
import app.coursedetail.CourseLoadCallback
import app.di.BaseInteractor
import app.addcard.ui.ErrorHandler

class CourseDetailInteractor(
    var presenter: CourseLoadCallback?
) : BaseInteractor(), CourseLessonCallback {

    lateinit var courseService: CourseRepository

    override fun selectLesson(courseId: String) {
        // On success, the first consumer runs before the subscriber's consumer. Errors pass
        // through ErrorHandler before reaching the third consumer.
        compositeDisposable.add(courseService.getCourseWithProgress(courseId)
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnSuccess(CourseDataConsumer(this, 0))
            .doOnError(ErrorHandler(eventLogger, 22))
            .subscribe(CourseDataConsumer(this, 1), CourseDataConsumer(this, 2))
        )
    }

    override fun unregister() {
        this.presenter = null
        compositeDisposable.clear()
    }
}
