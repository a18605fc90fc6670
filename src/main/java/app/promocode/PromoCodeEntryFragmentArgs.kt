/*
 * Holds the screen's single navigation argument, storeId, and rebuilds it from a Bundle.
 */
package app.promocode

import android.os.Bundle
import androidx.navigation.NavArgs
import barcodescanner.BundleArgumentHelper

data class PromoCodeEntryFragmentArgs(
    val storeId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromoCodeEntryFragmentArgs {
            // A storeId the helper reports as absent and a stored null value both throw
            // IllegalArgumentException, so a returned instance always has a non-null storeId.
            if (BundleArgumentHelper.hasArgument(bundle, "bundle", PromoCodeEntryFragmentArgs::class.java, "storeId")) {
                val storeId =
                    bundle.getString("storeId") ?: throw IllegalArgumentException("Argument \"storeId\" is marked as non-null but was passed a null value.")
                return PromoCodeEntryFragmentArgs(storeId)
            } else {
                throw IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
