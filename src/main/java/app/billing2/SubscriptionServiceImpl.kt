/*
 * Bridges the RevenueCat Purchases SDK's callback API into RxJava by passing each Rx emitter to
 * the callback classes in this package. Both premium checks pair the SDK's "premium" entitlement
 * flag with a Boolean mapped from the user repository, then reduce the pair with
 * ResultMapper.allPairsTrue.
 */
package app.billing2

import android.app.Activity
import com.calnolix.calnolix.RootApp
import results.ResultMapper
import app.tellelia.ResponseMapper
import app.injection.ApiInjectable
import app.log.nav.EntryMappingFunction
import app.log.nav.LogStreamMapper
import stream.SubscriptionStream
import com.calnolix.calnolix.models.user.UserModel
import user.repository.UserRepository
import user.repository.UserRepositoryImpl
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import java.net.MalformedURLException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate
import app.search.resultAs
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

class SubscriptionServiceImpl : ApiInjectable() , SubscriptionService {

	private val userCache: UserRepository = UserRepositoryImpl()

	/**
	 * Zip waits for both sources. An error from either one, including the SDK error wrapped by
	 * PurchaseErrorEmitter, goes to onErrorReturn with
	 * EntryMappingFunction.FALSE_DEFAULT.resultAs().
	 */
	override fun isPremiumOrTrial(): Single<Boolean> =
		Single.zip(
			SingleCreate<Boolean> { emit ->
				Purchases.sharedInstance.getCustomerInfoWith(PurchaseErrorEmitter(emit), PremiumStatusEmitter(emit))
			},
			userCache.fetchUsers().map { ResponseMapper.FREE_TRIAL_ACTIVE.apply(it) as Boolean },
			::Pair)
			.map(ResultMapper.allPairsTrue)
			.onErrorReturn(EntryMappingFunction.FALSE_DEFAULT.resultAs())

	/**
	 * flatMap starts a new customer-info lookup and combination for the initial Unit and for each
	 * purchase-stream item, and earlier inner streams keep running. Any error emits a single false
	 * and ends the stream.
	 */
	override fun observePremiumStatus(): Observable<Boolean> {
		val isFreeTrialUserObservable = userCache.observeUsers().toObservable().map { LogStreamMapper.FREE_TRIAL_ACTIVE.apply(it) as Boolean }
		val isPremiumObservable = Observable.combineLatest(
			Observable.create<Boolean> { emit ->
				Purchases.sharedInstance.getCustomerInfoWith(PremiumErrorObserver(emit), PremiumStatusObserver(emit))
			},
			isFreeTrialUserObservable,
			::Pair)
			.map(ResultMapper.allPairsTrue)
		// Re-evaluates the premium status after every subscription purchase
		return SubscriptionStream.subscriptionPurchaseStream.startWithItem(Unit)
			.flatMap { isPremiumObservable }
			.onErrorReturnItem(false)
	}

	override fun fetchOfferingPackages(offeringId: String?): Single<List<Package>> =
		SingleCreate<List<Package>> { emit ->
			Purchases.sharedInstance.getOfferingsWith(PackagesErrorEmitter(emit), OfferingPackagesEmitter(offeringId, emit))
		}

	@Throws(MalformedURLException::class)
	override fun configure(userModel: UserModel?): Completable {
		// Configuration needs a user id; with a null user, the method only sets the flags below.
		if (userModel != null) {
			Purchases.configure(PurchasesConfiguration.Builder(RootApp.shared, "REVENUECAT_API_KEY").appUserID(userModel.userId).build())
		}
		Purchases.debugLogsEnabled = true
		Purchases.sharedInstance.allowSharingPlayStoreAccount = true
		// Returns an already-completed Completable, because all the work above runs when configure
		// is called, not when the result is subscribed.
		return CompletableEmpty.INSTANCE
	}

	/**
	 * The purchase starts once per subscription. Success completes through
	 * RestoreCompleteCallback, while cancellation or failure errors through
	 * PurchaseResultCallback.
	 */
	override fun purchase(activity: Activity, selectedPackage: Package): Completable = CompletableCreate {
		Purchases.sharedInstance.purchasePackageWith(activity, selectedPackage,
			PurchaseResultCallback(it),
			RestoreCompleteCallback(it))
	}
}
