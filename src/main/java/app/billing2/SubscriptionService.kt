package app.billing2

import android.app.Activity
import com.calnolix.calnolix.models.user.UserModel
import com.revenuecat.purchases.Package
import java.net.MalformedURLException
import qt.b_2
import qt.p_2
import qt.y_2

interface SubscriptionService {

	fun isPremiumOrTrial(): y_2<Boolean>

	fun observePremiumStatus(): p_2<Boolean>

	/**
	 * A null offering id selects the current offering; only standard-duration and lifetime
	 * packages are returned.
	 */
	fun fetchOfferingPackages(offeringId: String?): y_2<List<Package>>

	@Throws(MalformedURLException::class)
	fun configure(userModel: UserModel?): b_2

	fun purchase(activity: Activity, selectedPackage: Package): b_2

}
