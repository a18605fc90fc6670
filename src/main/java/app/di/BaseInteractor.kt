/*
 * Base class for interactors that fills its own @Inject fields while it is being constructed. The
 * init block calls inject(), which resolves the per-instance lazy injector built from
 * RootApp.shared and realmType, then calls the injector method that matches the runtime subclass.
 * After that, the init block installs a ControllerVisibilityListener wrapping this instance as the
 * shared ErrorHandlerHolder.listener. The scheduler, tracker and CompositeDisposable can be used
 * only once that injection has run, and hasActiveSubscriptions reads the disposable container.
 */
package app.di

import app.di2.RealmConfig
import app.di2.RootAppHolder
import app.injection2.InteractorInjector
import app.injection2.ModuleInteractorInjector
import app.prefs.ControllerVisibilityListener
import schedulers.SchedulerProvider
import com.calnolix.calnolix.RootApp
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerInteractor
import com.calnolix.calnolix.modules.blogDetail.BlogDetailInteractor
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioInteractor
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryInteractor
import com.calnolix.calnolix.modules.cart.CartInteractor
import com.calnolix.calnolix.modules.checkout.CheckoutInteractor
import com.calnolix.calnolix.modules.contactEntry.ContactEntryInteractor
import com.calnolix.calnolix.modules.courseDetail.CourseDetailInteractor
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryInteractor
import com.calnolix.calnolix.modules.findStore.FindStoreInteractor
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexInteractor
import com.calnolix.calnolix.modules.foodDetail.FoodDetailInteractor
import com.calnolix.calnolix.modules.landing.LandingInteractor
import com.calnolix.calnolix.modules.locationDetail.LocationDetailInteractor
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorInteractor
import com.calnolix.calnolix.modules.log.LogInteractor
import com.calnolix.calnolix.modules.logSummary.LogSummaryInteractor
import com.calnolix.calnolix.modules.login.LoginInteractor
import com.calnolix.calnolix.modules.dorraTix.DorraTixInteractor
import com.calnolix.calnolix.modules.miteVo.MiteVoInteractor
import com.calnolix.calnolix.modules.garmeFen.GarmeFenInteractor
import com.calnolix.calnolix.modules.mealDetail.MealDetailInteractor
import com.calnolix.calnolix.modules.pelneTec.PelneTecInteractor
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorInteractor
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailInteractor
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor
import com.calnolix.calnolix.modules.onboarding.OnboardingInteractor
import com.calnolix.calnolix.modules.orderConfirmation.OrderConfirmationInteractor
import com.calnolix.calnolix.modules.orderDetail.OrderDetailInteractor
import com.calnolix.calnolix.modules.renraVo.RenraVoInteractor
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorInteractor
import com.calnolix.calnolix.modules.profile.ProfileInteractor
import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryInteractor
import com.calnolix.calnolix.modules.root.RootInteractor
import com.calnolix.calnolix.modules.search.SearchInteractor
import com.calnolix.calnolix.modules.settings.SettingsInteractor
import com.calnolix.calnolix.modules.store.StoreInteractor
import com.calnolix.calnolix.modules.storeDetail.StoreDetailInteractor
import com.calnolix.calnolix.modules.velviLio.VelviLioInteractor
import com.calnolix.calnolix.modules.belroVex.BelroVexInteractor
import com.calnolix.calnolix.modules.upgrade.UpgradeInteractor
import com.calnolix.calnolix.modules.braleNia.BraleNiaInteractor
import com.calnolix.calnolix.realm.RealmStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import errors.ErrorHandlerHolder
import javax.inject.Inject

/**
 * realmType is a constructor property, so it is already set when injectorLazy's block reads it;
 * subclasses that pass nothing get RealmType.USER.
 */
abstract class BaseInteractor(
  val realmType: RealmStore.RealmType = RealmStore.RealmType.USER
) {
  /**
   * These lateinit fields are assigned only by the matching inject call below; for a subclass that
   * reaches the else branch they stay unset, and any read throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var scheduler: SchedulerProvider

  @Inject
  lateinit var eventLogger: app.actions.AnalyticsTracker

  /**
   * Holds this interactor's Rx subscriptions; hasActiveSubscriptions counts its entries.
   */
  @Inject
  lateinit var compositeDisposable: CompositeDisposable

  // Builds the injector from the app and the realm type on first use.
  val injectorLazy: Lazy<InteractorInjector> =
    lazy {
      // The holder and realm config are built anew for each interactor, because the lazy is a
      // per-instance property, so every interactor constructs its own InteractorInjector.
      val rootAppHolder = RootAppHolder(RootApp.shared)
      val realmConfig = RealmConfig(realmType)
      lq.a_2.d(rootAppHolder, RootAppHolder::class.java)
      InteractorInjector(rootAppHolder, realmConfig, null)
    }
  /**
   * The first call runs the lazy block; later calls return the same injector for this instance.
   */
  fun getInjector(): InteractorInjector {
    return injectorLazy.value
  }

  // Injects the fields of the concrete interactor; the first matching type wins.
  private fun inject() {
    val injector = getInjector()
    // A new interactor subclass needs its own branch here and a matching injector method; without
    // one it falls through to else and is left uninjected without any error.
    when (this) {
      is BarcodeScannerInteractor -> injector.injectBarcodeScanner(this)
      is BlogDetailInteractor -> injector.injectBlogDetail(this)
      is IxsaVioInteractor -> injector.injectIxsaVio(this)
      is IxsaVioEntryInteractor -> injector.injectIxsaVioEntry(this)
      is CartInteractor -> injector.injectCart(this)
      is CheckoutInteractor -> injector.injectCheckout(this)
      is ContactEntryInteractor -> injector.injectContactEntry(this)
      is CourseDetailInteractor -> injector.injectCourseDetail(this)
      is ExerciseEntryInteractor -> injector.injectExerciseEntry(this)
      is ZenvoDexInteractor -> injector.injectZenvoDex(this)
      is FoodDetailInteractor -> injector.injectFoodDetail(this)
      is FindStoreInteractor -> injector.injectFindStore(this)
      is LandingInteractor -> injector.injectLanding(this)
      is LocationDetailInteractor -> injector.injectLocationDetail(this)
      is LocationSelectorInteractor -> injector.injectLocationSelector(this)
      is LogInteractor -> injector.injectLog(this)
      is LoginInteractor -> injector.injectLogin(this)
      is LogSummaryInteractor -> injector.injectLogSummary(this)
      is DorraTixInteractor -> injector.injectDorraTix(this)
      is MiteVoInteractor -> injector.injectMiteVo(this)
      is GarmeFenInteractor -> injector.injectGarmeFen(this)
      is FenraNexCreatorInteractor -> injector.injectFenraNexCreator(this)
      is MealDetailInteractor -> injector.injectMealDetail(this)
      is PelneTecInteractor -> injector.injectPelneTec(this)
      is MenuItemDetailInteractor -> injector.injectMenuItemDetail(this)
      is MinovexDetailInteractor -> injector.injectMinovexDetail(this)
      is OnboardingInteractor -> injector.injectOnboarding(this)
      is OrderConfirmationInteractor -> injector.injectOrderConfirmation(this)
      is OrderDetailInteractor -> injector.injectOrderDetail(this)
      is RenraVoInteractor -> injector.injectRenraVo(this)
      is PickupLocationSelectorInteractor -> injector.injectPickupLocationSelector(this)
      is ProfileInteractor -> injector.injectProfile(this)
      is PromoCodeEntryInteractor -> injector.injectPromoCodeEntry(this)
      is RootInteractor -> injector.injectRoot(this)
      is SearchInteractor -> injector.injectSearch(this)
      is SettingsInteractor -> injector.injectSettings(this)
      is StoreDetailInteractor -> injector.injectStoreDetail(this)
      is StoreInteractor -> injector.injectStore(this)
      is VelviLioInteractor -> injector.injectVelviLio(this)
      is BelroVexInteractor -> injector.injectBelroVex(this)
      is UpgradeInteractor -> injector.injectUpgrade(this)
      is BraleNiaInteractor -> injector.injectBraleNia(this)
      else -> Unit
    }
  }

  /**
   * Property initializers and init blocks run in declaration order, so injectorLazy must stay
   * above this block or inject() would read an unassigned property. This block also runs inside
   * the base constructor, before any subclass property initializer, so a subclass initializer that
   * assigns one of the injected fields overwrites the injected value.
   */
  init {
    inject()

    // Each construction replaces the shared listener, so only the listener of the most recently
    // constructed interactor stays registered.
    ErrorHandlerHolder.listener =
      ControllerVisibilityListener(
        this
      )
  }

  /**
   * True while the CompositeDisposable holds at least one disposable; a freshly injected empty
   * container gives false, and clear() or dispose() brings the count back to zero.
   */
  fun hasActiveSubscriptions(): Boolean = compositeDisposable.size() > 0
}
