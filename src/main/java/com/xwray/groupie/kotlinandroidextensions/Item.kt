package com.xwray.groupie.kotlinandroidextensions

import android.view.View

/**
 * Item whose view holder is [GroupieViewHolder], which caches the views it looks up by id.
 */
@Deprecated(
    "Kotlin-Android-Extensions is deprecated since 1.4.21, therefore so is the kotlin-android-extensions " +
            "module in Groupie. Use `groupie-viewbinding` instead."
)
abstract class Item : com.xwray.groupie.Item<GroupieViewHolder>() {
    /**
     * Every item's holder is a GroupieViewHolder, so its views can be looked up through the cache.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder {
        return GroupieViewHolder(itemView)
    }
}
