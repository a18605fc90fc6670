/*
 * Each inject overload calls fill first, then a few set extra fields: meal and camera streams for
 * GarmeFen, the meal stream for MealDetail, and the date manager for Log. Root also gets the
 * mixpanel store, AddCard payment and location services, and CardList the payment service. Every
 * dependency except the application sits behind a DoubleCheck provider. Within one injector the
 * first get creates or fetches the value, later gets reuse it, and view models injected here share
 * those instances.
 */
package app.injection2

import app.actions.MixpanelAnalyticsTracker
import app.analytics.DataStore
import app.belrovex.mvp.BelroVexViewModel
import app.bralenia.BraleNiaViewModel
import app.cardlist.CardListViewModel
import app.checkout.CheckoutViewModel
import app.contactentry.ContactEntryPresenter
import app.coursedetail.CourseDetailPresenter
import app.dateselect.DateSelector
import app.di2.CapturedImageStoreProvider
import app.di2.DateCounterProvider
import app.di2.GoogleLocationServiceProvider
import app.location3.LocationDataSource
import app.di2.PaymentRepositoryProvider
import app.di2.RootAppHolder
import app.di2.SingletonProvider
import app.exercise.ExerciseEntryViewModel
import app.fooddetail.FoodDetailViewModel
import app.functions.FenraNexCreatorViewModel
import app.garmefen.GarmeFenViewModel
import app.ixsavio.IxsaVioViewModel
import app.location2.LocationSelectorViewModel
import app.locationdetail.LocationDetailPresenter
import app.log.nav.LogViewModel
import app.login2.LoginViewModel
import app.mealdetail.MealDetailViewModel
import app.minovex.detail.MinovexDetailPresenter
import app.mitevo.MiteVoViewModel
import app.onboarding.OnboardingViewModelImpl
import app.orders.OrderRepository
import app.pelnetec.PelneTecViewModel
import app.pickuplocation.PickupLocationSelectorViewModel
import app.profile.ProfilePresenter
import app.promocode.PromoCodeEntryViewModel
import app.renravo.RenraVoPresenter
import app.root.tabs.RootViewModel
import app.search2.SearchViewModel
import app.state.StoreDetailViewModel
import app.store.callbacks.StorePresenter
import app.tellelia.IxsaVioEntryViewModel
import app.upgrade.UpgradeViewModel
import app.velvilio.VelviLioViewModel
import app.viewmodel.BaseViewModel
import barcodescanner.BarcodeScannerViewModel
import blogDetail.BlogDetailViewModel
import cart.CartPresenter
import com.calnolix.calnolix.modules.addCard.AddCardPresenter
import dagger.internal.DoubleCheck
import dorratix.DorraTixViewModel
import events.CapturedImageSource
import events.MealSource
import events.MealStore
import findstore.FindStoreViewModel
import javax.inject.Provider
import landing.LandingPresenter
import logsummary.LogSummaryViewModel
import menuitemdetail.MenuItemDetailPresenter
import orderconfirmation.OrderConfirmationPresenter
import orderdetail.OrderDetailPresenter
import schedulers.SchedulerProvider
import app.di2.AnalyticsTrackerProvider
import app.di2.AppSchedulersProvider
import settings.SettingsViewModel
import zenvodex.ZenvoDexViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Fills each view model's common fields (analytics tracker, disposables, schedulers, application)
 * and the few that some view models need besides. One injector serves one view model.
 */
internal class ViewModelInjectorImpl(private val holder: RootAppHolder, private val builder: Any?) : ViewModelInjector {
    /**
     * The InstanceHolder providers are cast to the interface types the view models declare. The
     * casts are unchecked, so a mismatch surfaces only when a field is used.
     */
    @Suppress("UNCHECKED_CAST")
    private val dateSelector = DoubleCheck.provider(DateCounterProvider.InstanceHolder.INSTANCE as Provider<DateSelector>)
    @Suppress("UNCHECKED_CAST")
    private val capturedImages = DoubleCheck.provider(CapturedImageStoreProvider.InstanceHolder.INSTANCE as Provider<CapturedImageSource>)
    @Suppress("UNCHECKED_CAST")
    private val orderRepository = DoubleCheck.provider(PaymentRepositoryProvider.InstanceHolder.INSTANCE as Provider<OrderRepository>)
    @Suppress("UNCHECKED_CAST")
    private val locationService = DoubleCheck.provider(GoogleLocationServiceProvider.InstanceHolder.INSTANCE as Provider<LocationDataSource>)
    /**
     * The provider always returns the MealStore object, so GarmeFen and MealDetail read the same
     * meal stream.
     */
    private val mealSource = DoubleCheck.provider(Provider<MealSource> { MealStore })
    /**
     * di.AppModule.mixpanelStore is read on the first get and cached; later changes to it are not
     * seen by this injector.
     */
    private val dataStore = DoubleCheck.provider(Provider<DataStore> { di.AppModule.mixpanelStore })
    /**
     * The tracker is memoized too, so every view model filled here logs through one tracker
     * instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val tracker = DoubleCheck.provider(AnalyticsTrackerProvider.InstanceHolder.INSTANCE as Provider<MixpanelAnalyticsTracker>)
    /**
     * Every view model injected here shares one scheduler provider instance.
     */
    @Suppress("UNCHECKED_CAST")
    private val schedulers = DoubleCheck.provider(AppSchedulersProvider.InstanceHolder.INSTANCE as Provider<SchedulerProvider>)
    /**
     * Not wrapped in DoubleCheck here; each fill asks this provider again.
     */
    private val app = SingletonProvider.rootAppProvider(holder)

    /**
     * Only BaseViewModel subclasses can be passed, so every presenter listed below must extend it
     * as well. It assigns unconditionally, replacing earlier values.
     */
    private fun fill(viewModel: BaseViewModel) {
        viewModel.eventLogger = tracker.get()
        // A new container per call, so each view model holds its own; a second inject on the same
        // view model replaces the container.
        viewModel.compositeDisposable = CompositeDisposable()
        viewModel.scheduler = schedulers.get()
        // The application is taken from the holder through the root app provider at fill time.
        viewModel.context = app.get()
    }

    /**
     * ZenvoDex and the other targets that need nothing beyond the common fields stop after fill.
     */
    override fun inject(presenter: ZenvoDexViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: ContactEntryPresenter) {
        fill(presenter)
    }

    override fun inject(viewModel: LogSummaryViewModel) {
        fill(viewModel)
    }

    override fun inject(viewModel: SearchViewModel) {
        fill(viewModel)
    }

    override fun inject(viewModel: FindStoreViewModel) {
        fill(viewModel)
    }

    /**
     * FoodDetailViewModel gets only the common fields; no screen-specific field is set here.
     */
    override fun inject(viewModel: FoodDetailViewModel) {
        fill(viewModel)
    }

    override fun inject(viewModel: GarmeFenViewModel) {
        fill(viewModel)
        viewModel.mealSearchStream = mealSource.get()
        // GarmeFen is the only view model here that receives the captured image source.
        viewModel.cameraStream = capturedImages.get()
    }

    override fun inject(presenter: BelroVexViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: BraleNiaViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: OrderDetailPresenter) {
        fill(presenter)
    }

    override fun inject(presenter: PelneTecViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: BarcodeScannerViewModel) {
        fill(presenter)
    }

    override fun inject(viewModel: CheckoutViewModel) {
        fill(viewModel)
    }

    override fun inject(presenter: LocationSelectorViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: CartPresenter) {
        fill(presenter)
    }

    override fun inject(presenter: BlogDetailViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: OrderConfirmationPresenter) {
        fill(presenter)
    }

    override fun inject(presenter: AddCardPresenter) {
        fill(presenter)
        // AddCard and CardList get the same orderRepository instance when injected by one
        // injector; AddCard alone also gets the location service.
        presenter.paymentService = orderRepository.get()
        presenter.locationService = locationService.get()
    }

    override fun inject(presenter: StoreDetailViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: PickupLocationSelectorViewModel) {
        fill(presenter)
    }

    override fun inject(viewModel: IxsaVioEntryViewModel) {
        fill(viewModel)
    }

    override fun inject(presenter: LoginViewModel) {
        fill(presenter)
    }

    override fun inject(viewModel: LogViewModel) {
        fill(viewModel)
        // Only LogViewModel receives the date selector.
        viewModel.dateManager = dateSelector.get()
    }

    override fun inject(presenter: VelviLioViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: RootViewModel) {
        fill(presenter)
        // Only RootViewModel receives the mixpanel data store.
        presenter.mixpanel = dataStore.get()
    }

    override fun inject(presenter: DorraTixViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: ExerciseEntryViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: FenraNexCreatorViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: LandingPresenter) {
        fill(presenter)
    }

    override fun inject(viewModel: OnboardingViewModelImpl) {
        fill(viewModel)
    }

    override fun inject(viewModel: PromoCodeEntryViewModel) {
        fill(viewModel)
    }

    override fun inject(presenter: MenuItemDetailPresenter) {
        fill(presenter)
    }

    override fun inject(presenter: SettingsViewModel) {
        fill(presenter)
    }

    override fun inject(presenter: StorePresenter) {
        fill(presenter)
    }

    override fun inject(presenter: CourseDetailPresenter) {
        fill(presenter)
    }

    override fun inject(viewModel: MealDetailViewModel) {
        fill(viewModel)
        // MealDetail gets the meal stream but not the captured image source that GarmeFen also
        // receives.
        viewModel.mealSearchStream = mealSource.get()
    }

    override fun inject(presenter: MinovexDetailPresenter) {
        fill(presenter)
    }

    override fun inject(presenter: IxsaVioViewModel) {
        fill(presenter)
    }

    override fun inject(viewModel: MiteVoViewModel) {
        fill(viewModel)
    }

    override fun inject(presenter: RenraVoPresenter) {
        fill(presenter)
    }

    override fun inject(viewModel: CardListViewModel) {
        fill(viewModel)
        // Payment service only; unlike AddCard, CardList gets no location service.
        viewModel.paymentService = orderRepository.get()
    }

    override fun inject(presenter: LocationDetailPresenter) {
        fill(presenter)
    }

    override fun inject(viewModel: UpgradeViewModel) {
        fill(viewModel)
    }

    override fun inject(presenter: ProfilePresenter) {
        fill(presenter)
    }

}
