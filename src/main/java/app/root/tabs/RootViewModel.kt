/*
 * Builds and updates the root tab screen's state: the tab bar, which tab is selected, a loading
 * flag and a saved bundle. onCreate2 creates the router and stores the incoming bundle. When the
 * user loads, onUserLoaded reads any pending deep-link extras, or else that bundle, and picks a
 * tab. It then passes the bundle to handleDeepLink, which switches tabs or launches a destination,
 * and clears both sources. Load errors either show a dialog and go back, go straight back, or take
 * the loaded path.
 */
package app.root.tabs

import android.os.Bundle
import app.analytics.DataStore
import app.apierror.ApiErrorFailure
import app.navigation.NavigationResult
import app.prefs.PreferenceStore
import app.realm.store.RealmStoreError
import app.router.BaseActivity
import app.util.ListUtils
import app.viewmodel.BaseViewModel
import com.dallavan.retroauth.AuthenticationRequiredException
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.navigation.DeepLinkManager
import com.calnolix.calnolix.models.user.UserModel
import com.calnolix.calnolix.modules.base.view.BaseDialog
import com.calnolix.calnolix.modules.base.view.DialogAction
import com.calnolix.calnolix.modules.root.RootInteractor
import com.calnolix.calnolix.modules.root.RootRouter
import com.calnolix.calnolix.modules.root.RootStateModel
import java.util.Timer
import java.util.TimerTask

class RootViewModel : BaseViewModel(), RootView, UserCallback {
    /**
     * Set through showEvent and cleared on detach or clear; its router posts the delayed deep-link
     * launch onto the UI thread.
     */
    private var view: RootEvent? = null
    /**
     * Created only in onCreate2; every navigation call uses a safe call, so nothing navigates
     * while this is null.
     */
    private var router: RootLifecycleBinder? = null
    /**
     * Must be assigned before detachView runs, because detachView flushes it and it is lateinit.
     */
    lateinit var mixpanel: DataStore

    /**
     * Receives this view model as its user callback.
     */
    private var interactor: RootPresenter = RootInteractor(this)

    override val state: RootStateModel = RootStateModel()

    override fun showEvent(event: RootEvent?) {
        view = event
    }

    override fun onUserLoaded(model: UserModel?) {
        state.isLoadingLiveData.value = false
        // A pending deep-link intent takes priority over the bundle saved in onCreate2.
        val bundle = DeepLinkManager.lastIntent?.extras ?: state.bundleLiveData.value
        // Selects a default tab only when the bundle holds no integer tab id, and without forcing,
        // so an existing tab bar is kept.
        bundle?.get("ARG_SELECTED_TAB_ITEM_ID") as? Int
                ?: selectTab(null, false)

        handleDeepLink(bundle)

        // Both sources are cleared so the same link is not handled again on a later load.
        state.bundleLiveData.value = null
        DeepLinkManager.lastIntent = null
    }

    override fun showTab(item: TabItem) {
        // The existing TabBar is changed in place rather than replaced; if none exists, no tab is
        // selected here.
        state.tabBarLiveData.value?.apply {
            selectedIndex = item.getTabIndex()
        }

        // Remember the last selected tab (except the profile tab) as the default selection
        if (item !is TabItem.ProfileTab) {
            PreferenceStore.setValue(PreferenceStore.PreferenceKey.LastSelectedTabIndexKey, item.getTabIndex())
        }
    }

    fun selectTab(navGraphId: Int?, force: Boolean) {
        // Sorting by getTabIndex gives Store, Log, Profile order, so each list position equals
        // that tab's index.
        val items = listOf(
            TabItem.StoreTab(R.string.root_tab_title_store, R.drawable.root_tab_icon_store),
            TabItem.LogTab(R.string.root_tab_title_log, R.drawable.root_tab_icon_log),
            TabItem.ProfileTab(R.string.root_tab_title_profile, R.drawable.root_tab_icon_profile))
                .sortedWith(TabOrderComparator())

        (when (navGraphId) {
            // Example: the log graph id finds LogTab at position 1; an unknown or null id falls
            // back to the saved index, then to 0.
            R.id.log_nav_graph -> ListUtils.indexOfFirstOrNull(items, IsLogTabFilter)
            R.id.store_nav_graph -> ListUtils.indexOfFirstOrNull(items, IsStoreTabFilter)
            R.id.profile_nav_graph -> ListUtils.indexOfFirstOrNull(items, IsProfileTabFilter)
            else -> null
        } ?: PreferenceStore.getValue(PreferenceStore.PreferenceKey.LastSelectedTabIndexKey) ?: 0)
                .let { tabIndex ->

                    if (state.tabBarLiveData.value != null && !force) return
                    // The return above leaves selectTab itself, so without force an existing tab
                    // bar is never replaced.
                    state.tabBarLiveData.value = TabBar(items = items, selectedIndex = tabIndex)
                }
    }

    override fun detachView() {
        mixpanel.flush()
        view = null
        router = null
    }


    /**
     * Takes one of three paths. A new tab plus a destination switches the tab and launches the
     * destination later. A destination alone launches at once. A new tab alone only switches.
     */
    fun handleDeepLink(bundle: Bundle?) {
        val tabId = bundle?.get("ARG_SELECTED_TAB_ITEM_ID") as? Int
        val navDestinationId = bundle?.get("ARG_NAV_DESTINATION_ID") as? Int
        val navDestinationName = bundle?.get("ARG_NAV_DESTINATION_NAME") as? String
        val navDestinationArgs = bundle?.get("ARG_NAV_DESTINATION_ARGS") as? Bundle

        // Tab ids are nav graph ids, compared with the graph of the currently selected tab.
        if (tabId != state.tabBarLiveData.value?.getNavGraphId() && tabId != null && navDestinationId != null && navDestinationName != null) {
            selectTab(tabId, true)
            // Navigate after a short delay, once the selected tab has been switched
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    // Cancelling inside run ends the timer's thread after this single run.
                    timer.cancel()
                    view?.router?.runOnUiThread(DeepLinkTabRunnable(this@RootViewModel, navDestinationId, navDestinationName, navDestinationArgs))
                }
            }, 300)
        } else if (navDestinationId != null && navDestinationName != null) {
            router?.showItems(NavigationResult.Launch(navDestinationId, navDestinationName, navDestinationArgs))
        } else if (tabId != state.tabBarLiveData.value?.getNavGraphId() && tabId != null) {
            selectTab(tabId, true)
        }
    }

    override fun trackScreen() {
        interactor.refreshTabs()
        interactor.hideLoading()
    }

    override fun onCreate2(savedInstanceState: Bundle?) {
        // Kept for onUserLoaded, which falls back to it when no deep-link intent is pending.
        state.bundleLiveData.value = savedInstanceState

        if (router == null) {
            // Passes null when the context is not a BaseActivity.
            router = RootRouter(view?.getContext2() as? BaseActivity)
        }

        // Without active subscriptions, a default tab is forced in and the loading flag is set.
        if (!interactor.hasActiveSubscriptions()) {
            state.isLoadingLiveData.value = true
            selectTab(null, true)
            interactor.showLoading()
        }
    }

    /**
     * Logged-out and unauthorized errors show a dialog that navigates back; other errors
     * continue as if the user had loaded.
     */
    override fun onUserError(error: Throwable) {
        when {
            error is RealmStoreError && error == RealmStoreError.LoggedOutError -> {
                view?.showErrorDialog(
                        error = error,
                        actions = listOf(
                                DialogAction(text = app.getString(R.string.common_ok), style = DialogAction.ButtonStyle.POSITIVE, onClick = {
                                    router?.showItems(NavigationResult.Back)
                                })
                        ),
                        type = BaseDialog.DialogType.BOOLEAN,
                        cancelable = false)

            }
            error is ApiErrorFailure.UnauthorizedFailure -> {
                view?.showErrorDialog(
                        error = error,
                        actions = listOf(
                                DialogAction(text = app.getString(R.string.common_ok), style = DialogAction.ButtonStyle.POSITIVE, onClick = {
                                    router?.showItems(NavigationResult.Back)
                                })
                        ),
                        type = BaseDialog.DialogType.BOOLEAN,
                        cancelable = false)
            }
            // Unlike the two cases above, it goes back without showing a dialog.
            error is AuthenticationRequiredException -> {
                router?.showItems(NavigationResult.Back)
            }
            else -> {
                // Any other error takes the loaded path with no user, so tab selection and
                // deep-link handling still run.
                onUserLoaded(null)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        interactor.unregister()
        router?.unregister()

        view = null
        router = null
    }

    override fun onSaveState(outState: Bundle?) {
        handleDeepLink(outState)
        DeepLinkManager.lastIntent = null
    }

    class TabOrderComparator : Comparator<TabItem> {
        override fun compare(p0: TabItem, p1: TabItem): Int {
            return compareValues(p0.getTabIndex(), p1.getTabIndex())
        }
    }

    /**
     * Predicate selectTab uses to find the log tab's position; the two below do the same for the
     * store and profile tabs.
     */
    object IsLogTabFilter : (TabItem) -> Boolean {
        override fun invoke(p: TabItem): Boolean = p is TabItem.LogTab
    }

    object IsStoreTabFilter : (TabItem) -> Boolean {
        override fun invoke(p: TabItem): Boolean = p is TabItem.StoreTab
    }

    object IsProfileTabFilter : (TabItem) -> Boolean {
        override fun invoke(p: TabItem): Boolean = p is TabItem.ProfileTab
    }

    /**
     * tabId carries the destination id passed from handleDeepLink.
     */
    class DeepLinkTabRunnable(val viewModel: RootViewModel, val tabId: Int, val navName: String, val navArgs: Bundle?) : Runnable {
        override fun run() {
            // The router is read when the runnable runs, so a view model cleared during the delay
            // launches nothing.
            viewModel.router?.showItems(NavigationResult.Launch(tabId, navName, navArgs))
        }
    }
}
