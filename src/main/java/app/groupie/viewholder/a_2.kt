package app.groupie.viewholder

/** The row holder that caches its views by id, under its short name. */
typealias a_2 = com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
