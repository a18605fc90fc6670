package app.groupie

import gr.m_2

/** A group of rows with an optional header, whose rows are replaced as a whole. */
typealias ExpandableGroup = m_2
