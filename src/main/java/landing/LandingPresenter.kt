/*
 * ViewModel presenter for the landing screen. Clicks from the fragment become LandingAction values
 * sent to a LandingRouter, and settled page selections become LandingState.Showing values reduced
 * into the ScreenLayout that getState exposes. The host must be attached before onCreate2, because
 * the router is built from host?.navigator at that point. After detachView or onCleared, host and
 * router are null, so later clicks do nothing.
 */
package landing

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.barcode.ScreenLayout
import app.landing.LandingState
import app.landing.PageItem
import app.reducer.ScreenReducers
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.modules.landing.LandingInteractor
import com.calnolix.calnolix.modules.landing.LandingRouter

class LandingPresenter :
    BaseViewModel(),
    LandingContract,
    LandingView {

    private val state = ScreenLayout()
    private val actionDispatcher = ScreenReducers(app, 16)
    private val interactor: LandingLifecycle = LandingInteractor(this)

    private var host: LandingHost? = null
    private var router: LandingNavigator? = null

    override fun attachHost(host: LandingHost) {
        this.host = host
    }

    override fun detachView() {
        host = null
        router = null
    }

    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.Landing))
    }

    override fun onCreate2(bundle: Bundle?) {
        router = LandingRouter(host?.navigator)
        // An Idle state is reduced only when the interactor reports no active subscriptions;
        // otherwise the state is left as it is.
        when {
            interactor.hasActiveSubscriptions() -> { /* Noop. */
            }
            else -> actionDispatcher.reduceLanding(state, LandingState.Idle)
        }
    }

    override fun onLoginClicked() {
        router?.navigate(LandingAction.LoginAction)
    }

    override fun onSignUpClicked() {
        router?.navigate(LandingAction.SignUpAction)
    }

    /**
     * Both collaborators are unregistered while the router reference is still set, and only then
     * are the references dropped.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        host = null
        router = null
    }

    public override fun getState(): ScreenLayout {
        return state
    }

    override fun onItemSelected(item: PageItem) {
        actionDispatcher.reduceLanding(state, LandingState.Showing(item))
    }
}
