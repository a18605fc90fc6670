/*
 * Declares the reactive subscription API: a one-shot Single and a live Observable for the premium
 * check, offering package lookup, per-user SDK setup, and a purchase that either completes or
 * fails.
 */
package app.billing2

import android.app.Activity
import com.calnolix.calnolix.models.user.UserModel
import com.revenuecat.purchases.Package
import java.net.MalformedURLException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface SubscriptionService {

	fun isPremiumOrTrial(): Single<Boolean>

	fun observePremiumStatus(): Observable<Boolean>

	fun fetchOfferingPackages(offeringId: String?): Single<List<Package>>

	@Throws(MalformedURLException::class)
	fun configure(userModel: UserModel?): Completable

	fun purchase(activity: Activity, selectedPackage: Package): Completable

}
