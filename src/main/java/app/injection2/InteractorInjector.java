/*
 * Creates a fixed set of dependency providers once and then fills screen interactors by writing
 * provider results straight into their fields. The constructor only wraps providers. Values are
 * fetched later, when an inject method calls get() on the providers it needs. Every inject method
 * sets the same three common fields first and then the fields specific to that interactor. It
 * reads the provider fields at call time, so those fields are the only state that inject calls
 * share. Whether two interactors receive the same object from one provider depends on the Memoizer
 * and provider classes, not on anything here.
 */
package app.injection2;

import app.actions.AnalyticsTracker;
import app.auth.AuthActions;
import app.auth.AuthRemoteSource;
import app.billing2.SubscriptionService;
import app.blog.BlogRepository;
import app.course.CourseRepository;
import app.data.repository.LogRepository;
import app.data.repository.PromptRepository;
import app.dateselect.DateSelector;
import app.di2.AnalyticsTrackerProvider;
import app.di2.AppSchedulersProvider;
import app.di2.AuthServiceProvider;
import app.di2.CourseRepositoryProvider;
import app.di2.DateCounterProvider;
import app.di2.FacebookGatewayProvider;
import app.di2.FoodLocalDataSourceProvider;
import app.di2.FoodLogRepositoryProvider;
import app.di2.FoodLookupRepositoryProvider;
import app.di2.FoodSearchEntryStoreProvider;
import app.di2.GoogleLocationServiceProvider;
import app.di2.LegacyExerciseRepositoryProvider;
import app.di2.MealGeneratorProvider;
import app.di2.MealRepositoryProvider;
import app.di2.MealSearchEntryUpdaterProvider;
import app.di2.MealStoreProvider;
import app.di2.NutritionDataSourceProvider;
import app.di2.NutritionProtocolRepositoryImplProvider;
import app.di2.NutritionProtocolRepositoryProvider;
import app.di2.PaymentRepositoryProvider;
import app.di2.RealmAuthManagerProvider;
import app.di2.RealmConfig;
import app.di2.RealmLocationRepositoryProvider;
import app.di2.RealmLogRepositoryProvider;
import app.di2.RealmStoreCartRepositoryProvider;
import app.di2.RemoteStoreRepositoryProvider;
import app.di2.RootAppHolder;
import app.di2.SearchRemoteSourceProvider;
import app.di2.SingletonProvider;
import app.di2.SubscriptionServiceProvider;
import app.di2.UserRealmProvider;
import app.di2.UserRemoteSourceProvider;
import app.di2.UserRepositoryProvider;
import app.di2.WeightEntryRepositoryProvider;
import app.exercise.legacy.LegacyExerciseSource;
import app.food.data.FoodLocalSource;
import app.food.data.SearchDataSource;
import app.foodlog.FoodLogRepository;
import app.foodlog.FoodLookupRepository;
import app.location3.LocationDataSource;
import app.location3.LocationRepository;
import app.login.FacebookGateway;
import app.meal.MealRepository;
import app.meal.MealSearchEntryUpdater;
import app.mealplan.generator.MealGenerator;
import app.memoize.Memoizer;
import app.orders.OrderRepository;
import javax.inject.Provider;
import app.store2.CartRepository;
import app.store2.StoreRepository;
import com.calnolix.calnolix.modules.barcodeScanner.BarcodeScannerInteractor;
import com.calnolix.calnolix.modules.belroVex.BelroVexInteractor;
import com.calnolix.calnolix.modules.blogDetail.BlogDetailInteractor;
import com.calnolix.calnolix.modules.braleNia.BraleNiaInteractor;
import com.calnolix.calnolix.modules.cart.CartInteractor;
import com.calnolix.calnolix.modules.checkout.CheckoutInteractor;
import com.calnolix.calnolix.modules.contactEntry.ContactEntryInteractor;
import com.calnolix.calnolix.modules.courseDetail.CourseDetailInteractor;
import com.calnolix.calnolix.modules.dorraTix.DorraTixInteractor;
import com.calnolix.calnolix.modules.exerciseEntry.ExerciseEntryInteractor;
import com.calnolix.calnolix.modules.fenraNexCreator.FenraNexCreatorInteractor;
import com.calnolix.calnolix.modules.findStore.FindStoreInteractor;
import com.calnolix.calnolix.modules.foodDetail.FoodDetailInteractor;
import com.calnolix.calnolix.modules.garmeFen.GarmeFenInteractor;
import com.calnolix.calnolix.modules.ixsaVio.IxsaVioInteractor;
import com.calnolix.calnolix.modules.ixsaVioEntry.IxsaVioEntryInteractor;
import com.calnolix.calnolix.modules.landing.LandingInteractor;
import com.calnolix.calnolix.modules.locationDetail.LocationDetailInteractor;
import com.calnolix.calnolix.modules.locationSelector.LocationSelectorInteractor;
import com.calnolix.calnolix.modules.log.LogInteractor;
import com.calnolix.calnolix.modules.logSummary.LogSummaryInteractor;
import com.calnolix.calnolix.modules.login.LoginInteractor;
import com.calnolix.calnolix.modules.mealDetail.MealDetailInteractor;
import com.calnolix.calnolix.modules.menuItemDetail.MenuItemDetailInteractor;
import com.calnolix.calnolix.modules.minovexDetail.MinovexDetailInteractor;
import com.calnolix.calnolix.modules.miteVo.MiteVoInteractor;
import com.calnolix.calnolix.modules.onboarding.OnboardingInteractor;
import com.calnolix.calnolix.modules.orderConfirmation.OrderConfirmationInteractor;
import com.calnolix.calnolix.modules.orderDetail.OrderDetailInteractor;
import com.calnolix.calnolix.modules.pelneTec.PelneTecInteractor;
import com.calnolix.calnolix.modules.pickupLocationSelector.PickupLocationSelectorInteractor;
import com.calnolix.calnolix.modules.profile.ProfileInteractor;
import com.calnolix.calnolix.modules.promoCodeEntry.PromoCodeEntryInteractor;
import com.calnolix.calnolix.modules.renraVo.RenraVoInteractor;
import com.calnolix.calnolix.modules.root.RootInteractor;
import com.calnolix.calnolix.modules.search.SearchInteractor;
import com.calnolix.calnolix.modules.settings.SettingsInteractor;
import com.calnolix.calnolix.modules.store.StoreInteractor;
import com.calnolix.calnolix.modules.storeDetail.StoreDetailInteractor;
import com.calnolix.calnolix.modules.upgrade.UpgradeInteractor;
import com.calnolix.calnolix.modules.velviLio.VelviLioInteractor;
import com.calnolix.calnolix.modules.zenvoDex.ZenvoDexInteractor;
import com.calnolix.calnolix.realm.RealmStore;
import data.nutrition.NutritionProtocolCache;
import data.nutrition.NutritionProtocolStore;
import events.FoodSearchEntrySource;
import events.MealSource;
import nutrition.NutritionProtocolRepository;
import schedulers.SchedulerProvider;
import service.BlogService;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import user.repository.UserRemoteSource;
import user.repository.UserRepository;
import validation.LoginValidator;
import weightlog.data.WeightEntryRepository;

/**
 * Callers pass an interactor that is already built, and the matching inject method fills it in
 * place and returns nothing. The fields this class writes are set only once that method has run
 * for that instance.
 */
public final class InteractorInjector implements ModuleInteractorInjector {

  /**
   * These provider fields are public and non-final, and the constructor assigns each one exactly
   * once. Code holding the injector can replace any of them afterwards. Every later inject call
   * then uses the replacement, because each method reads the field when it runs.
   */
  public Provider<SchedulerProvider> scheduler;
  public Provider<AnalyticsTracker> eventLogger;
  public Provider<RealmStore> realmProvider;
  public Provider<UserRepository> userRepository;
  public Provider<UserRemoteSource> userRemoteSource;
  public Provider<AuthActions> authActions;
  public Provider<AuthRemoteSource> authApi;
  public Provider<LoginValidator> loginValidator;
  public Provider<SubscriptionService> subscriptionService;
  public Provider<LocationRepository> locationRepository;
  public Provider<LocationDataSource> locationDataSource;
  public Provider<StoreRepository> storeRepository;
  public Provider<CartRepository> cartRepository;
  public Provider<NutritionProtocolStore> nutritionProtocolStore;
  public Provider<NutritionProtocolCache> nutritionProtocolCache;
  public Provider<NutritionProtocolRepository> nutritionProtocolRepository;
  public Provider<LogRepository> logRepository;
  public Provider<PromptRepository> promptRepository;
  public Provider<CourseRepository> courseRepository;
  public Provider<DateSelector> dateSelector;
  public Provider<MealGenerator> mealGenerator;
  public Provider<WeightEntryRepository> weightEntryRepository;
  public Provider<LegacyExerciseSource> legacyExerciseSource;
  public Provider<FoodSearchEntrySource> foodSearchEntrySource;
  public Provider<MealSource> mealSource;
  public Provider<FoodLogRepository> foodLogRepository;
  public Provider<FoodLookupRepository> foodLookupRepository;
  public Provider<MealRepository> mealRepository;
  public Provider<MealSearchEntryUpdater> mealSearchEntryUpdater;
  public Provider<SearchDataSource> searchDataSource;
  public Provider<FoodLocalSource> foodLocalSource;
  public Provider<OrderRepository> orderRepository;
  public Provider<BlogService> blogService;
  /**
   * The element type is the nested FacebookGateway.FacebookGatewayApi. The only reader is
   * injectProfile, through its facebookService field.
   */
  public Provider<FacebookGateway.FacebookGatewayApi> facebookGateway;

  // Each provider is wrapped in a Memoizer unless it already is one.
  @SuppressWarnings("unchecked")
  private static <T> Provider<T> memo(Provider provider) {
    // The raw Provider parameter lets one helper accept several kinds of source: the static
    // InstanceHolder singletons, a SingletonProvider, and constructor references such as
    // LoginValidator::new. The unchecked cast back to Provider<T> is what the annotation silences.
    // A Memoizer comes back as the same object rather than nested inside another one. Any other
    // provider gets a new Memoizer around it on each call, so two injectors built from the same
    // INSTANCE hold separate wrappers.
    return provider instanceof Memoizer ? provider : new Memoizer<T>(provider);
  }

  /**
   * The only provider built from a constructor argument is realmProvider, which uses realmConfig.
   * Every other source is either a static InstanceHolder.INSTANCE or a constructor reference. As a
   * result, two injectors built with different RealmConfig values differ in what their realm
   * provider is built from, while every other field wraps the same underlying source.
   */
  public InteractorInjector(
      RootAppHolder rootAppHolder, RealmConfig realmConfig, InteractorInjectorBuilder builder) {
    // The constructor never calls get(), so no dependency is created here.
    scheduler = memo(AppSchedulersProvider.InstanceHolder.INSTANCE);
    eventLogger = memo(AnalyticsTrackerProvider.InstanceHolder.INSTANCE);
    // A new SingletonProvider is built per injector from the given config and then wrapped by
    // memo. injectLogin and injectRoot both read it, so both receive values from this injector's
    // configuration.
    realmProvider = memo(new SingletonProvider(realmConfig));
    userRepository = memo(UserRepositoryProvider.InstanceHolder.INSTANCE);
    userRemoteSource = memo(UserRemoteSourceProvider.InstanceHolder.INSTANCE);
    authActions = memo(RealmAuthManagerProvider.InstanceHolder.INSTANCE);
    authApi = memo(AuthServiceProvider.InstanceHolder.INSTANCE);
    // As a Provider, LoginValidator::new constructs a new validator each time the underlying get()
    // runs. Whether injectLogin receives a fresh validator or a repeated one depends on how the
    // wrapping Memoizer answers get().
    loginValidator = memo(LoginValidator::new);
    subscriptionService = memo(SubscriptionServiceProvider.InstanceHolder.INSTANCE);
    locationRepository = memo(RealmLocationRepositoryProvider.InstanceHolder.INSTANCE);
    locationDataSource = memo(GoogleLocationServiceProvider.InstanceHolder.INSTANCE);
    storeRepository = memo(RemoteStoreRepositoryProvider.InstanceHolder.INSTANCE);
    cartRepository = memo(RealmStoreCartRepositoryProvider.InstanceHolder.INSTANCE);
    nutritionProtocolStore = memo(NutritionDataSourceProvider.InstanceHolder.INSTANCE);
    nutritionProtocolCache = memo(NutritionProtocolRepositoryProvider.InstanceHolder.INSTANCE);
    nutritionProtocolRepository = memo(NutritionProtocolRepositoryImplProvider.InstanceHolder.INSTANCE);
    logRepository = memo(RealmLogRepositoryProvider.InstanceHolder.INSTANCE);
    promptRepository = memo(UserRealmProvider.InstanceHolder.INSTANCE);
    courseRepository = memo(CourseRepositoryProvider.InstanceHolder.INSTANCE);
    dateSelector = memo(DateCounterProvider.InstanceHolder.INSTANCE);
    mealGenerator = memo(MealGeneratorProvider.InstanceHolder.INSTANCE);
    weightEntryRepository = memo(WeightEntryRepositoryProvider.InstanceHolder.INSTANCE);
    legacyExerciseSource = memo(LegacyExerciseRepositoryProvider.InstanceHolder.INSTANCE);
    foodSearchEntrySource = memo(FoodSearchEntryStoreProvider.InstanceHolder.INSTANCE);
    mealSource = memo(MealStoreProvider.InstanceHolder.INSTANCE);
    foodLogRepository = memo(FoodLogRepositoryProvider.InstanceHolder.INSTANCE);
    foodLookupRepository = memo(FoodLookupRepositoryProvider.InstanceHolder.INSTANCE);
    mealRepository = memo(MealRepositoryProvider.InstanceHolder.INSTANCE);
    mealSearchEntryUpdater = memo(MealSearchEntryUpdaterProvider.InstanceHolder.INSTANCE);
    searchDataSource = memo(SearchRemoteSourceProvider.InstanceHolder.INSTANCE);
    foodLocalSource = memo(FoodLocalDataSourceProvider.InstanceHolder.INSTANCE);
    orderRepository = memo(PaymentRepositoryProvider.InstanceHolder.INSTANCE);
    // As with loginValidator, the underlying get() here builds a new BlogRepository on each call,
    // and injectBlogDetail is the only reader.
    blogService = memo(BlogRepository::new);
    facebookGateway = memo(FacebookGatewayProvider.InstanceHolder.INSTANCE);
  }

  /**
   * Every inject method opens with the same three assignments: scheduler, eventLogger and a new
   * CompositeDisposable, so that no interactor lacks them; then each field gets the provider of its
   * type.
   */
  @Override
  public void injectPromoCodeEntry(PromoCodeEntryInteractor promoCodeEntryInteractor) {
    // The interactor is dereferenced without a check, so passing null throws NullPointerException
    // here, before any provider is asked. Assignments run top to bottom. If a provider's get()
    // throws partway through, the fields assigned before it stay set and the later ones keep their
    // previous values.
    promoCodeEntryInteractor.scheduler = scheduler.get();
    promoCodeEntryInteractor.eventLogger = eventLogger.get();
    // A new CompositeDisposable per call means no two interactors share one, so clearing or
    // disposing it in one interactor leaves the others' subscriptions alone. Injecting the same
    // interactor twice replaces its container. This method does not dispose the container it
    // replaces.
    promoCodeEntryInteractor.compositeDisposable = new CompositeDisposable();
    // The orderRepository field wraps PaymentRepositoryProvider. injectCheckout also reads it,
    // into a field of the same name, paymentService.
    promoCodeEntryInteractor.paymentService = orderRepository.get();
  }

  @Override
  public void injectCart(CartInteractor cartInteractor) {
    cartInteractor.scheduler = scheduler.get();
    cartInteractor.eventLogger = eventLogger.get();
    cartInteractor.compositeDisposable = new CompositeDisposable();
    // Several interactors get the same pair of sources: storeService from storeRepository and
    // storeCache from cartRepository. These are injectCart, injectPickupLocationSelector,
    // injectMenuItemDetail, injectStore, injectStoreDetail and injectCheckout.
    cartInteractor.storeService = storeRepository.get();
    cartInteractor.storeCache = cartRepository.get();
  }

  @Override
  public void injectExerciseEntry(ExerciseEntryInteractor exerciseEntryInteractor) {
    exerciseEntryInteractor.scheduler = scheduler.get();
    exerciseEntryInteractor.eventLogger = eventLogger.get();
    exerciseEntryInteractor.compositeDisposable = new CompositeDisposable();
    exerciseEntryInteractor.logCache = logRepository.get();
    exerciseEntryInteractor.weightCache = weightEntryRepository.get();
    exerciseEntryInteractor.userCache = userRepository.get();
    // The legacyExerciseSource provider is read only here. The other three sources (logs, weight
    // entries, user) are shared with many other inject methods.
    exerciseEntryInteractor.exerciseCache = legacyExerciseSource.get();
  }

  @Override
  public void injectCourseDetail(CourseDetailInteractor courseDetailInteractor) {
    courseDetailInteractor.scheduler = scheduler.get();
    courseDetailInteractor.eventLogger = eventLogger.get();
    courseDetailInteractor.compositeDisposable = new CompositeDisposable();
    // injectMinovexDetail receives exactly the same set: the common three fields plus
    // courseService from courseRepository.
    courseDetailInteractor.courseService = courseRepository.get();
  }

  @Override
  public void injectFenraNexCreator(FenraNexCreatorInteractor fenraNexCreatorInteractor) {
    fenraNexCreatorInteractor.scheduler = scheduler.get();
    fenraNexCreatorInteractor.eventLogger = eventLogger.get();
    fenraNexCreatorInteractor.compositeDisposable = new CompositeDisposable();
    fenraNexCreatorInteractor.logCache = logRepository.get();
    // subscriptionService is read by many of the inject methods in this class, under several field
    // names. Examples are storage in injectLogin, mealPlanService in injectLog and
    // subscriptionManager in injectLogSummary.
    fenraNexCreatorInteractor.subscriptionService = subscriptionService.get();
  }

  @Override
  public void injectPickupLocationSelector(PickupLocationSelectorInteractor pickupLocationSelectorInteractor) {
    pickupLocationSelectorInteractor.scheduler = scheduler.get();
    pickupLocationSelectorInteractor.eventLogger = eventLogger.get();
    pickupLocationSelectorInteractor.compositeDisposable = new CompositeDisposable();
    pickupLocationSelectorInteractor.storeService = storeRepository.get();
    pickupLocationSelectorInteractor.storeCache = cartRepository.get();
    // This is the same pair injectCart uses, plus locationService from locationDataSource.
    pickupLocationSelectorInteractor.locationService = locationDataSource.get();
  }

  @Override
  public void injectBlogDetail(BlogDetailInteractor blogDetailInteractor) {
    blogDetailInteractor.scheduler = scheduler.get();
    blogDetailInteractor.eventLogger = eventLogger.get();
    blogDetailInteractor.compositeDisposable = new CompositeDisposable();
    blogDetailInteractor.blogService = blogService.get();
  }

  @Override
  public void injectSearch(SearchInteractor searchInteractor) {
    searchInteractor.scheduler = scheduler.get();
    searchInteractor.eventLogger = eventLogger.get();
    searchInteractor.compositeDisposable = new CompositeDisposable();
    // Search fills nine fields beyond the common three, so one call asks eleven providers in a
    // fixed order, ending with subscriptionService. The food and meal streams come from
    // foodSearchEntrySource and mealSource. injectZenvoDex and injectFoodDetail read that same
    // pair, and injectMealDetail reads mealSource. Whether those screens see one shared stream
    // object depends on what the providers return.
    searchInteractor.searchService = searchDataSource.get();
    searchInteractor.searchStore = foodLookupRepository.get();
    searchInteractor.logCache = logRepository.get();
    searchInteractor.foodCache = foodLogRepository.get();
    searchInteractor.mealCache = mealRepository.get();
    // storeCache here is filled from foodLocalSource, whereas the store screens fill their
    // storeCache from cartRepository. The same field name maps to different providers across
    // interactors, so trace each field by the provider it reads, not by its name.
    searchInteractor.storeCache = foodLocalSource.get();
    searchInteractor.foodSearchStream = foodSearchEntrySource.get();
    searchInteractor.mealSearchStream = mealSource.get();
    searchInteractor.subscriptionService = subscriptionService.get();
  }

  @Override
  public void injectBraleNia(BraleNiaInteractor braleNiaInteractor) {
    braleNiaInteractor.scheduler = scheduler.get();
    braleNiaInteractor.eventLogger = eventLogger.get();
    braleNiaInteractor.compositeDisposable = new CompositeDisposable();
    // BraleNia fills eleven fields beyond the common three, so building it asks thirteen
    // providers. It reads both nutritionProtocolCache and nutritionProtocolStore, into
    // nutritionProtocolCache and userCourseCache respectively.
    braleNiaInteractor.userCache = userRepository.get();
    braleNiaInteractor.logCache = logRepository.get();
    braleNiaInteractor.entryCache = promptRepository.get();
    braleNiaInteractor.settingsCache = weightEntryRepository.get();
    braleNiaInteractor.nutritionProtocolCache = nutritionProtocolCache.get();
    braleNiaInteractor.userCourseCache = nutritionProtocolStore.get();
    braleNiaInteractor.subscriptionService = subscriptionService.get();
    braleNiaInteractor.courseService = courseRepository.get();
    braleNiaInteractor.locationCache = locationRepository.get();
    braleNiaInteractor.locationService = locationDataSource.get();
    braleNiaInteractor.storeCache = storeRepository.get();
  }

  @Override
  public void injectLanding(LandingInteractor landingInteractor) {
    // Only the common three fields are set, with no screen-specific provider.
    // injectOrderConfirmation, injectOrderDetail, injectPelneTec and injectFindStore do the same.
    landingInteractor.scheduler = scheduler.get();
    landingInteractor.eventLogger = eventLogger.get();
    landingInteractor.compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void injectStore(StoreInteractor storeInteractor) {
    storeInteractor.scheduler = scheduler.get();
    storeInteractor.eventLogger = eventLogger.get();
    storeInteractor.compositeDisposable = new CompositeDisposable();
    storeInteractor.storeCache = cartRepository.get();
    storeInteractor.storeService = storeRepository.get();
    // cartService is filled from authActions, which wraps RealmAuthManagerProvider. The same
    // provider also feeds injectLogin, injectLog, injectRoot, injectProfile and injectSettings,
    // under the field names facebookUserCache, courseProgressService, authCache, profileCache and
    // authCache.
    storeInteractor.cartService = authActions.get();
    storeInteractor.locationCache = locationRepository.get();
    storeInteractor.productCache = locationDataSource.get();
    storeInteractor.nutritionProtocolCache = nutritionProtocolCache.get();
  }

  @Override
  public void injectRenraVo(RenraVoInteractor renraVoInteractor) {
    renraVoInteractor.scheduler = scheduler.get();
    renraVoInteractor.eventLogger = eventLogger.get();
    renraVoInteractor.compositeDisposable = new CompositeDisposable();
    // RenraVo reads the same three providers as injectPickupLocationSelector, but storeRepository
    // lands in a field called locationListener instead of storeService.
    renraVoInteractor.locationListener = storeRepository.get();
    renraVoInteractor.locationService = locationDataSource.get();
    renraVoInteractor.storeCache = cartRepository.get();
  }

  @Override
  public void injectLogin(LoginInteractor loginInteractor) {
    loginInteractor.scheduler = scheduler.get();
    loginInteractor.eventLogger = eventLogger.get();
    loginInteractor.compositeDisposable = new CompositeDisposable();
    // Login fills twelve fields beyond the common three, more than any other inject method here.
    // realmProvider is asked first, whereas injectRoot asks it last. If a provider does work on
    // its first get(), the screen injected first triggers that work.
    loginInteractor.realmProvider = realmProvider.get();
    loginInteractor.scheduler2 = userRepository.get();
    loginInteractor.facebookUserCache = authActions.get();
    loginInteractor.userService = userRemoteSource.get();
    loginInteractor.authService = authApi.get();
    // The loginValidator provider is read only by this method.
    loginInteractor.loginValidator = loginValidator.get();
    loginInteractor.storage = subscriptionService.get();
    loginInteractor.tokenStore = locationRepository.get();
    loginInteractor.tokenCache = locationDataSource.get();
    loginInteractor.emailSignUpService = storeRepository.get();
    loginInteractor.nutritionProtocolService = nutritionProtocolStore.get();
    loginInteractor.nutritionProtocolCache = nutritionProtocolCache.get();
  }

  @Override
  public void injectDorraTix(DorraTixInteractor dorraTixInteractor) {
    dorraTixInteractor.scheduler = scheduler.get();
    dorraTixInteractor.eventLogger = eventLogger.get();
    dorraTixInteractor.compositeDisposable = new CompositeDisposable();
    // injectLogin uses the same pair, with nutritionProtocolService from nutritionProtocolStore
    // and nutritionProtocolCache from nutritionProtocolCache, and asks them in the same order.
    dorraTixInteractor.nutritionProtocolService = nutritionProtocolStore.get();
    dorraTixInteractor.nutritionProtocolCache = nutritionProtocolCache.get();
    dorraTixInteractor.userCache = userRepository.get();
    dorraTixInteractor.subscriptionService = subscriptionService.get();
  }

  @Override
  public void injectMenuItemDetail(MenuItemDetailInteractor menuItemDetailInteractor) {
    menuItemDetailInteractor.scheduler = scheduler.get();
    menuItemDetailInteractor.eventLogger = eventLogger.get();
    menuItemDetailInteractor.compositeDisposable = new CompositeDisposable();
    // This is the same storeService and storeCache pair as injectCart, in the same order.
    menuItemDetailInteractor.storeService = storeRepository.get();
    menuItemDetailInteractor.storeCache = cartRepository.get();
  }

  @Override
  public void injectLog(LogInteractor logInteractor) {
    logInteractor.scheduler = scheduler.get();
    logInteractor.eventLogger = eventLogger.get();
    logInteractor.compositeDisposable = new CompositeDisposable();
    // dateManager from dateSelector is shared with injectLogSummary and injectMealDetail.
    // mealGenerator feeds dietService here and a field named mealSource in injectMealDetail.
    logInteractor.logCache = logRepository.get();
    logInteractor.logService = promptRepository.get();
    logInteractor.courseService = courseRepository.get();
    logInteractor.nutritionProtocolCache = nutritionProtocolCache.get();
    logInteractor.dateManager = dateSelector.get();
    logInteractor.reminderService = userRepository.get();
    logInteractor.courseProgressService = authActions.get();
    logInteractor.mealPlanService = subscriptionService.get();
    logInteractor.dietService = mealGenerator.get();
  }

  @Override
  public void injectOrderConfirmation(OrderConfirmationInteractor orderConfirmationInteractor) {
    // Only the common three fields are set, as in injectLanding.
    orderConfirmationInteractor.scheduler = scheduler.get();
    orderConfirmationInteractor.eventLogger = eventLogger.get();
    orderConfirmationInteractor.compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void injectOrderDetail(OrderDetailInteractor orderDetailInteractor) {
    // Only the common three fields are set. Nothing from orderRepository is injected into this
    // interactor.
    orderDetailInteractor.scheduler = scheduler.get();
    orderDetailInteractor.eventLogger = eventLogger.get();
    orderDetailInteractor.compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void injectBarcodeScanner(BarcodeScannerInteractor barcodeScannerInteractor) {
    barcodeScannerInteractor.scheduler = scheduler.get();
    barcodeScannerInteractor.eventLogger = eventLogger.get();
    barcodeScannerInteractor.compositeDisposable = new CompositeDisposable();
    // foodLookupRepository is the single screen-specific source here. Several other interactors
    // read it under other names, for example searchStore, sessionStore, imageCache and
    // servingCache.
    barcodeScannerInteractor.foodService = foodLookupRepository.get();
  }

  @Override
  public void injectZenvoDex(ZenvoDexInteractor zenvoDexInteractor) {
    zenvoDexInteractor.scheduler = scheduler.get();
    zenvoDexInteractor.eventLogger = eventLogger.get();
    zenvoDexInteractor.compositeDisposable = new CompositeDisposable();
    zenvoDexInteractor.dataSource = foodSearchEntrySource.get();
    zenvoDexInteractor.listener = mealSource.get();
    zenvoDexInteractor.subscriptionService = subscriptionService.get();
    zenvoDexInteractor.foodCache = foodLogRepository.get();
    // sessionStore is filled from foodLookupRepository, asked last, after foodLogRepository.
    zenvoDexInteractor.sessionStore = foodLookupRepository.get();
  }

  @Override
  public void injectMinovexDetail(MinovexDetailInteractor minovexDetailInteractor) {
    minovexDetailInteractor.scheduler = scheduler.get();
    minovexDetailInteractor.eventLogger = eventLogger.get();
    minovexDetailInteractor.compositeDisposable = new CompositeDisposable();
    minovexDetailInteractor.courseService = courseRepository.get();
  }

  @Override
  public void injectOnboarding(OnboardingInteractor onboardingInteractor) {
    onboardingInteractor.scheduler = scheduler.get();
    onboardingInteractor.eventLogger = eventLogger.get();
    onboardingInteractor.compositeDisposable = new CompositeDisposable();
    onboardingInteractor.userCache = userRepository.get();
    // Onboarding receives just the user source and nutritionProtocolCache beyond the common three.
    onboardingInteractor.nutritionProtocolCache = nutritionProtocolCache.get();
  }

  @Override
  public void injectGarmeFen(GarmeFenInteractor garmeFenInteractor) {
    garmeFenInteractor.scheduler = scheduler.get();
    garmeFenInteractor.eventLogger = eventLogger.get();
    garmeFenInteractor.compositeDisposable = new CompositeDisposable();
    garmeFenInteractor.userCache = userRepository.get();
    garmeFenInteractor.subscriptionService = subscriptionService.get();
    // imageCache reads foodLookupRepository, mealCache reads foodLogRepository and mealService
    // reads mealRepository. Together these form the same food and meal trio that injectSearch uses
    // under other names.
    garmeFenInteractor.imageCache = foodLookupRepository.get();
    garmeFenInteractor.mealCache = foodLogRepository.get();
    garmeFenInteractor.mealService = mealRepository.get();
    garmeFenInteractor.logCache = logRepository.get();
  }

  @Override
  public void injectMiteVo(MiteVoInteractor miteVoInteractor) {
    miteVoInteractor.scheduler = scheduler.get();
    miteVoInteractor.eventLogger = eventLogger.get();
    miteVoInteractor.compositeDisposable = new CompositeDisposable();
    // nutritionProtocolRepository is read only here, into surveyService.
    miteVoInteractor.surveyService = nutritionProtocolRepository.get();
    // Unlike every other dependency in this class, this one is passed through a setter rather than
    // a field assignment. Any logic in setProfileStore therefore runs at this point, with
    // scheduler, eventLogger, compositeDisposable and surveyService already set but userCache not
    // yet assigned.
    miteVoInteractor.setProfileStore(nutritionProtocolCache.get());
    miteVoInteractor.userCache = userRepository.get();
  }

  @Override
  public void injectPelneTec(PelneTecInteractor pelneTecInteractor) {
    // Only the common three fields are set.
    pelneTecInteractor.scheduler = scheduler.get();
    pelneTecInteractor.eventLogger = eventLogger.get();
    pelneTecInteractor.compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void injectLogSummary(LogSummaryInteractor logSummaryInteractor) {
    logSummaryInteractor.scheduler = scheduler.get();
    logSummaryInteractor.eventLogger = eventLogger.get();
    logSummaryInteractor.compositeDisposable = new CompositeDisposable();
    logSummaryInteractor.logCache = logRepository.get();
    // exerciseCache here is filled from nutritionProtocolCache, not from the exercise source that
    // injectExerciseEntry uses.
    logSummaryInteractor.exerciseCache = nutritionProtocolCache.get();
    logSummaryInteractor.subscriptionManager = subscriptionService.get();
    logSummaryInteractor.dateManager = dateSelector.get();
  }

  @Override
  public void injectFindStore(FindStoreInteractor findStoreInteractor) {
    // Only the common three fields are set.
    findStoreInteractor.scheduler = scheduler.get();
    findStoreInteractor.eventLogger = eventLogger.get();
    findStoreInteractor.compositeDisposable = new CompositeDisposable();
  }

  @Override
  public void injectFoodDetail(FoodDetailInteractor foodDetailInteractor) {
    foodDetailInteractor.scheduler = scheduler.get();
    foodDetailInteractor.eventLogger = eventLogger.get();
    foodDetailInteractor.compositeDisposable = new CompositeDisposable();
    // analytics and userCache are filled from foodSearchEntrySource and mealSource, the same
    // stream pair that injectSearch reads.
    foodDetailInteractor.analytics = foodSearchEntrySource.get();
    foodDetailInteractor.userCache = mealSource.get();
    foodDetailInteractor.servingCache = foodLookupRepository.get();
    foodDetailInteractor.foodCache = foodLogRepository.get();
    foodDetailInteractor.logCache = logRepository.get();
    foodDetailInteractor.subscriptionService = subscriptionService.get();
  }

  @Override
  public void injectContactEntry(ContactEntryInteractor contactEntryInteractor) {
    contactEntryInteractor.scheduler = scheduler.get();
    contactEntryInteractor.eventLogger = eventLogger.get();
    contactEntryInteractor.compositeDisposable = new CompositeDisposable();
    // injectBelroVex gets the same pair from userRepository and userRemoteSource, in the same
    // order.
    contactEntryInteractor.userCache = userRepository.get();
    contactEntryInteractor.userService = userRemoteSource.get();
  }

  @Override
  public void injectStoreDetail(StoreDetailInteractor storeDetailInteractor) {
    storeDetailInteractor.scheduler = scheduler.get();
    storeDetailInteractor.eventLogger = eventLogger.get();
    storeDetailInteractor.compositeDisposable = new CompositeDisposable();
    // storeCache is asked before storeService here, which is the reverse of injectCart's order.
    storeDetailInteractor.storeCache = cartRepository.get();
    storeDetailInteractor.storeService = storeRepository.get();
  }

  @Override
  public void injectRoot(RootInteractor rootInteractor) {
    rootInteractor.scheduler = scheduler.get();
    rootInteractor.eventLogger = eventLogger.get();
    rootInteractor.compositeDisposable = new CompositeDisposable();
    // Root asks userRemoteSource, userRepository, authActions, subscriptionService and then
    // realmProvider. It ends with the same realm provider that injectLogin asks first.
    rootInteractor.userService = userRemoteSource.get();
    rootInteractor.userCache = userRepository.get();
    rootInteractor.authCache = authActions.get();
    rootInteractor.subscriptionService = subscriptionService.get();
    rootInteractor.realmProvider = realmProvider.get();
  }

  @Override
  public void injectMealDetail(MealDetailInteractor mealDetailInteractor) {
    mealDetailInteractor.scheduler = scheduler.get();
    mealDetailInteractor.eventLogger = eventLogger.get();
    mealDetailInteractor.compositeDisposable = new CompositeDisposable();
    mealDetailInteractor.mealService = mealRepository.get();
    // mealSearchEntryUpdater is read only here, into mealCache. The mealService and
    // mealSearchStream fields come from mealRepository and mealSource.
    mealDetailInteractor.mealCache = mealSearchEntryUpdater.get();
    mealDetailInteractor.logCache = logRepository.get();
    mealDetailInteractor.nutritionProtocolCache = nutritionProtocolCache.get();
    mealDetailInteractor.mealSource = mealGenerator.get();
    mealDetailInteractor.dateManager = dateSelector.get();
    mealDetailInteractor.mealSearchStream = mealSource.get();
  }

  @Override
  public void injectProfile(ProfileInteractor profileInteractor) {
    profileInteractor.scheduler = scheduler.get();
    profileInteractor.eventLogger = eventLogger.get();
    profileInteractor.compositeDisposable = new CompositeDisposable();
    profileInteractor.userCache = userRepository.get();
    profileInteractor.profileCache = authActions.get();
    profileInteractor.weighCache = weightEntryRepository.get();
    // The facebookGateway provider is read only here.
    profileInteractor.facebookService = facebookGateway.get();
    profileInteractor.storeService = storeRepository.get();
    profileInteractor.courseService = courseRepository.get();
  }

  @Override
  public void injectSettings(SettingsInteractor settingsInteractor) {
    settingsInteractor.scheduler = scheduler.get();
    settingsInteractor.eventLogger = eventLogger.get();
    settingsInteractor.compositeDisposable = new CompositeDisposable();
    // Settings reads subscriptionService, authActions and nutritionProtocolCache, a subset of what
    // injectLogin reads.
    settingsInteractor.subscriptionService = subscriptionService.get();
    settingsInteractor.authCache = authActions.get();
    settingsInteractor.nutritionProtocolCache = nutritionProtocolCache.get();
  }

  @Override
  public void injectLocationSelector(LocationSelectorInteractor locationSelectorInteractor) {
    locationSelectorInteractor.scheduler = scheduler.get();
    locationSelectorInteractor.eventLogger = eventLogger.get();
    locationSelectorInteractor.compositeDisposable = new CompositeDisposable();
    // injectLocationDetail takes the same two providers in reverse order: locationService first,
    // then locationCache.
    locationSelectorInteractor.locationCache = locationRepository.get();
    locationSelectorInteractor.locationService = locationDataSource.get();
  }

  @Override
  public void injectIxsaVioEntry(IxsaVioEntryInteractor ixsaVioEntryInteractor) {
    ixsaVioEntryInteractor.scheduler = scheduler.get();
    ixsaVioEntryInteractor.eventLogger = eventLogger.get();
    ixsaVioEntryInteractor.compositeDisposable = new CompositeDisposable();
    // injectIxsaVio takes the same pair in reverse order, weight entries before the user source.
    ixsaVioEntryInteractor.userCache = userRepository.get();
    ixsaVioEntryInteractor.weightCache = weightEntryRepository.get();
  }

  @Override
  public void injectUpgrade(UpgradeInteractor upgradeInteractor) {
    upgradeInteractor.scheduler = scheduler.get();
    upgradeInteractor.eventLogger = eventLogger.get();
    upgradeInteractor.compositeDisposable = new CompositeDisposable();
    // subscriptionService is the only source here beyond the common three.
    upgradeInteractor.subscriptionService = subscriptionService.get();
  }

  @Override
  public void injectBelroVex(BelroVexInteractor belroVexInteractor) {
    belroVexInteractor.scheduler = scheduler.get();
    belroVexInteractor.eventLogger = eventLogger.get();
    belroVexInteractor.compositeDisposable = new CompositeDisposable();
    belroVexInteractor.userCache = userRepository.get();
    belroVexInteractor.userService = userRemoteSource.get();
  }

  @Override
  public void injectCheckout(CheckoutInteractor checkoutInteractor) {
    checkoutInteractor.scheduler = scheduler.get();
    checkoutInteractor.eventLogger = eventLogger.get();
    checkoutInteractor.compositeDisposable = new CompositeDisposable();
    // Checkout combines the location pair, the user source, the store pair and orderRepository,
    // six providers beyond the common three.
    checkoutInteractor.locationCache = locationRepository.get();
    checkoutInteractor.locationService = locationDataSource.get();
    checkoutInteractor.userCache = userRepository.get();
    checkoutInteractor.storeCache = cartRepository.get();
    checkoutInteractor.storeService = storeRepository.get();
    checkoutInteractor.paymentService = orderRepository.get();
  }

  @Override
  public void injectVelviLio(VelviLioInteractor velviLioInteractor) {
    velviLioInteractor.scheduler = scheduler.get();
    velviLioInteractor.eventLogger = eventLogger.get();
    velviLioInteractor.compositeDisposable = new CompositeDisposable();
    // VelviLio uses the location pair and storeService as in the store screens, plus
    // nutritionProtocolCache, with no cartRepository.
    velviLioInteractor.locationCache = locationRepository.get();
    velviLioInteractor.locationService = locationDataSource.get();
    velviLioInteractor.storeService = storeRepository.get();
    velviLioInteractor.nutritionProtocolCache = nutritionProtocolCache.get();
  }

  @Override
  public void injectLocationDetail(LocationDetailInteractor locationDetailInteractor) {
    locationDetailInteractor.scheduler = scheduler.get();
    locationDetailInteractor.eventLogger = eventLogger.get();
    locationDetailInteractor.compositeDisposable = new CompositeDisposable();
    // This is the same pair as injectLocationSelector, asked in the reverse order.
    locationDetailInteractor.locationService = locationDataSource.get();
    locationDetailInteractor.locationCache = locationRepository.get();
  }

  @Override
  public void injectIxsaVio(IxsaVioInteractor ixsaVioInteractor) {
    ixsaVioInteractor.scheduler = scheduler.get();
    ixsaVioInteractor.eventLogger = eventLogger.get();
    ixsaVioInteractor.compositeDisposable = new CompositeDisposable();
    // This is the same pair as injectIxsaVioEntry, with weightEntryRepository asked first.
    ixsaVioInteractor.weightCache = weightEntryRepository.get();
    ixsaVioInteractor.userCache = userRepository.get();
  }
}
