package app.groupie.viewholder

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

/** The row holder: a LayoutContainer that caches the views it looks up by id. */
typealias KotlinExtensionsViewHolder = GroupieViewHolder
