/*
 * Drives the detail screen for one minovex within a lesson. It keeps the screen state, starts
 * loading from fragment arguments, and handles the results of the interactor's load, save and task
 * work. Each of those result callbacks first moves the lesson state through stateReducer. Each
 * error opens a dialog that cannot be cancelled, and its OK button carries the flow on. Moving on
 * picks the next minovex from the user's progress and sends either OpenLesson or StartAction
 * through the router. addObserver and setListener must run before onCreate2, and detachView and
 * onCleared clear the view and the router.
 */
package app.minovex.detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.courseLesson.CourseLessonModel
import com.calnolix.calnolix.models.courseTask.CourseTaskModel
import com.calnolix.calnolix.models.userCourseLesson.UserCourseLessonModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.launch.LaunchActivity
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailContracts.Argument
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailRouter

import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.deeplink.BranchDeepLinkRouter
import app.lesson.detail.CourseDetailState
import app.lesson.detail.LessonDetailState
import app.deeplink.DeepLinkRouter
import app.mvp.ComponentModels
import app.progress.ProgressStatus
import app.reducer.ScreenReducers
import app.router.BaseActivity
import app.status.CompletionStatus
import app.util.findIndex
import app.viewmodel.BaseViewModel

class MinovexDetailPresenter : BaseViewModel(), MinovexPresenter,
    CourseTaskCallbacks {

    /**
     * Observable screen state, passed to every stateReducer call; lessonId, currentMinovexId,
     * lesson, userLesson and toolbar are read and written directly by the methods here.
     */
    override val state = CourseDetailState()


    /**
     * Attributes
     */
    private val stateReducer = ScreenReducers(context, 22)

    /**
     * Built with this presenter, whose callback overrides below handle the results of the
     * interactor's calls.
     */
    private var interactor: TaskBlockView = MinovexDetailInteractor(this)

    /**
     * Null until setListener runs and again after detachView or onCleared; every use goes through
     * a safe call, so dialogs are silently skipped while detached.
     */
    private var view: ContentView? = null

    /**
     * Created in onCreate2; while it is null, setResultListener and navigateNext requests are
     * dropped.
     */
    private var router: TaskPresenter? = null

    /**
     * Set by addObserver; because it is lateinit, onCreate2 throws if it runs before addObserver.
     */
    lateinit var args: MinovexDetailFragmentArgs

    override fun addObserver(args: MinovexDetailFragmentArgs) {
        this.args = args
    }



    override fun setListener(view: ContentView) {
        this.view = view
    }


    override fun onLessonLoaded(lesson: CourseLessonModel, userLesson: UserCourseLessonModel) {
        // An already selected minovex is kept across reloads. Otherwise the first one in the
        // user's progress is used, which may still be null.
        val selectedMinovexId = state.currentMinovexId.value ?: userLesson?.microlessons?.firstOrNull()?.minovexId
        // A null selectedMinovexId is passed into Loaded unchanged.
        stateReducer.reduceMicrolessons(state, LessonDetailState.Loaded(lesson, userLesson, selectedMinovexId))
    }




    /**
     * The lesson is unlocked again so the user can retry. The dialog cannot be dismissed, and OK
     * moves on to the next minovex even though saving failed.
     */
    override fun onSaveError(error: Throwable) {
        stateReducer.reduceMicrolessons(state, LessonDetailState.Unlocked)
        // BusEvent errors get the dialog built from the error itself; any other error gets the
        // fixed save-failure message.
        if (error is BusEvent) {
            view?.showErrorDialog(
                error = error,
                actions = listOf(
                    DialogAction(
                        text = context.getString(R.string.common_ok),
                        style = DialogAction.ButtonStyle.POSITIVE,
                        onClick = { navigateToNextMinovex() }
                    )
                ),
                type = BaseDialog.DialogType.BOOLEAN,
                cancelable = false
            )
        } else {
            view?.showDialog(
                title = context.getString(R.string.common_something_went_wrong),
                message = context.getString(R.string.minovex_detail_alert_message_error_completing_minovex),
                actions = listOf(
                    DialogAction(
                        text = context.getString(R.string.common_ok),
                        style = DialogAction.ButtonStyle.POSITIVE,
                        onClick = { navigateToNextMinovex() }
                    )
                ),
                type = BaseDialog.DialogType.BOOLEAN,
                cancelable = false
            )
        }
    }


    override fun onLessonFinished() {
        // Same move as the OK button in onSaveError, but preceded by the Completed state instead
        // of Unlocked.
        stateReducer.reduceMicrolessons(state, LessonDetailState.Completed)
        navigateToNextMinovex()
    }

    override fun onLoadError(error: Throwable) {
        // Locked, unlike the save and task errors, and OK leaves through router.navigateNext
        // instead of choosing another minovex.
        stateReducer.reduceMicrolessons(state, LessonDetailState.Locked)
        if (error is BusEvent) {
            view?.showErrorDialog(
                error = error,
                actions = listOf(
                    DialogAction(
                        text = context.getString(R.string.common_ok),
                        style = DialogAction.ButtonStyle.POSITIVE,
                        onClick = { router?.navigateNext() }
                    )
                ),
                type = BaseDialog.DialogType.BOOLEAN,
                cancelable = false
            )
        } else {
            view?.showDialog(
                title = context.getString(R.string.common_something_went_wrong),
                message = context.getString(R.string.minovex_detail_alert_message_error_getting_lesson),
                actions = listOf(
                    DialogAction(
                        text = context.getString(R.string.common_ok),
                        style = DialogAction.ButtonStyle.POSITIVE,
                        onClick = { router?.navigateNext() }
                    )
                ),
                type = BaseDialog.DialogType.BOOLEAN,
                cancelable = false
            )
        }
    }

    override fun onTaskCompleted(task: CourseTaskModel) {
        // Unlocked before the link opens; openTaskLink does nothing when the task has no linkUrl
        // or the view has no activity.
        stateReducer.reduceMicrolessons(state, LessonDetailState.Unlocked)

        openTaskLink(task)
    }


    override fun onTaskError(error: Throwable, task: CourseTaskModel) {
        // Cancelled, yet OK still calls openTaskLink with the same task, so the task's link also
        // opens after a failure.
        stateReducer.reduceMicrolessons(state, LessonDetailState.Cancelled)
        if (error is BusEvent) {
            view?.showErrorDialog(
                error = error,
                actions = listOf(
                    DialogAction(
                        text = context.getString(R.string.common_ok),
                        style = DialogAction.ButtonStyle.POSITIVE,
                        onClick = { openTaskLink(task) }
                    )
                ),
                type = BaseDialog.DialogType.BOOLEAN,
                cancelable = false
            )
        } else {
            view?.showDialog(
                title = context.getString(R.string.common_something_went_wrong),
                message = context.getString(R.string.minovex_detail_alert_message_error_completing_task),
                actions = listOf(
                    DialogAction(
                        text = context.getString(R.string.common_ok),
                        style = DialogAction.ButtonStyle.POSITIVE,
                        onClick = { openTaskLink(task) }
                    )
                ),
                type = BaseDialog.DialogType.BOOLEAN,
                cancelable = false
            )
        }
    }

    override fun detachView() {
        // The interactor stays registered here; only onCleared unregisters it, so its callbacks
        // can still arrive while view and router are null.
        this.router?.unregister()
        this.router = null
        this.view = null
    }


    fun navigateToNextMinovex() {
        // Without a lesson id nothing is sent, not even StartAction.
        val currentLessonId = state.lessonId.value ?: return
        val currentMinovexId = state.currentMinovexId.value
        val userLesson = state.userLesson.value
        // The first incomplete minovex other than the current one is only the fallback for
        // when the current one cannot be found in the user's list.
        var nextMinovexId: String? = userLesson?.microlessons?.filter { it.status != ProgressStatus.CompletedStatus && it.minovexId != currentMinovexId }?.firstOrNull()?.minovexId
        // When the current minovex is found, the one right after it wins over the first incomplete one
        val currentIndex = userLesson?.microlessons?.findIndex { it.minovexId == currentMinovexId }
        // Example: with microlessons [A completed, B current, C incomplete], the fallback is C and
        // B sits at index 1, so C at index 2 is chosen; with B last at index 2, getOrNull(3) is
        // null and StartAction is sent even if an earlier minovex is incomplete.
        if (currentIndex != null) {
            nextMinovexId = userLesson.microlessons?.getOrNull(currentIndex + 1)?.minovexId
        }
        // OpenLesson keeps the same lesson id and only switches the minovex.
        if (nextMinovexId != null) {
            router?.setResultListener(
                MinovexDetailDirections.OpenLesson(currentLessonId, nextMinovexId)
            )
        } else {
            router?.setResultListener(
                MinovexDetailDirections.StartAction
            )
        }
    }


    override fun onCreate2(savedInstanceState: Bundle?) {
        // When view is null or its context is not a BaseActivity, the safe cast yields null and
        // the router is built without an activity.
        val context = this.view?.getContext2()
        this.router = MinovexDetailRouter(context as? BaseActivity)
        // Skipped while the interactor still has active subscriptions, so a recreated view neither
        // resets the ids nor restarts loading.
        if (!interactor.hasActiveSubscriptions()) {
            val argument = this.args.argument
            // Other argument types set no ids and leave the state as it is.
            if (argument is Argument.LessonArgument) {
                state.currentMinovexId.value = argument.secondaryId
                state.lessonId.value = argument.lessonId

                // Loading is reduced only after both ids are stored.
                stateReducer.reduceMicrolessons(state, LessonDetailState.Loading)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unlike detachView, this also unregisters the interactor.
        interactor.unregister()
        router?.unregister()

        this.view = null
        this.router = null
    }

    // Completes the first incomplete task of the current minovex, or the minovex itself when no such task exists
    override fun refresh() {
        // Locked while the completion request runs; the save and task callbacks later move it to
        // Unlocked, Cancelled or Completed.
        stateReducer.reduceMicrolessons(state, LessonDetailState.Locked)
        val currentMinovexId = state.currentMinovexId.value
        val userLesson = state.userLesson.value
        val lesson = state.lesson.value
        // The user progress and the lesson definition each fall back to their first minovex on
        // their own when the current id is null or unmatched.
        val userMinovex = userLesson?.microlessons?.firstOrNull { it.minovexId == currentMinovexId }
            ?: userLesson?.microlessons?.firstOrNull()
        val nextUserTask = userMinovex?.tasks?.firstOrNull { it.status == CompletionStatus.Incomplete }
        val minovex = lesson?.microlessons?.firstOrNull { it.id == currentMinovexId }
            ?: lesson?.microlessons?.firstOrNull()
        // Example: user tasks [t1 Completed, t2 Incomplete] give nextUserTask t2, and nextTask is
        // then the lesson task whose id equals t2's taskId; no match in either list leaves
        // nextTask null.
        val nextTask = minovex?.tasks?.firstOrNull { it.id == nextUserTask?.taskId }

        when {
            nextTask != null -> {
                // copy keeps the title and switches only the config to LOADING; a null toolbar
                // stays null.
                state.toolbar.value = state.toolbar.value?.let { it.copy(titleText = it.titleText, config = ComponentModels.ConfigurableItem.ItemState.LOADING) }
                interactor.openTask(nextTask, CompletionStatus.Completed)
            }
            // Reached when no matching incomplete task is found but a current minovex id is set,
            // so the whole minovex is marked completed instead.
            currentMinovexId != null -> {
                state.toolbar.value = state.toolbar.value?.let { it.copy(titleText = it.titleText, config = ComponentModels.ConfigurableItem.ItemState.LOADING) }
                interactor.showTaskHint(currentMinovexId, ProgressStatus.CompletedStatus)
            }
            else -> {
                // Reached only when there is no current minovex id and no task to complete.
                router?.setResultListener(MinovexDetailDirections.StartAction)
            }
        }
    }



    override fun trackScreen() {
        // The screen event is logged on every call; the message request below needs a lesson id
        // and may pass a null minovex id.
        eventLogger.track(
            AnalyticsEvent.ScreenVisitedEvent(Screen.MinovexDetail.MinovexDetailScreen)
        )
        val lessonId = state.lessonId.value ?: return
        val minovexId = state.currentMinovexId.value
        interactor.showMessage(lessonId, minovexId)
    }


    fun openTaskLink(model: CourseTaskModel) {
        val branchRouter = BranchDeepLinkRouter(DeepLinkRouter())
        // A null linkUrl gives a null link, and then neither branch below runs.
        val link = model.linkUrl?.let { Uri.parse(it) }
        val activity = view?.getActivity()
        if (link != null && activity != null && branchRouter.supportsUri(link.toString())) {
            // dispatchFrom() receives only the activity, so the link is handed over through the activity's
            // intent data, which replaces whatever it held before.
            activity.intent.data = link
            branchRouter.dispatchFrom(activity)
        } else if (activity != null && link != null) {
            // Links the branch router does not support are relaunched through LaunchActivity, with
            // the URL and a forced-new-session flag as extras.
            val intent = Intent(activity, LaunchActivity::class.java)
                .putExtra("branch", link.toString())
                .putExtra("branch_force_new_session", true)
            activity.startActivity(intent)
        }
    }
}
