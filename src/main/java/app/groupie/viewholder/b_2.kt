package app.groupie.viewholder

/** The row item bound through an [a_2] holder, under its short name. */
typealias b_2 = com.xwray.groupie.kotlinandroidextensions.Item
