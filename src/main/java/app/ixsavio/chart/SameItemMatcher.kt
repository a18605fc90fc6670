/*
 * Predicate that is true when an item shares typeName with the selected item. A null selection
 * compares each typeName against null.
 */
package app.ixsavio.chart

internal class SameItemMatcher(private val selectedItem: StatsSummaryState?) :
    (StatsSummaryState) -> Boolean {
    override fun invoke(item: StatsSummaryState): Boolean {
        return item.typeName == selectedItem?.typeName
    }
}
