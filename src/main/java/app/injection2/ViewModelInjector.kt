/*
 * Declares one inject overload per screen view model or presenter, so each can receive its
 * dependencies through the matching call. Being internal, it is visible only within this module.
 * The overload is chosen from the argument's static type, never its runtime class. Parameter names
 * switch between presenter and viewModel regardless of the class kind. These names matter only to
 * callers that pass the argument by name, where the name must match the chosen overload's
 * parameter.
 */
package app.injection2

import app.ixsavio.IxsaVioViewModel
import app.tellelia.IxsaVioEntryViewModel
import app.cardlist.CardListViewModel
import app.checkout.CheckoutViewModel
import app.contactentry.ContactEntryPresenter
import app.coursedetail.CourseDetailPresenter
import app.exercise.ExerciseEntryViewModel
import app.fooddetail.FoodDetailViewModel
import app.functions.FenraNexCreatorViewModel
import app.location2.LocationSelectorViewModel
import app.locationdetail.LocationDetailPresenter
import app.log.nav.LogViewModel
import app.mitevo.MiteVoViewModel
import app.garmefen.GarmeFenViewModel
import app.mealdetail.MealDetailViewModel
import app.pelnetec.PelneTecViewModel
import dorratix.DorraTixViewModel
import app.minovex.detail.MinovexDetailPresenter
import app.onboarding.OnboardingViewModelImpl
import orderconfirmation.OrderConfirmationPresenter
import app.pickuplocation.PickupLocationSelectorViewModel
import app.renravo.RenraVoPresenter
import app.profile.ProfilePresenter
import app.promocode.PromoCodeEntryViewModel
import app.root.tabs.RootViewModel
import app.search2.SearchViewModel
import settings.SettingsViewModel
import app.state.StoreDetailViewModel
import app.store.callbacks.StorePresenter
import app.velvilio.VelviLioViewModel
import app.belrovex.mvp.BelroVexViewModel
import app.upgrade.UpgradeViewModel
import app.bralenia.BraleNiaViewModel
import landing.LandingPresenter
import zenvodex.ZenvoDexViewModel
import logsummary.LogSummaryViewModel
import findstore.FindStoreViewModel
import orderdetail.OrderDetailPresenter
import cart.CartPresenter
import barcodescanner.BarcodeScannerViewModel
import com.calnolix.calnolix.modules.addCard.AddCardPresenter
import blogDetail.BlogDetailViewModel
import menuitemdetail.MenuItemDetailPresenter
import app.login2.LoginViewModel

/**
 * Every parameter is a concrete class, so passing an instance typed as a supertype that is not
 * listed here matches no overload and does not compile. Adding a screen means adding its own line.
 */
internal interface ViewModelInjector {
    /**
     * The parameter is named presenter although the type is a view model, so a named-argument call
     * to this overload must use presenter.
     */
    fun inject(presenter: ZenvoDexViewModel)
    fun inject(presenter: ContactEntryPresenter)
    fun inject(viewModel: LogSummaryViewModel)
    fun inject(viewModel: SearchViewModel)
    fun inject(viewModel: FindStoreViewModel)
    fun inject(viewModel: FoodDetailViewModel)
    fun inject(viewModel: GarmeFenViewModel)
    fun inject(presenter: BelroVexViewModel)
    fun inject(presenter: BraleNiaViewModel)
    fun inject(presenter: OrderDetailPresenter)
    fun inject(presenter: PelneTecViewModel)
    fun inject(presenter: BarcodeScannerViewModel)
    fun inject(viewModel: CheckoutViewModel)
    fun inject(presenter: LocationSelectorViewModel)
    fun inject(presenter: CartPresenter)
    fun inject(presenter: BlogDetailViewModel)
    fun inject(presenter: OrderConfirmationPresenter)
    /**
     * The import comes from a different package root than most others, but resolution depends only
     * on the type, not on where it lives.
     */
    fun inject(presenter: AddCardPresenter)
    fun inject(presenter: StoreDetailViewModel)
    fun inject(presenter: PickupLocationSelectorViewModel)
    /**
     * IxsaVioEntryViewModel and IxsaVioViewModel come from different packages and are separate
     * overloads, so injecting one does nothing for the other.
     */
    fun inject(viewModel: IxsaVioEntryViewModel)
    fun inject(presenter: LoginViewModel)
    /**
     * Here the parameter is named viewModel, unlike the presenter-named overloads around it, so
     * named calls differ by overload.
     */
    fun inject(viewModel: LogViewModel)
    fun inject(presenter: VelviLioViewModel)
    fun inject(presenter: RootViewModel)
    fun inject(presenter: DorraTixViewModel)
    fun inject(presenter: ExerciseEntryViewModel)
    fun inject(presenter: FenraNexCreatorViewModel)
    fun inject(presenter: LandingPresenter)
    fun inject(viewModel: OnboardingViewModelImpl)
    fun inject(viewModel: PromoCodeEntryViewModel)
    fun inject(presenter: MenuItemDetailPresenter)
    fun inject(presenter: SettingsViewModel)
    fun inject(presenter: StorePresenter)
    fun inject(presenter: CourseDetailPresenter)
    fun inject(viewModel: MealDetailViewModel)
    fun inject(presenter: MinovexDetailPresenter)
    fun inject(presenter: IxsaVioViewModel)
    fun inject(viewModel: MiteVoViewModel)
    fun inject(presenter: RenraVoPresenter)
    fun inject(viewModel: CardListViewModel)
    fun inject(presenter: LocationDetailPresenter)
    fun inject(viewModel: UpgradeViewModel)
    fun inject(presenter: ProfilePresenter)
}
