/*
 * Landing page entries; getId reads each subclass's id, so its when must cover every subclass.
 */
package app.landing

sealed class PageItem {

    fun getId(): String {
        return when (this) {
            is FeatureItem -> pageId
        }
    }

    data class FeatureItem(
        val state: FeaturePage,
        val pageId: String
    ) : PageItem() {

        override fun toString(): String = "FEATURE(state=$state, pageId=$pageId)"
    }
}
