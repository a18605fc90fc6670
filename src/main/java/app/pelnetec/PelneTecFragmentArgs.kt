/*
 * Navigation arguments for the camera screen, carrying the destination id that PelneTecViewModel
 * later pairs with the captured file.
 */
package app.pelnetec

import android.os.Bundle
import androidx.navigation.NavArgs
import barcodescanner.BundleArgumentHelper

data class PelneTecFragmentArgs(val destinationId: String?) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PelneTecFragmentArgs {
            // The destinationId key must be present, or an IllegalArgumentException is thrown; the
            // value read can still be null because the property is nullable.
            return if (BundleArgumentHelper.hasArgument(
                    bundle,
                    "bundle",
                    PelneTecFragmentArgs::class.java,
                    "destinationId"
                )
            ) {
                PelneTecFragmentArgs(bundle.getString("destinationId"))
            } else {
                throw IllegalArgumentException("Required argument \"destinationId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
