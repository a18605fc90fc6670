package barcodescanner

import android.os.Bundle

object BundleArgumentHelper {

    /**
     * Is used to check if a given [Bundle] contains the specified [key]
     * @param bundle The [Bundle]
     * @param bundleName The parameter name of the [Bundle]
     * @param clazz The class whose class loader is set on the [Bundle]
     * @param key The key to check for
     * @return A [Boolean] signaling that the [Bundle] does contain the [key]
     */
    @JvmStatic
    fun hasArgument(bundle: Bundle, bundleName: String, clazz: Class<*> , key: String): Boolean {
        // Set before the lookup so values of app classes can be unmarshalled when the bundle is
        // read.
        bundle.classLoader = clazz.classLoader
        return bundle.containsKey(key)
    }
}
