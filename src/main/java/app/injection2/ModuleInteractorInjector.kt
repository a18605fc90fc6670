/*
 * Declares how each module's interactor receives its dependencies: one abstract method for each
 * interactor class imported above, named after the module and taking exactly that class. The
 * interface holds no state and no default bodies, and every method returns Unit. What an
 * interactor gets, and when, is decided wholly by the implementation and the call site.
 */
package app.injection2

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

/**
 * Unlike the other injectors, each method here has its own name. The call site fixes the target by
 * name rather than by overload resolution, and passing another interactor type is a compile error.
 * Every implementation must override all of these, so adding a module means one method here and
 * one override in each implementation.
 */
interface ModuleInteractorInjector {
    /**
     * Renaming any method breaks its callers, because no other overload shares the name to fall
     * back on. Declaration order has no effect.
     */
    fun injectPromoCodeEntry(interactor: PromoCodeEntryInteractor)
    /**
     * A subclass of CartInteractor is still accepted, since Kotlin allows subtype arguments; only
     * unrelated types are rejected.
     */
    fun injectCart(interactor: CartInteractor)
    /**
     * Parameter lists wrapped across lines are formatting only; the signature is the same as a
     * one-line declaration.
     */
    fun injectExerciseEntry(interactor:
                            ExerciseEntryInteractor)
    fun injectCourseDetail(interactor:
                           CourseDetailInteractor)
    fun injectFenraNexCreator(interactor:
                                 FenraNexCreatorInteractor)
    /**
     * Pickup location selection has its own method and type, distinct from injectLocationSelector
     * and injectLocationDetail.
     */
    fun injectPickupLocationSelector(interactor:
                                     PickupLocationSelectorInteractor)
    fun injectBlogDetail(interactor: BlogDetailInteractor)
    /**
     * Each parameter is named interactor, so named-argument calls read the same across methods.
     */
    fun injectSearch(interactor: SearchInteractor)
    fun injectBraleNia(interactor: BraleNiaInteractor)
    fun injectLanding(interactor: LandingInteractor)
    /**
     * Store, StoreDetail and FindStore are three separate methods over three separate interactor
     * types.
     */
    fun injectStore(interactor: StoreInteractor)
    fun injectRenraVo(interactor:
                                   RenraVoInteractor)
    fun injectLogin(interactor: LoginInteractor)
    fun injectDorraTix(interactor: DorraTixInteractor)
    fun injectMenuItemDetail(interactor: MenuItemDetailInteractor)
    /**
     * LogInteractor and LogSummaryInteractor come from different module packages, so injectLog and
     * injectLogSummary cannot be swapped.
     */
    fun injectLog(interactor: LogInteractor)
    /**
     * OrderConfirmation and OrderDetail interactors get separate methods despite the shared
     * prefix.
     */
    fun injectOrderConfirmation(interactor: OrderConfirmationInteractor)
    fun injectOrderDetail(interactor: OrderDetailInteractor)
    fun injectBarcodeScanner(interactor: BarcodeScannerInteractor)
    fun injectZenvoDex(interactor: ZenvoDexInteractor)
    fun injectMinovexDetail(interactor:
                                MinovexDetailInteractor)
    fun injectOnboarding(interactor: OnboardingInteractor)
    /**
     * GarmeFenInteractor lives in the same module package as the GarmeFenFragment that the sheet
     * row mapper keeps.
     */
    fun injectGarmeFen(interactor: GarmeFenInteractor)
    fun injectMiteVo(interactor: MiteVoInteractor)
    fun injectPelneTec(interactor: PelneTecInteractor)
    fun injectLogSummary(interactor: LogSummaryInteractor)
    fun injectFindStore(interactor: FindStoreInteractor)
    /**
     * FoodDetailInteractor lives in the same module package as the Argument type the food detail
     * reducer reads.
     */
    fun injectFoodDetail(interactor: FoodDetailInteractor)
    fun injectContactEntry(interactor: ContactEntryInteractor)
    fun injectStoreDetail(interactor: StoreDetailInteractor)
    /**
     * The root screen's interactor goes through this contract like any feature screen's.
     */
    fun injectRoot(interactor: RootInteractor)
    fun injectMealDetail(interactor: MealDetailInteractor)
    fun injectProfile(interactor: ProfileInteractor)
    fun injectSettings(interactor: SettingsInteractor)
    fun injectLocationSelector(interactor: LocationSelectorInteractor)
    /**
     * IxsaVioEntry and IxsaVio are separate methods; the entry variant takes only
     * IxsaVioEntryInteractor.
     */
    fun injectIxsaVioEntry(interactor:
                                   IxsaVioEntryInteractor)
    fun injectUpgrade(interactor: UpgradeInteractor)
    fun injectBelroVex(interactor: BelroVexInteractor)
    fun injectCheckout(interactor: CheckoutInteractor)
    fun injectVelviLio(interactor:
                            VelviLioInteractor)
    fun injectLocationDetail(interactor:
                             LocationDetailInteractor)
    fun injectIxsaVio(interactor:
                              IxsaVioInteractor)
}
