package app.billing

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PackageType
import org.threeten.bp.Period

object PackageSelector {

  // Prefers the lifetime package, otherwise the one with the lowest yearly price.
  fun selectDefaultPackage(packages: List<Package?>): Package? {
    val lifetime = packages.firstOrNull { it!!.packageType == PackageType.LIFETIME }
    // Evaluates every element, so any null in the list throws here; on an empty list both results
    // are null and null is returned.
    val cheapest = packages.minByOrNull { normalizedPriceMicros(it!!) }

    return packages.firstOrNull { it == lifetime || (lifetime == null && it == cheapest) }
  }

  // Price scaled up to a year for monthly and weekly package types.
  fun normalizedPriceMicros(purchasesPackage: Package): Long {
    val period =
      Period.parse(purchasesPackage.product.subscriptionPeriod)
    val months = period.months.toLong()
    val days = period.days.toLong()
    return when (purchasesPackage.packageType) {
      PackageType.UNKNOWN, PackageType.LIFETIME, PackageType.ANNUAL, PackageType.CUSTOM -> purchasesPackage.product.priceAmountMicros
      // 12 / months is integer division: a 3-month period multiplies the price by 4.
      PackageType.SIX_MONTH, PackageType.THREE_MONTH, PackageType.TWO_MONTH, PackageType.MONTHLY -> purchasesPackage.product.priceAmountMicros * (12 / months)
      // With days = 7 this multiplies by 52, since 365 / 7 truncates.
      PackageType.WEEKLY -> purchasesPackage.product.priceAmountMicros * (365 / days)
    }
  }
}
