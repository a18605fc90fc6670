package app.header

/**
 * A list row that stays pinned at the top while its section scrolls under it.
 */
interface StickyHeaderItem
