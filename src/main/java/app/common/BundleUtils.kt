package app.common

import android.os.Bundle

object BundleUtils {
    /** Puts the value only when there is one, so a missing value leaves no key. */
    fun putOptionalString(bundle: Bundle, key: String, value: String?) {
        if (value != null) {
            bundle.putString(key, value)
        }
    }
}
