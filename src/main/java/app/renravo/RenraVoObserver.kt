/*
 * Pushes observed values into the fragment's views. One class serves three observers, and index
 * decides whether a value is header state, the list of pickup sections or toolbar config. Each
 * branch casts to its expected type, so pairing an index with the wrong source throws
 * ClassCastException.
 */
package app.renravo

import androidx.lifecycle.Observer
import app.mvp.ComponentModels
import welnonor.PickupHoursRow
import welnonor.PickupInfoRow
import pickuplocation.PickupLocationItem
import pickuplocation.PickupLocationList
import app.sections.SectionTitleItem
import com.calnolix.calnolix.modules.renraVo.RenraVoFragment
import com.xwray.groupie.Section

// index selects which of the fragment's observed values this instance handles
class RenraVoObserver(private val fragment: RenraVoFragment,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val fragment = fragment
        when (index) {
            0 ->
                fragment.applyHeaderState(t as ComponentModels.TitledButtonPair)
            1 -> {
                // Each PickupLocationList becomes one groupie Section whose rows match the item
                // kinds. Only HOURS lists get a title header.
                val sections = t as List<PickupLocationList>
                val groups = sections.map { section ->
                    val group = Section()
                    if (section is PickupLocationList.HOURS) {
                        group.setHeader(SectionTitleItem(section))
                    }
                    val rows = section.items.map { item ->
                        when (item) {
                            is PickupLocationItem.HOURS -> PickupHoursRow(item)
                            is PickupLocationItem.PHONE_NUMBER -> PickupInfoRow(item, item.state)
                            is PickupLocationItem.DIRECTIONS -> PickupInfoRow(item, item.state)
                        }
                    }
                    group.update(rows)
                    group
                }.toMutableList()
                // When the fragment has a list adapter, it is inserted at index 0 so it renders
                // above the pickup sections.
                fragment.listAdapter?.let { groups.add(0, it) }
                // Every emission replaces the adapter's whole group list.
                fragment.adapter?.update(groups)
            }
            else -> {
                val toolbar = t as ComponentModels.ConfigurableItem
                // The listener keeps this toolbar value for its click handler.
                fragment.constraintSet?.bind(toolbar,
                    RenraVoToolbarListener(fragment, toolbar))
            }
        }
    }
}
