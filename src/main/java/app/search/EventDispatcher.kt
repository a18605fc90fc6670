/*
 * Bundles one of twenty UI or interactor targets into a single RxJava Action with no payload, so
 * one class can act as the completion callback for many streams. Each public constructor assigns a
 * fixed kind from 0 to 19 through the private constructor, and run() switches on that number to
 * cast the target back and perform its step. Most steps forward a completion to a presenter, view
 * or callback. A few reset a loading or error flag before navigating, detach a search listener, or
 * start a premium-status subscription.
 */
package app.search

import androidx.appcompat.widget.SearchView
import app.cardlist.CardListViewModel
import app.garmefen.GarmeFenErrorHandler
import app.root.tabs.RootInteractorHandler
import com.calnolix.calnolix.modules.addCard.AddCardPresenter
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioInteractor
import com.calnolix.calnolix.modules.cart.CartInteractor
import com.calnolix.calnolix.modules.contactEntry.ContactEntryInteractor
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryInteractor
import com.calnolix.calnolix.modules.foodDetail.FoodDetailInteractor
import com.calnolix.calnolix.modules.locationDetail.LocationDetailInteractor
import com.calnolix.calnolix.modules.login.LoginInteractor
import com.calnolix.calnolix.modules.miteVo.MiteVoInteractor
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorInteractor
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import com.calnolix.calnolix.modules.renraVo.RenraVoInteractor
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorInteractor
import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryInteractor
import com.calnolix.calnolix.modules.root.RootInteractor
import com.calnolix.calnolix.modules.settings.SettingsInteractor
import com.calnolix.calnolix.modules.velviLio.VelviLioInteractor
import com.calnolix.calnolix.modules.belroVex.BelroVexInteractor
import io.reactivex.rxjava3.functions.Action

// Shared completion action; [kind] tells which type [target] has and what runs for it.
class EventDispatcher private constructor(val kind: Int, val target: Any) : Action {

    /**
     * Every constructor takes only a target, so each target type maps to exactly one kind. For
     * example, passing a LoginInteractor stores kind 9, and run() then calls onLoginComplete on
     * its view.
     */
    constructor(target: SearchView) : this(0, target)
    constructor(target: AddCardPresenter) : this(1, target)
    constructor(target: IxsaVioInteractor) : this(2, target)
    constructor(target: CardListViewModel) : this(3, target)
    constructor(target: CartInteractor) : this(4, target)
    constructor(target: ContactEntryInteractor) : this(5, target)
    constructor(target: ExerciseEntryInteractor) : this(6, target)
    constructor(target: FoodDetailInteractor) : this(7, target)
    constructor(target: LocationDetailInteractor) : this(8, target)
    constructor(target: LoginInteractor) : this(9, target)
    constructor(target: MiteVoInteractor) : this(10, target)
    constructor(target: FenraNexCreatorInteractor) : this(11, target)
    constructor(target: MinovexDetailInteractor) : this(12, target)
    constructor(target: RenraVoInteractor) : this(13, target)
    constructor(target: PickupLocationSelectorInteractor) : this(14, target)
    constructor(target: PromoCodeEntryInteractor) : this(15, target)
    constructor(target: RootInteractor) : this(16, target)
    constructor(target: SettingsInteractor) : this(17, target)
    constructor(target: VelviLioInteractor) : this(18, target)
    constructor(target: BelroVexInteractor) : this(19, target)

    /**
     * A new target type needs both a constructor and a branch with the same kind number. Any kind
     * not listed falls to else, which casts to BelroVexInteractor (kind 19).
     */
    override fun run() {
        when (kind) {
            // Passing null removes whatever query listener the SearchView holds, including one
            // installed by queryTextChanges.
            0 -> (target as SearchView).setOnQueryTextListener(null)
            1 -> {
                val presenter = target as AddCardPresenter
                // The flag is reset before navigating, so the screen leaves with errorState false.
                // If router is null, only the flag changes.
                presenter.errorState.value = false
                presenter.router?.navigateNext()
            }
            // The callback is nullable, and when it is null this kind does nothing.
            2 -> (target as IxsaVioInteractor).callback?.showLoading()
            3 -> {
                val viewModel = target as CardListViewModel
                // Same order as kind 1: loading is turned off first, and navigation then runs only
                // when a router is present.
                viewModel.loading.value = false
                viewModel.router?.navigateNext()
            }
            4 -> (target as CartInteractor).presenter?.onCartCleared()
            5 -> (target as ContactEntryInteractor).presenter?.onSaveSuccess()
            6 -> (target as ExerciseEntryInteractor).presenter?.onExerciseEntryEdited()
            7 -> (target as FoodDetailInteractor).view?.hideLoading()
            8 -> (target as LocationDetailInteractor).presenter?.hideLoading()
            9 -> (target as LoginInteractor).view?.onLoginComplete()
            10 -> (target as MiteVoInteractor).view?.onRetry()
            11 -> (target as FenraNexCreatorInteractor).presenter?.onComplete()
            12 -> (target as MinovexDetailInteractor).presenter?.onLessonFinished()
            13 -> (target as RenraVoInteractor).presenter?.onSaveSucceeded()
            14 -> (target as PickupLocationSelectorInteractor).presenter?.onLoadComplete()
            15 -> (target as PromoCodeEntryInteractor).view?.showPromoSuccess()
            16 -> {
                val interactor = target as RootInteractor
                // Premium status is observed on the io scheduler and handled on main. Errors are
                // logged by doOnError and then passed to the second subscribe argument. The
                // subscription lives in the interactor's compositeDisposable, so disposing that
                // container stops the observation.
                interactor.compositeDisposable.add(interactor.subscriptionService.observePremiumStatus()
                    .subscribeOn(interactor.scheduler.io())
                    .observeOn(interactor.scheduler.main())
                    .doOnError { error ->
                        interactor.eventLogger.logError(error)
                    }
                    .subscribe(RootInteractorHandler(interactor, 3), GarmeFenErrorHandler.NO_OP_B))
            }
            17 -> (target as SettingsInteractor).presenter?.onSettingsLoaded()
            18 -> (target as VelviLioInteractor).presenter?.onRetry()
            else -> (target as BelroVexInteractor).presenter?.onSaveSuccess()
        }
    }
}
