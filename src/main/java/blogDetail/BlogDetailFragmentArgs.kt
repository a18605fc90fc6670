/*
 * Holds the blog detail screen's one navigation argument, the post URL, and rebuilds it from a
 * Bundle, throwing IllegalArgumentException when the key is absent or holds null.
 */
package blogDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class BlogDetailFragmentArgs(
    val mediumUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BlogDetailFragmentArgs {
            // The class loader is set before anything is read, so the bundle's contents unparcel
            // with this class's loader.
            bundle.classLoader = BlogDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("mediumUrl")) {
                throw IllegalArgumentException("Required argument \"mediumUrl\" is missing and does not have an android:defaultValue")
            } else {
                val mMediumUrl = bundle.getString("mediumUrl")
                // A key that is present but holds null fails too, because mediumUrl is non-null.
                if (mMediumUrl == null) {
                    throw IllegalArgumentException("Argument \"mediumUrl\" is marked as non-null but was passed a null value.")
                } else {
                    return BlogDetailFragmentArgs(mMediumUrl)
                }
            }
        }
    }
}
