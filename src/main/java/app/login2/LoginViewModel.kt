/*
 * Runs the login form. UI callbacks feed FormEvents through a ScreenReducers store into the
 * LoginStateModel, then read name, email and password back out and start sign-in, sign-up,
 * password reset or a social login on the interactor, chosen by the current Config. The interactor
 * reports back through the error, complete, loaded and saved callbacks. Each of these first
 * reduces one more event, then either shows a snack or alert on the attached view or hands a
 * LoginNavigation action to the router. showArgs must run before onCreate2 and trackScreen, and
 * showLoginPrompt before onCreate2, so the router gets a navigator.
 */
package app.login2

import android.os.Bundle
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.navigation.DeepLinkManager
import com.calnolix.calnolix.models.store.StoreModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.login.LoginInteractor
import com.calnolix.calnolix.modules.login.LoginRouter
import com.calnolix.calnolix.modules.login.state.LoginStateModel
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.browse.BrowseMode
import app.core.base.BusEvent
import app.mvp.ComponentModels
import app.prefs.PreferenceStore
import app.reducer.ScreenReducers
import app.viewmodel.BaseViewModel
import login.form.FieldRow
import login.form.FormEvent

class LoginViewModel : BaseViewModel(), LoginStateView, LoginResultCallback {

    /**
     * Passed to every reduceLogin call; handlers read its field values after reducing.
     */
    override val state = LoginStateModel()
    /**
     * Null until onCreate2 and again after onCleared or detachView; every use is null-safe, so
     * navigation is skipped while it is null.
     */
    private var router: SocialLoginView? = null
    lateinit var args: LoginFragmentArgs
    /**
     * Built eagerly with this view model, so results come back through the callbacks below.
     */
    private var interactor: LoginView = LoginInteractor(this)
    private var view: LoginBaseView? = null

    /**
     * Every form event goes through this store, and each handler reduces before it reads state or
     * navigates.
     */
    private val store = ScreenReducers(app, 20)

    /**
     * Must run before onCreate2 and trackScreen, which read the lateinit args and would throw if
     * it were unset.
     */
    override fun showArgs(args: LoginFragmentArgs) {
        this.args = args
    }

    override fun onCreate2(bundle: Bundle?) {

        // Takes the navigator of the view attached by showLoginPrompt; with no view yet, a null
        // navigator is passed.
        router = LoginRouter(view?.navigator)

        // Config from args is pushed only when no interactor request is running, so a later
        // onCreate2 during a request keeps the current config.
        if (!interactor.hasActiveSubscriptions()) {
            val config = args.config
            store.reduceLogin(state, FormEvent.ConfigUpdate(config))
        }
    }

    /**
     * Unregisters interactor and router before dropping the references.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun onButtonClick(button: ComponentModels.ButtonModel, item: FieldRow) {

        // Without a navigator the whole click is ignored, before any state change.
        val navigator = view?.navigator ?: return

        // Read before ItemAdded is reduced, so the branch uses the config in effect when the click
        // happened.
        val config = state.config.value
        store.reduceLogin(state, FormEvent.ItemAdded(item))

        // Read after the reduce, so they include anything ItemAdded wrote.
        val name = state.name.value
        val email = state.email.value
        val password = state.password.value

        // Both buttons switch on config; under PrefilledConfig either one sends a password reset
        // to the current email, e.g. EMAIL_BUTTON with PrefilledConfig calls
        // sendPasswordReset(email).
        if (item is FieldRow.EMAIL_BUTTON) {
            when (config) {
                LoginStateModel.Config.DefaultConfig -> {
                    interactor.signIn(email, password, navigator)
                }
                LoginStateModel.Config.EmptyConfig -> {
                    interactor.signUp(name, email, password, navigator)
                }
                is LoginStateModel.Config.PrefilledConfig -> {
                    interactor.sendPasswordReset(email = email)
                }
            }
        } else if (item is FieldRow.FACEBOOK_BUTTON) {
            // Here DefaultConfig leads to loginWithGoogle and EmptyConfig to loginWithApple.
            when (config) {
                LoginStateModel.Config.DefaultConfig -> {
                    interactor.loginWithGoogle(navigator)
                }
                LoginStateModel.Config.EmptyConfig -> {
                    interactor.loginWithApple(navigator)
                }
                is LoginStateModel.Config.PrefilledConfig -> {
                    interactor.sendPasswordReset(email = email)
                }
            }
        } else if (item is FieldRow.PRIVACY_POLICY_BUTTON) {
            // These two buttons only navigate and start no interactor call.
            router?.showSocialProvider(LoginNavigation.ShowOnboarding)
        } else if (item is FieldRow.FORGOT_PASSWORD_BUTTON) {
            // A null email is turned into an empty string by orEmpty.
            router?.showSocialProvider(LoginNavigation.ShowEmailPrompt(email.orEmpty()))
        }
    }

    /**
     * Each text edit reduces to ItemChanged with the new text, which may be null; no request is
     * made.
     */
    override fun onLinkClick(editText: ComponentModels.TextFieldModel, s: String?, item: FieldRow) {
        store.reduceLogin(state, FormEvent.ItemChanged(s, item))
    }

    override fun onItemClick(editText: ComponentModels.TextFieldModel, item: FieldRow) {

        val config = state.config.value
        val navigator = view?.navigator ?: return

        // Outside PrefilledConfig only the PASSWORD field submits: DefaultConfig with the EMAIL
        // field returns here, with PASSWORD it reaches signIn.
        val mode = config is LoginStateModel.Config.PrefilledConfig
        if (!mode && item !is FieldRow.PASSWORD) return

        // Keyboard hiding and the ItemRemoved reduce happen only once the guard has passed.
        navigator.hideKeyboard(null)
        store.reduceLogin(state, FormEvent.ItemRemoved(item))

        val name = state.name.value
        val email = state.email.value
        val password = state.password.value

        // Config equality is checked before mode, so PrefilledConfig reaches the reset branch.
        when {
            config == LoginStateModel.Config.DefaultConfig -> {
                interactor.signIn(email, password, navigator)
            }
            config == LoginStateModel.Config.EmptyConfig -> {
                interactor.signUp(name, email, password, navigator)
            }
            mode -> {
                interactor.sendPasswordReset(email = email)
            }
        }
    }

    /**
     * Error callbacks share one pattern: reduce a callback-specific event, then route BusEvent
     * errors to a snack and everything else to a generic alert with its own message resource.
     */
    override fun onSignUpError(error: Throwable?) {
        store.reduceLogin(state, FormEvent.Dismiss)
        // A null error fails the is-check and so gets the alert.
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(app.getString(R.string.common_something_went_wrong),
                    app.getString(R.string.login_alert_message_error_facebook_login))
        }
    }

    override fun onSignInError(error: Throwable?) {
        store.reduceLogin(state, FormEvent.Stop)
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(app.getString(R.string.common_something_went_wrong),
                    app.getString(R.string.login_alert_message_error_facebook_sign_up))
        }
    }

    override fun onLoginError(error: Throwable?) {
        store.reduceLogin(state, FormEvent.Load)
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(app.getString(R.string.common_something_went_wrong),
                    app.getString(R.string.login_alert_message_error_email_resetting))
        }
    }

    override fun onSocialLoginError(error: Throwable?) {
        store.reduceLogin(state, FormEvent.Refresh)
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(app.getString(R.string.common_something_went_wrong),
                    app.getString(R.string.login_alert_message_error_email_login))
        }
    }

    /**
     * Reduces Retry, then shows the reset-sent alert; no navigation follows.
     */
    override fun onLoginComplete() {
        store.reduceLogin(state, FormEvent.Retry)
        view?.let{
            it.showAlert(app.getString(R.string.login_alert_title_reset_sent),
                    app.getString(R.string.login_alert_message_check_email))
        }
    }

    /**
     * Must be called before onCreate2, which builds the router from this view's navigator.
     */
    override fun showLoginPrompt(view: LoginBaseView) {
        this.view = view
    }

    /**
     * Store, store detail, menu item detail or cart deep links lead to ShowMain. Otherwise, with
     * no BrowseMode set, ShowHome follows, and in any other case ShowBack.
     */
    override fun onUserStoreLoaded(user: UserModel?, model: StoreModel?) {
        val isMobileBrowse = BrowseMode.current == null
        store.reduceLogin(state, FormEvent.Reset)
        val lastPath = DeepLinkManager.lastPath
        if (lastPath == DeepLinkManager.Path.StorePath ||
                lastPath == DeepLinkManager.Path.StoreDetailPath ||
                lastPath == DeepLinkManager.Path.MenuItemDetailPath ||
                lastPath == DeepLinkManager.Path.CartPath) {
            router?.showSocialProvider(LoginNavigation.ShowMain)
        } else if (isMobileBrowse) {
            router?.showSocialProvider(LoginNavigation.ShowHome)
        } else {
            router?.showSocialProvider(LoginNavigation.ShowBack)
        }
    }

    /**
     * Same routing as onUserStoreLoaded; only the reduced event differs.
     */
    override fun onUserStoreSaved(user: UserModel?, model: StoreModel?) {
        val isMobileBrowse = BrowseMode.current == null
        store.reduceLogin(state, FormEvent.Clear)
        val lastPath = DeepLinkManager.lastPath
        if (lastPath == DeepLinkManager.Path.StorePath ||
                lastPath == DeepLinkManager.Path.StoreDetailPath ||
                lastPath == DeepLinkManager.Path.MenuItemDetailPath ||
                lastPath == DeepLinkManager.Path.CartPath) {
            router?.showSocialProvider(LoginNavigation.ShowMain)
        } else if (isMobileBrowse) {
            router?.showSocialProvider(LoginNavigation.ShowHome)
        } else {
            router?.showSocialProvider(LoginNavigation.ShowBack)
        }
    }

    /**
     * Reduces Start before showing the error.
     */
    override fun onUserStoreError(error: Throwable?) {
        store.reduceLogin(state, FormEvent.Start)
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(app.getString(R.string.common_something_went_wrong),
                    app.getString(R.string.login_alert_message_error_email_sign_up))
        }
    }

    /**
     * Only a stored value of true counts as onboarded; null or any other value does not.
     */
    override fun onSocialLoginSaved(user: UserModel?, model: StoreModel?) {
        val isMobileBrowse = BrowseMode.current == null
        val showOnboardingKey = PreferenceStore.PreferenceKey.DidShowOnboardingKey

        val isOnboarded = PreferenceStore.getValue(showOnboardingKey) == true

        store.reduceLogin(state, FormEvent.Cancel)
        val lastPath = DeepLinkManager.lastPath
        // Deep-link paths go to ShowMain first. Otherwise a user who is not onboarded with no
        // BrowseMode goes to ShowHome, and every other case goes to ShowSignUp, e.g. an onboarded
        // user with no deep link.
        if (lastPath == DeepLinkManager.Path.StorePath ||
                lastPath == DeepLinkManager.Path.StoreDetailPath ||
                lastPath == DeepLinkManager.Path.MenuItemDetailPath ||
                lastPath == DeepLinkManager.Path.CartPath) {
            router?.showSocialProvider(LoginNavigation.ShowMain)
        } else if (!isOnboarded && isMobileBrowse) {
            router?.showSocialProvider(LoginNavigation.ShowHome)
        } else {
            router?.showSocialProvider(LoginNavigation.ShowSignUp)
        }
    }

    /**
     * Same onboarding and deep-link routing as onSocialLoginSaved; only the reduced event differs.
     */
    override fun onSocialLoginSuccess(user: UserModel?, model: StoreModel?) {
        val isMobileBrowse = BrowseMode.current == null
        val showOnboardingKey = PreferenceStore.PreferenceKey.DidShowOnboardingKey

        val isOnboarded = PreferenceStore.getValue(showOnboardingKey) == true

        store.reduceLogin(state, FormEvent.Submit)
        val lastPath = DeepLinkManager.lastPath
        if (lastPath == DeepLinkManager.Path.StorePath ||
                lastPath == DeepLinkManager.Path.StoreDetailPath ||
                lastPath == DeepLinkManager.Path.MenuItemDetailPath ||
                lastPath == DeepLinkManager.Path.CartPath) {
            router?.showSocialProvider(LoginNavigation.ShowMain)
        } else if (!isOnboarded && isMobileBrowse) {
            router?.showSocialProvider(LoginNavigation.ShowHome)
        } else {
            router?.showSocialProvider(LoginNavigation.ShowSignUp)
        }
    }

    /**
     * Unlike onCleared, this only drops the references and unregisters nothing; the interactor
     * stays.
     */
    override fun detachView() {
        view = null
        router = null
    }

    /**
     * Reads args.config, not state.config, so it reports the screen the fragment was opened as;
     * any unmatched config tracks nothing.
     */
    override fun trackScreen() {
        when (val config = args.config) {
            LoginStateModel.Config.DefaultConfig -> {
                eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.SignIn))
            }
            LoginStateModel.Config.EmptyConfig -> {
                eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.SignUp))
            }
            is LoginStateModel.Config.PrefilledConfig -> {
                eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.ForgotPassword))
            }
            else -> {
            }
        }
    }
}
