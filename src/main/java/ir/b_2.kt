package ir

import android.view.View
import gr.g_2
import gr.h_2

/**
 * Item whose view holder is [a_2], which caches the views it looks up by id.
 */
@Deprecated(
    "Kotlin-Android-Extensions is deprecated since 1.4.21, therefore so is the kotlin-android-extensions " +
            "module in Groupie. Use `groupie-viewbinding` instead."
)
abstract class b_2 : h_2<a_2>() {
    /**
     * Every item's holder is an a_2, so its views can be looked up through the cache.
     */
    override fun g(itemView: View): a_2 {
        return a_2(itemView)
    }
}
