/*
 * The view model acting as presenter for the camera screen. It owns the state model and passes
 * actions to PelneTecReducer. On a captured image it publishes the file with the destination id
 * and pops the router. attachView must run before onCreate2, because the router is built from the
 * attached view's context. setArgs must run before onImageCaptured, or reading the lateinit args
 * throws.
 */
package app.pelnetec

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import events.CapturedImageStore
import app.router.BaseActivity
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.modules.pelneTec.PelneTecInteractor
import com.calnolix.calnolix.modules.pelneTec.PelneTecRouter
import com.calnolix.calnolix.modules.pelneTec.state.PelneTecStateModel
import java.io.File
import pelnetec.PelneTecAction
import pelnetec.PelneTecReducer

class PelneTecViewModel :
    BaseViewModel(),
    PelneTecView,
    PelneTecInteractorPresenter {

    override val state: PelneTecStateModel = PelneTecStateModel()

    private var view: FragmentHost? = null
    private var router: RouterUnregisterable? = null
    private val stateStore: PelneTecReducer = PelneTecReducer(app)
    private val interactor: DestroyUnregisterable =
        PelneTecInteractor(this@PelneTecViewModel)

    @set:JvmName("argsSlot") lateinit var args: PelneTecFragmentArgs

    override fun attachView(view: FragmentHost) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
        this.router?.unregister()
        this.router = null
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.PelneTec))
    }

    override fun onCreate2(bundle: Bundle?) {
        // With no view attached, or a context that is not a BaseActivity, the router is built with
        // null.
        val baseActivity: BaseActivity? = view?.getContext2() as? BaseActivity
        router = PelneTecRouter(baseActivity)
        stateStore.reduce(state, PelneTecAction.Init)
    }

    override fun setArgs(args: PelneTecFragmentArgs) {
        this@PelneTecViewModel.args = args
    }

    override fun startCamera() {
        stateStore.reduce(state, PelneTecAction.RefreshFlash)
    }

    /**
     * Unregisters the interactor and router before dropping references; detachView unregisters
     * only the router.
     */
    override fun onCleared() {
        super.onCleared()
        this@PelneTecViewModel.interactor.unregister()
        this.router?.unregister()
        this.view = null
        this.router = null
    }

    override fun onImageCaptured(file: File) {
        // A null destinationId is published as an empty string, so subscribers always receive a
        // non-null id.
        CapturedImageStore.capturedImages.onNext(Pair(file, args.destinationId.orEmpty()))
        this.router?.pop()
    }

    override fun onCancel() {
        // This cancel action only toggles the flash; leaving the screen happens through the
        // router's pop after a capture.
        stateStore.reduce(state, PelneTecAction.ToggleFlash)
    }
}
