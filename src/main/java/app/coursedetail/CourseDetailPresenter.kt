/*
 * Drives the course detail screen by turning load results, errors and user actions into
 * CourseEvent reductions on a shared CourseUiState, and into dialogs on the attached view or
 * actions on the router. navigate and showArguments must run first, because onCreate2 builds the
 * router from the view's context and several methods read the lateinit args. onCreate2 starts the
 * course load, and the result comes back through onCourseLoaded or onError. detachView and
 * onCleared both drop the view and router references, but only onCleared releases the interactor.
 */
package app.coursedetail

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.carousel.items.CourseEvent
import app.carousel.items.CourseUiState
import app.carousel.items.DetailItem
import app.core.base.BusEvent
import app.enrollment.EnrollmentStatus
import app.mvp.MessageView
import app.progress.ProgressStatus
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.courseDetail.CourseDetailContracts
import com.calnolix.calnolix.modules.courseDetail.CourseDetailInteractor
import com.calnolix.calnolix.modules.courseDetail.CourseDetailRouter

@Suppress("UNCHECKED_CAST")
class CourseDetailPresenter : BaseViewModel(), CourseDetailView, CourseLoadCallback {

    override val state = CourseUiState(mode = 0)

    private var view: MessageView? = null
    private var router: CourseDetailRouter? = null
    lateinit var args: CourseDetailFragmentArgs

    /**
     * Every state change in this class goes through this dispatcher into the shared state.
     */
    private val dispatcher = ScreenReducers(app, 12)
    /**
     * The interactor is handed this presenter as its callback object.
     */
    private var interactor: CourseLessonCallback = CourseDetailInteractor(this)

    override fun navigate(view: CourseDetailEvents) {
        this.view = view
    }

    override fun showArguments(args: CourseDetailFragmentArgs) {
        this.args = args
    }

    override fun showLesson(item: DetailItem) {
        if (item is DetailItem.LessonItem) {
            router?.onAction(CourseDetailAction.OpenLessonAction(item.lesson.id, null))
        }
    }

    override fun onCourseLoaded(course: CourseModel, user: UserCourseModel) {
        // This value is read before the reduction on the last line, so it holds the previous
        // enrollment and can be compared with the freshly loaded one.
        val currentUser = (state.userCourse as MutableLiveData<UserCourseModel?>).value
        val action = args.argument
        val didShowMinovex = (state.didShowMinovex as MutableLiveData<Boolean>).value

        // The flag is set before routing, so a deep-linked lesson opens at most once per
        // presenter, even when the course loads again. Because this is an else-if chain, a load
        // that opens the lesson also skips the completion dialog.
        if (action is CourseDetailContracts.Argument.DeepLink && action.lessonId != null && didShowMinovex != true) {
            (state.didShowMinovex as MutableLiveData<Boolean>).value = true
            router?.onAction(CourseDetailAction.OpenLessonAction(action.lessonId, action.currentMinovexId))
        } else if (currentUser != null && currentUser.status != user?.status && user?.status == EnrollmentStatus.Completed) {
            view?.showDialog(
                app.getString(R.string.course_detail_alert_title_course_completed),
                app.getString(R.string.course_detail_alert_message_course_completed, course.title ?: ""),
                listOf(DialogAction(app.getString(R.string.course_detail_alert_action_title_course_completed), DialogAction.ButtonStyle.POSITIVE, null)),
                BaseDialog.DialogType.BOOLEAN
            )
        }

        dispatcher.reduceCourseDetail(state, CourseEvent.CourseLoaded(course, user))
    }

    override fun onError(error: Throwable) {
        val action = DialogAction(app.getString(R.string.common_ok), DialogAction.ButtonStyle.POSITIVE, { router?.navigateNext() })
        val type = BaseDialog.DialogType.BOOLEAN
        // The state is reduced as dismissed before the dialog appears. The dialog's single OK
        // action calls navigateNext on the router.
        dispatcher.reduceCourseDetail(state, CourseEvent.Dismissed)
        if (error is BusEvent) {
            view?.showErrorDialog(error, listOf(action), type, false)
        } else {
            view?.showDialog(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.course_detail_alert_message_error_getting_course),
                listOf(action),
                type,
                false
            )
        }
    }

    override fun detachView() {
        // The router is unregistered here. The interactor stays registered until onCleared.
        view = null
        router?.unregister()
        router = null
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.CourseDetail))
        // Both argument kinds carry a courseId, and the exhaustive when picks it from whichever
        // one is present.
        interactor.selectLesson(when (val argument = args.argument) {
            is CourseDetailContracts.Argument.DeepLink -> argument.courseId
            is CourseDetailContracts.Argument.Standard -> argument.courseId
        })
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // If the view is null or its context is not a BaseActivity, the router is built with null.
        router = CourseDetailRouter(view?.getContext2() as? BaseActivity)
        // The load is started only when the interactor reports no active subscriptions. Otherwise
        // neither the reduction nor courseId changes.
        if (!interactor.hasActiveSubscriptions()) {
            val id = when (val argument = args.argument) {
                is CourseDetailContracts.Argument.DeepLink -> argument.courseId
                is CourseDetailContracts.Argument.Standard -> argument.courseId
            }
            dispatcher.reduceCourseDetail(state, CourseEvent.LoadCourse(id))
            (state.courseId as MutableLiveData<String>).value = id
        }
    }

    override fun reload() {
        val user = (state.userCourse as MutableLiveData<UserCourseModel?>).value
        val course = (state.course as MutableLiveData<CourseModel?>).value
        // Finds the first enrolled lesson that still has a minovex not in CompletedStatus.
        val nextMinovex = user?.allLessons?.firstOrNull {
            it.microlessons.filter { it.status != ProgressStatus.CompletedStatus }.any()
        }
        val nextLesson = course?.allLessons?.firstOrNull { it.id == nextMinovex?.lessonId }
        // A course with no lessons ends the method here, even when there is no enrollment.
        val firstLesson = course?.allLessons?.firstOrNull() ?: return
        // With no enrollment, the first lesson opens. If every minovex is completed, nothing
        // opens.
        val action = when {
            user == null -> CourseDetailAction.OpenLessonAction(firstLesson.id, null)
            // Example: enrolled lessons A and B, where A is fully completed and B has one
            // incomplete minovex. nextMinovex is B, and the lesson whose id equals B.lessonId
            // opens. If the course has no lesson with that id, nothing opens.
            nextMinovex != null && nextLesson != null -> CourseDetailAction.OpenLessonAction(nextLesson.id, null)
            else -> return
        }
        router?.onAction(action)
    }

    override fun onCleared() {
        super.onCleared()
        // The interactor registration is released here; the router's is released in detachView too.
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }
}
