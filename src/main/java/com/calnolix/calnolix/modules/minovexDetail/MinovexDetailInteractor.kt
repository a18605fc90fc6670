/*
 * Runs course and progress updates for the detail screen on RxJava. Each operation reads from
 * courseService on the io scheduler and maps the result through a function object that receives
 * this interactor. The public update methods then observe on main and pass results to consumers.
 * Their subscriptions go into compositeDisposable, which unregister clears along with the
 * presenter reference. courseService is lateinit and must be assigned before any method runs.
 */
package com.calnolix.calnolix.modules.minovexDetail

import actions.MicrolessonUpdatedAction
import actions.TaskUpdatedAction

import logging.ErrorLogConsumer as LogErrorConsumer

import app.course.CourseRepository

import errors.TaskUpdateErrorConsumer

import functions.SyncCourseFunction

import app.di.BaseInteractor

import app.minovex.detail.CourseTaskCallbacks
import app.minovex.detail.MinovexInteractorConsumer as MinovexDetailConsumer
import app.minovex.detail.TaskBlockView

import logging.UpdateMicrolessonStatusFunction

import app.progress.ProgressStatus

import app.status.CompletionStatus

import com.calnolix.calnolix.models.courseTask.CourseTaskModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel

import io.reactivex.rxjava3.core.Completable

class MinovexDetailInteractor(presenter: CourseTaskCallbacks?) : BaseInteractor(),
    TaskBlockView {
    var presenter: CourseTaskCallbacks? = null

    lateinit var courseService: CourseRepository

    init {
        this.presenter = presenter
    }

    /**
     * A null course or a missing courseId completes at once. Otherwise errors are logged and then
     * swallowed by onErrorComplete, so the returned Completable never fails.
     */
    fun syncCourseCompletion(userCourse: UserCourseModel?): Completable {

        return userCourse?.courseId?.let { courseId ->
            val eventCompletable = courseService.getCourseWithProgress(courseId)
                .subscribeOn(scheduler.io())
                .doOnError(LogErrorConsumer(eventLogger, 25))
                .flatMapCompletable(SyncCourseFunction(this))
            eventCompletable.onErrorComplete()
        } ?: Completable.complete()
    }

    /**
     * Observes the user's record for minovexId and applies status through
     * UpdateMicrolessonStatusFunction. Success goes to MicrolessonUpdatedAction; errors are logged
     * and then go to MinovexDetailConsumer with 2.
     */
    override fun showTaskHint(minovexId: String, status: ProgressStatus) {
        val update = courseService.observeUserMinovex(minovexId)
            .flatMapCompletable(UpdateMicrolessonStatusFunction(status, this, minovexId))
        update.subscribeOn(scheduler.io()).observeOn(scheduler.main())
            .doOnError(LogErrorConsumer(eventLogger, 27))
            .subscribe(MicrolessonUpdatedAction(this), MinovexDetailConsumer(this, 2))
            .let {
                compositeDisposable.add(it)
            }
    }

    /**
     * Follows the same flow for a task, using the c_2 function with the status. Failures reach
     * TaskUpdateErrorConsumer together with the task.
     */
    override fun openTask(task: CourseTaskModel, status: CompletionStatus) {
        val update = courseService.observeUserTask(task.id)
            .flatMapCompletable(com.contentful.java.cda.c_2(status, this))
        update.subscribeOn(scheduler.io()).observeOn(scheduler.main())
            .doOnError(LogErrorConsumer(eventLogger, 26))
            .subscribe(TaskUpdatedAction(this, task), TaskUpdateErrorConsumer(this, task))
            .let {
                compositeDisposable.add(it)
            }
    }

    /**
     * clear disposes the current subscriptions but, unlike dispose, lets the composite accept new
     * ones if this interactor is used again.
     */
    override fun unregister() {
        presenter = null
        compositeDisposable.clear()
    }

    /**
     * Loads the lesson with its progress and combines it with messageType through the c_2
     * function. On main, results go to MinovexDetailConsumer with 0 and errors, after logging, to
     * the one with 1.
     */
    override fun showMessage(lessonId: String, messageType: String?) {
        val lessonAndUserLesson = courseService.observeLessonWithProgress(lessonId)
            .subscribeOn(scheduler.io())
            .flatMap(com.contentful.java.cda.c_2(messageType, this))
        lessonAndUserLesson
            .subscribeOn(scheduler.io())
            .observeOn(scheduler.main())
            .doOnError(LogErrorConsumer(eventLogger, 24))
            .subscribe(MinovexDetailConsumer(this, 0), MinovexDetailConsumer(this, 1))
            .let {
                compositeDisposable.add(it)
            }
    }
}
