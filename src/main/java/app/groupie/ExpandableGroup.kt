package app.groupie

import com.xwray.groupie.Section

/** A group of rows with an optional header, whose rows are replaced as a whole. */
typealias ExpandableGroup = Section
