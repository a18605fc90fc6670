/*
 * Backs the find-store screen. It fills a ScreenLayout with a header, a graphic and two button
 * labels, and turns the two button taps into navigation actions for a router. attachView must come
 * before onCreate2, because the router is built from the view's navigator. Taps are forwarded as
 * FindStoreAction objects and are dropped while the router is null, that is before onCreate2 or
 * after detachView.
 */
package findstore

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.common.graphic.Graphic
import app.mvp.ComponentModels
import app.reducer.ScreenReducers
import app.barcode.ScreenLayout
import app.viewmodel.BaseViewModel
import com.calnolix.calnolix.R
import com.calnolix.calnolix.modules.findStore.FindStoreInteractor
import com.calnolix.calnolix.modules.findStore.FindStoreRouter

class FindStoreViewModel :
    BaseViewModel(),
    FindStorePresenter,
    FindStoreInteractorImpl {

    var view: FindStoreView? = null

    var router: FindStoreNavigator? = null

    override val state = ScreenLayout()

    private val stateHolder = ScreenReducers(app, 14)

    var interactor: FindStoreUseCase = FindStoreInteractor(this)

    override fun attachView(view: FindStoreView?) {
        this.view = view
    }

    override fun onCreate2(bundle: Bundle?) {

        // If no view is attached yet, the router receives a null navigator.
        router = FindStoreRouter(view?.navigator)

        // Content is seeded only when the interactor has no active subscriptions; otherwise the
        // existing state values stay as they are.
        if (!interactor.hasActiveSubscriptions()) {
            // Initial screen content: header, graphic and the two button titles
            val provider = stateHolder
            val header = ComponentModels.TitledButtonPair(trailingButton = ComponentModels.ButtonModel(badgeCount = R.drawable.common_arrow_back_extended))
            val graphic = Graphic(
                R.drawable.onboarding_graphic_choose_meals,
                provider.context.getString(R.string.find_store_graphic_title_choose_meals),
                provider.context.getString(R.string.find_store_graphic_subtitle_explore)
            )
            val topButton = ComponentModels.ButtonModel(provider.context.getString(R.string.find_store_button_title_shop_now))
            val bottomButton = ComponentModels.ButtonModel(provider.context.getString(R.string.find_store_button_title_look_around))

            // header is assigned directly, while the other three slots are cast to MutableLiveData
            // to be written; a slot of another type throws ClassCastException.
            state.header.value = header
            (state.secondary as MutableLiveData<Graphic>).value = graphic
            (state.tertiary as MutableLiveData<ComponentModels.ButtonModel>).value = topButton
            (state.footer as MutableLiveData<ComponentModels.ButtonModel>).value = bottomButton
        }
    }

    /**
     * Unregisters the router before dropping references; onCleared unregisters the interactor.
     */
    override fun detachView() {
        view = null
        router?.unregister()
        router = null
    }

    override fun onCleared() {
        super.onCleared()
        // Also unregisters the interactor, which detachView leaves alone; the router call is a
        // no-op if detachView already nulled it.
        interactor.unregister()
        router?.unregister()
        view = null
        router = null
    }

    override fun onShopNowClicked() {
        router?.onViewAction(FindStoreAction.ShopNowAction)

    }

    override fun onLookAroundClicked() {
        router?.onViewAction(FindStoreAction.LookAroundAction)
    }

}
