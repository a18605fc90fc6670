package app.groupie.viewholder

import com.xwray.groupie.kotlinandroidextensions.Item

/** Base of the list rows that are bound through a [KotlinExtensionsViewHolder]. */
typealias DeprecatedGroupieItem = Item
