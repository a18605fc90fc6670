package app.groupie.viewholder

/** Base of the list rows that are bound through a [KotlinExtensionsViewHolder]. */
typealias DeprecatedGroupieItem = ir.b_2
