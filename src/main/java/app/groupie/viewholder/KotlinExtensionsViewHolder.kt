package app.groupie.viewholder

/** The row holder: a LayoutContainer that caches the views it looks up by id. */
typealias KotlinExtensionsViewHolder = ir.a_2
