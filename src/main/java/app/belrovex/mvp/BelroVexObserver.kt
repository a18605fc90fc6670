/*
 * Receives LiveData values for the BelroVex fragment and routes each one by the action index fixed
 * at construction: to the header, to the recycler view's sections, or to the action sheet. Each
 * instance suits only one stream, because the value is cast to the type its action expects, and
 * any other type throws ClassCastException.
 */
package app.belrovex.mvp

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.carousel.DeferredTask
import app.mealplan.state.MeasureState
import app.mealplan.state.SectionState
import app.mvp.ComponentModels
import com.calnolix.calnolix.R
import com.calnolix.calnolix.common.views.actionSheet.BaseActionSheet
import com.calnolix.calnolix.modules.belroVex.BelroVexFragment
import com.xwray.groupie.Section
import app.sections.SectionTitleItem
import ui.units.BelroVexRowItem

/**
 * An observer between the view fragment and the view model
 * @property fragment the units editor fragment
 * @property action the action index
 */
class BelroVexObserver(private val fragment: BelroVexFragment, private val action: Int): Observer<Any?> {

    override fun onChanged(o: Any?) {
        // Action 0 feeds the header and 1 rebuilds the list. Every other index, negative ones
        // included, shows the action sheet.
        when(action) {
            0 -> fragment.applyHeaderState(o as ComponentModels.TitledButtonPair)
            1 -> {
                // Each SectionState becomes one groupie Section with a title item as header and
                // one row per measure item.
                val sections = (o as List<SectionState>).map {
                    val section = Section()
                    section.setHeader(SectionTitleItem(it))
                    section.update(it.items.map {
                        when(it) {
                            is MeasureState.HEIGHT -> {
                                // The click callback forwards the selection to the presenter. With
                                // no presenter attached, the tap is dropped.
                                BelroVexRowItem(it, it.state) {
                                    fragment.presenter?.onUnitSelected(it)
                                }
                            }
                            is MeasureState.WEIGHT -> {
                                BelroVexRowItem(it, it.state) {
                                    fragment.presenter?.onUnitSelected(it)
                                }
                            }
                        }
                    })
                    // Returns the built section, so the list keeps the order of the incoming
                    // states.
                    return@map section
                }
                (fragment.findCachedViewById(R.id.recyclerView) as RecyclerView).post(DeferredTask(fragment, sections))
            }
            else -> {
                fragment.actionSheet?.show(o as ComponentModels.ActionSheet,fragment.presenter, BaseActionSheet.SheetMode.MODAL, SheetItemMapper())
            }
        }
    }
}
