/*
 * Reads the checkout screen's required store argument from a navigation Bundle, throwing an
 * exception rather than returning a partial result.
 */
package app.checkout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calnolix.calnolix.models.store.StoreModel
import java.io.Serializable

data class CheckoutFragmentArgs(
    val store: StoreModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): app.checkout.CheckoutFragmentArgs {
            val __store: StoreModel?
            bundle.setClassLoader(app.checkout.CheckoutFragmentArgs::class.java.getClassLoader())
            if (bundle.containsKey("store")) {
                when {
                    // The check is on the class, not on the value, so a StoreModel that is neither
                    // Parcelable nor Serializable fails here for every bundle.
                    Parcelable::class.java.isAssignableFrom(StoreModel::class.java) || Serializable::class.java.isAssignableFrom(StoreModel::class.java) -> {
                        __store = bundle.get("store") as StoreModel?
                    }

                    else -> {
                        throw UnsupportedOperationException(StoreModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                }
                // A key that is present but holds null is rejected here, and a missing key is
                // rejected below; both throw IllegalArgumentException.
                if (__store == null) {
                    throw IllegalArgumentException("Argument \"store\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue")
            }

            return app.checkout.CheckoutFragmentArgs(__store)
        }
    }
}
