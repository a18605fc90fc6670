/*
 * Common base of the app's view models and presenters. While it is being constructed, each
 * instance builds its own ViewModelInjector and passes itself to the inject overload for its
 * runtime type. The lateinit fields are assigned nowhere in this class, so they must be set from
 * outside before they are read. The BaseView callbacks are empty defaults, and onCleared clears
 * the disposable bag, which ends every subscription added to it.
 */
package app.viewmodel

import analytics.EventLogger
import android.os.Bundle
import androidx.lifecycle.ViewModel
import schedulers.SchedulerProvider
import app.ixsavio.IxsaVioViewModel
import app.tellelia.IxsaVioEntryViewModel
import app.checkout.CheckoutViewModel
import app.contactentry.ContactEntryPresenter
import app.coursedetail.CourseDetailPresenter
import app.cardlist.CardListViewModel
import app.di2.RootAppHolder
import app.exercise.ExerciseEntryViewModel
import app.fooddetail.FoodDetailViewModel
import app.functions.FenraNexCreatorViewModel
import app.injection2.ViewModelInjector
import app.injection2.ViewModelInjectorImpl
import app.location2.LocationSelectorViewModel
import app.locationdetail.LocationDetailPresenter
import app.log.nav.LogViewModel
import app.login2.LoginViewModel
import app.mitevo.MiteVoViewModel
import app.garmefen.GarmeFenViewModel
import app.mealdetail.MealDetailViewModel
import app.pelnetec.PelneTecViewModel
import app.minovex.detail.MinovexDetailPresenter
import app.mvp.BaseView
import app.onboarding.OnboardingViewModelImpl
import app.pickuplocation.PickupLocationSelectorViewModel
import app.renravo.RenraVoPresenter
import app.profile.ProfilePresenter
import app.promocode.PromoCodeEntryViewModel
import app.root.tabs.RootViewModel
import app.search2.SearchViewModel
import app.state.StoreDetailViewModel
import app.velvilio.VelviLioViewModel
import app.store.callbacks.StorePresenter
import app.belrovex.mvp.BelroVexViewModel
import app.upgrade.UpgradeViewModel
import app.bralenia.BraleNiaViewModel
import barcodescanner.BarcodeScannerViewModel
import blogDetail.BlogDetailViewModel
import cart.CartPresenter
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.modules.addCard.AddCardPresenter
import findstore.FindStoreViewModel
import zenvodex.ZenvoDexViewModel
import landing.LandingPresenter
import logsummary.LogSummaryViewModel
import dorratix.DorraTixViewModel
import menuitemdetail.MenuItemDetailPresenter
import orderconfirmation.OrderConfirmationPresenter
import orderdetail.OrderDetailPresenter
import settings.SettingsViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel(), BaseView {
    /**
     * Like the other lateinit fields, reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventLogger: EventLogger

    /**
     * onCleared reads this field, so it must be set before the view model is cleared or that call
     * throws. disposables returns this same instance.
     */
    lateinit var compositeDisposable: CompositeDisposable

    /** The same bag, as the view models name it. */
    val disposables: CompositeDisposable get() = compositeDisposable

    lateinit var scheduler: SchedulerProvider

    /**
     * Backs app; both names read this one field.
     */
    lateinit var context: RootApp

    /** The application, as the view models name it. */
    val app: RootApp get() = context

    /**
     * Must stay above the init block. Property initializers and init blocks run in source order,
     * so moving this below init would leave it null when init reads injector. Because the field
     * belongs to the instance, each view model builds its own module around RootApp.shared and its
     * own injector.
     */
    private val injectorLazy: Lazy<ViewModelInjector> = lazy {
        val app = RootApp.shared
        val module = RootAppHolder(app)
        lq.a_2.d(module, RootAppHolder::class.java)
        ViewModelInjectorImpl(module, null)
    }

    /**
     * Reads go through injectorLazy, so the first read, made by init, runs the builder once, and
     * later reads return that same injector.
     */
    internal val injector: ViewModelInjector by injectorLazy

    /**
     * Runs inside the BaseViewModel constructor, before any subclass property initializer or init
     * block. A subclass initializer that assigns an injected field therefore runs after injection
     * and replaces that value.
     */
    init {
        // Smart casts make each branch call the inject overload for that type. The first matching
        // branch wins, and a type listed in no branch is not injected and raises no error, so
        // every new subclass must be added here.
        when (this) {
            is ProfilePresenter -> injector.inject(this)
            is MealDetailViewModel -> injector.inject(this)
            is SettingsViewModel -> injector.inject(this)
            is GarmeFenViewModel -> injector.inject(this)
            is FenraNexCreatorViewModel -> injector.inject(this)
            is LoginViewModel -> injector.inject(this)
            is BarcodeScannerViewModel -> injector.inject(this)
            is LocationDetailPresenter -> injector.inject(this)
            is CourseDetailPresenter -> injector.inject(this)
            is IxsaVioViewModel -> injector.inject(this)
            is FoodDetailViewModel -> injector.inject(this)
            is CartPresenter -> injector.inject(this)
            is MenuItemDetailPresenter -> injector.inject(this)
            is DorraTixViewModel -> injector.inject(this)
            is MinovexDetailPresenter -> injector.inject(this)
            is ZenvoDexViewModel -> injector.inject(this)
            is OrderDetailPresenter -> injector.inject(this)
            is MiteVoViewModel -> injector.inject(this)
            is AddCardPresenter -> injector.inject(this)
            is PickupLocationSelectorViewModel -> injector.inject(this)
            is RenraVoPresenter -> injector.inject(this)
            is CheckoutViewModel -> injector.inject(this)
            is IxsaVioEntryViewModel -> injector.inject(this)
            is ExerciseEntryViewModel -> injector.inject(this)
            is OrderConfirmationPresenter -> injector.inject(this)
            is ContactEntryPresenter -> injector.inject(this)
            is CardListViewModel -> injector.inject(this)
            is PelneTecViewModel -> injector.inject(this)
            is RootViewModel -> injector.inject(this)
            is BlogDetailViewModel -> injector.inject(this)
            is StoreDetailViewModel -> injector.inject(this)
            is SearchViewModel -> injector.inject(this)
            is LogViewModel -> injector.inject(this)
            is FindStoreViewModel -> injector.inject(this)
            is LocationSelectorViewModel -> injector.inject(this)
            is LogSummaryViewModel -> injector.inject(this)
            is VelviLioViewModel -> injector.inject(this)
            is BelroVexViewModel -> injector.inject(this)
            is PromoCodeEntryViewModel -> injector.inject(this)
            is OnboardingViewModelImpl -> injector.inject(this)
            is BraleNiaViewModel -> injector.inject(this)
            is UpgradeViewModel -> injector.inject(this)
            is LandingPresenter -> injector.inject(this)
            is StorePresenter -> injector.inject(this)
        }
    }

    /**
     * These six callbacks do nothing, so subclasses override only the ones they use, and none of
     * them needs a super call.
     */
    override fun onCreate2(savedInstanceState: Bundle?) {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onSaveState(bundle: Bundle?) {
    }

    override fun trackScreen() {
    }

    override fun detachView() {
    }

    /**
     * Public and open, so subclasses can extend it. An override has to call super to keep the
     * clearing below.
     */
    public open override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription in the bag but, unlike dispose, leaves the bag able to
        // take later additions.
        compositeDisposable.clear()
    }
}
