/*
 * Pairs the landing page items with the focused index and gives the pair value semantics, so
 * pagers with equal items and equal index compare equal.
 */
package app.landing

import app.mvp.ComponentModels

/**
 * Simple struct for landing page item
 */
class LandingPager(
    items: List<PageItem>,
    private var focusedIndex: Int
) : ComponentModels.IndexedItems<PageItem>(items, focusedIndex) {

    private var pageItems: List<PageItem> = items

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LandingPager) {
            return false
        }
        if (pageItems != other.pageItems) {
            return false
        }
        return focusedIndex == other.focusedIndex
    }

    /**
     * Consistent with equals: an items hash of h and index 2 give 31h + 2.
     */
    override fun hashCode(): Int = pageItems.hashCode() * 31 + focusedIndex

    override fun toString(): String = "Pager(items=$pageItems, focusedIndex=$focusedIndex)"
}
