/*
 * Shows a grid action as a two-column nested grid with 20 dp spacing converted to pixels. Each new
 * grid rebuilds the adapter contents from the grid's entries. Equality and hash code depend only
 * on item, so two instances that wrap equal actions compare equal.
 */
package app.search.grid

import app.decor.SpacingItemDecoration
import app.groupie.viewholder.KotlinExtensionsViewHolder
import app.mvp.ComponentModels
import app.nutrition.screen.PlanAction
import app.nutrition.screen.ScreenAction
import app.screen.ScreenUtils
import app.groupie.ExpandableGroup
import app.groupie.ItemAdapter
import grid.NestedGridItem
import java.util.Objects
import onboarding.OnboardingCardItem

class SectionGroupItem(
    val item: ScreenAction.GRID,
    adapter: ItemAdapter<KotlinExtensionsViewHolder>
) : NestedGridItem<PlanAction>(item.state, adapter, 2, SpacingItemDecoration(ScreenUtils.dpToPx(20f))) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only exact SectionGroupItem instances get past this check, so a subclass instance
        // returns false even when its item is equal.
        if (other?.javaClass == SectionGroupItem::class.java) {
            if (other is SectionGroupItem)
                return item == other.item
            return super.equals(other)
        }
        return false
    }

    override fun hashCode(): Int = Objects.hash(item)

    override fun setGrid(grid: ComponentModels.IdentifiedItems<PlanAction>) {
        // super.setGrid runs before the cards are built. Each entry becomes one card sized by
        // spanCount, and all the cards go into a single ExpandableGroup, which is passed as the
        // only group to adapter.update.
        super.setGrid(grid)
        val items = ArrayList<OnboardingCardItem>()
        for (entry in grid.items) {
            items.add(OnboardingCardItem(entry, spanCount, recyclerView))
        }
        ExpandableGroup().also { it.update(items) }
            .let { adapter.update(listOf(it), true) }
    }
}
