/*
 * A view model that drives the profile screen. It turns loaded profile data and errors into
 * dashboard states, which it writes into the shared screen state through a reducer, and it turns
 * taps on list items into navigation states sent to the router. The interactor is built with this
 * object as its data callback, so profile data and errors come back through showProfileData,
 * showError and showLoadError. The view arrives through onEvent, and onCreate2 builds the router
 * from that view's context. Both detachView and onCleared drop the view and the router, and
 * onCleared also unregisters the interactor.
 */
package app.profile

import android.os.Bundle
import app.analytics.AnalyticsEvent
import app.analytics.Screen
import app.core.base.BusEvent
import app.dashboard.ContentState
import app.dashboard.DashboardState
import app.dashboard.ScreenState
import app.mvp.ComponentModels
import app.navigation.NavigationResult
import app.nutrition.screen.ScreenLiveData
import app.reducer.ScreenReducers
import app.realm.store.RealmStoreError
import app.router.BaseActivity
import app.store.callbacks.StoreFragmentArgs
import app.viewmodel.BaseViewModel
import app.profile.ProfileItemListener as ProfileView
import app.profile.ProfileViewState as ProfileNavigation
import com.calnolix.calnolix.R
import com.calnolix.calnolix.models.course.CourseModel
import com.calnolix.calnolix.models.salesOrder.SalesOrderModel
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.models.userCourse.UserCourseModel
import com.calnolix.calnolix.models.weightEntry.WeightEntryModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.profile.ProfileInteractor
import com.calnolix.calnolix.modules.profile.ProfileRouter
import com.calnolix.calnolix.modules.store.StoreContracts
import com.calnolix.calnolix.modules.store.StoreFragment

class ProfilePresenter : BaseViewModel(), ProfileFragmentActions,
    ProfileDataCallback {
    val state = ScreenLiveData()

    var view: ProfileView? = null
    var router: ProfileViewObserver? = null
    /**
     * Every screen-state change made in this class goes through this reducer rather than writing
     * to state directly.
     */
    val messages = ScreenReducers(app, 28)
    /**
     * The interactor is given this presenter as its callback target. It is a var, so it can be
     * replaced, but onCleared unregisters whichever interactor is current.
     */
    var interactor: ProfileScreen =
        ProfileInteractor(this)

    override val presenter: ScreenLiveData
        get() = state

    /**
     * Each screen visit logs the analytics event and then asks the interactor to refresh, so
     * returning to the screen reloads profile data.
     */
    override fun trackScreen() {
        eventLogger.track(AnalyticsEvent.ScreenVisitedEvent(Screen.Profile))
        interactor.refreshProfile()
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // The safe cast yields null when no view is attached or the context is not a BaseActivity,
        // so onEvent should run before this method.
        router = ProfileRouter(view?.getContext2() as? BaseActivity)
        // The loading state is set only when the interactor reports no active subscriptions;
        // otherwise the current state is left untouched.
        if (!interactor.hasActiveSubscriptions()) {
            messages.reduceProfile(state, DashboardState.Loading)
        }
    }

    override fun detachView() {
        view = null
        router?.unregister()
        router = null
    }

    override fun onItemButtonClick(button: ComponentModels.ButtonModel, item: ScreenState) {
        // Only the two empty placeholders react to their button: an empty chart asks for
        // Refreshing and empty orders for Empty. Any other item is ignored.
        when (item) {
            is ScreenState.EmptyChartState -> router?.onProfileStateChanged(ProfileNavigation.Refreshing)
            is ScreenState.EmptyOrdersState -> router?.onProfileStateChanged(ProfileNavigation.Empty)
            else -> Unit
        }
    }

    override fun onItemToggle(item: ScreenState.OrderState) {
        // An order with no store id is ignored, so nothing is launched.
        val storeId = item.salesOrder.storeId ?: return
        // The second StoreId value is null, so only the store id is passed to the store screen.
        val args =
            StoreFragmentArgs(StoreContracts.Argument.StoreId(storeId, null))
        router?.showItems(
            NavigationResult.Launch(
                R.id.storeFragment,
                StoreFragment::class.java.name,
                args.toBundle()
            )
        )
    }

    override fun updateSection(section: ContentState?) {
        // Only the weight section leads to the Idle navigation state; other sections, and null, do
        // nothing.
        if (section is ContentState.WeightSection) {
            router?.onProfileStateChanged(ProfileNavigation.Idle)
        }
    }

    override fun openItemDetail(item: ScreenState?) {
        // A chart leads to Refreshing and an order to OrderSelected with its sales order. A blog
        // always leads to BlogSelected(null), and a course leads to CourseSelected with the course
        // id. Other items, and null, are ignored.
        when (item) {
            is ScreenState.ChartState -> router?.onProfileStateChanged(ProfileNavigation.Refreshing)
            is ScreenState.OrderState -> router?.onProfileStateChanged(ProfileNavigation.OrderSelected(item.salesOrder))
            is ScreenState.BlogState -> router?.onProfileStateChanged(ProfileNavigation.BlogSelected(null))
            is ScreenState.CourseState -> {
                router?.onProfileStateChanged(ProfileNavigation.CourseSelected(item.course.id))
            }
            else -> Unit
        }
    }

    override fun reloadProfile() {
        router?.onProfileStateChanged(ProfileNavigation.Loading)
    }

    /**
     * This is how the view is attached; onCreate2 and the error methods use the view set here.
     */
    override fun onEvent(message: ProfileView) {
        view = message
    }

    /**
     * The interactor is unregistered before the references are cleared, so it stops calling back
     * into a presenter that is going away.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun showProfileData(
        user: UserModel?,
        notifications: String?,
        weightEntries: List<WeightEntryModel>?,
        courses: List<Pair<CourseModel, UserCourseModel>>?,
        orders: List<SalesOrderModel>?
    ) {
        // Null lists become empty lists before they reach the Loaded state, while the user and
        // notifications pass through as they are, possibly null.
        messages.reduceProfile(
            state,
            DashboardState.Loaded(
                user,
                courses.orEmpty(),
                weightEntries.orEmpty(),
                notifications,
                orders.orEmpty()
            )
        )
    }

    override fun showError(error: Throwable?) {
        val style = BaseDialog.DialogType.BOOLEAN
        // The state becomes Empty for every error type before the type decides which message is
        // shown.
        messages.reduceProfile(state, DashboardState.Empty)
        // A logged-out error gets a dialog whose OK button navigates back, and a backing-up error
        // gets a dialog with no buttons. A BusEvent gets a snack, and any other error gets the
        // generic alert.
        if (error is RealmStoreError.LoggedOutError) {
            val ok = DialogAction(
                app.getString(R.string.common_ok),
                DialogAction.ButtonStyle.POSITIVE
            ) {
                router?.showItems(NavigationResult.Back)
            }
            view?.showErrorDialog(error, listOf(ok), style, false)
        } else if (error is RealmStoreError.BackingUpError) {
            view?.showErrorDialog(error, listOf(), style, false)
        } else if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.showAlert(
                app.getString(R.string.common_something_went_wrong),
                app.getString(R.string.profile_alert_message_error_getting_info)
            )
        }
    }

    /**
     * Unlike showError, this leaves the screen state unchanged and only reports the failure. The
     * alert is built only when a view is attached.
     */
    override fun showLoadError(error: Throwable) {
        if (error is BusEvent) {
            view?.showErrorSnack(error)
        } else {
            view?.let {
                val title = app.getString(R.string.common_something_went_wrong)
                val message = app.getString(R.string.profile_alert_message_error_getting_orders)
                it.showAlert(title, message)
            }
        }
    }
}
